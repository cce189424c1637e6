/*
 * Plays the cutting scene: four lemons slide in one at a time, and each tap at the screen's centre
 * cuts the current lemon. Once all four are cut, the next arrow opens the jug scene.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CuttingLemonTest {
	private Game game;
	private CuttingLemon scene;

	@Before
	public void openTheScene() {
		game = new Game();
		SceneManager.getInstance().createCuttingLemonScene();
		scene = (CuttingLemon) game.scene();
	}

	@Test
	public void eachCutLeavesFallingPiecesAndBringsTheNextLemonThenTheArrowOpensTheJug() {
		AnimatedSprite[] lemons = { scene.lemon_1, scene.lemon_2, scene.lemon_3, scene.lemon_4 };
		AnimatedSprite[] pieces = { scene.lemon_1_pieces, scene.lemon_2_pieces, scene.lemon_3_pieces, scene.lemon_4_pieces };
		// 2.6 seconds lets the first lemon slide in past x 150.
		game.idle(2.6);
		for (int i = 0; i < 4; i++) {
			assertTrue(lemons[i].getX() > 150);
			game.tap(240, 400);
			// 0.35 seconds after a cut the whole lemon is hidden and its pieces show; 1.75 seconds
			// later the pieces have fallen to y 1000.
			game.idle(0.35);
			assertFalse(lemons[i].isVisible());
			assertTrue(pieces[i].isVisible());
			game.idle(1.75);
			assertEquals(1000, pieces[i].getY(), 0);
		}
		assertEquals(1, scene.next_arrow.getScaleX(), 0);
		// The arrow switches scene on the tap itself, with no wait.
		game.tap(400, 245);
		assertTrue(game.scene() instanceof JugMixing);
	}

	@Test
	public void theCutterTakesNoTapBeforeALemonHasSlidIn() {
		// A tap before the first lemon arrives is ignored, so count stays 0.
		game.tap(240, 400);
		game.idle(2.6);
		assertEquals(0, scene.count);

		game.tap(240, 400);
		game.idle(0.5);
		// Half a second after a cut the next lemon is not ready, so this tap does not count; 1.6
		// seconds later a tap does.
		game.tap(240, 400);
		assertEquals(1, scene.count);
		game.idle(1.6);
		game.tap(240, 400);
		assertEquals(2, scene.count);
	}
}
