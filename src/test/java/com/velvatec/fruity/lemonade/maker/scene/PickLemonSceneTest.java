/*
 * Checks that the five lemons drop into the basket only in their set order, and that the next
 * arrow, hidden until the fifth lemon drops, then opens the cutting scene.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickLemonSceneTest {
	/**
	 * Camera points of lemons 1 to 5, in the order they must be picked.
	 */
	private static final float[][] LEMON_CENTRES = { { 166, 224 }, { 281, 240 }, { 336, 335 }, { 306, 238 }, { 225, 332 } };

	private Game game;
	private PickLemonScene scene;

	@Before
	public void openTheScene() {
		game = new Game();
		SceneManager.getInstance().createPickLemonScene();
		scene = (PickLemonScene) game.scene();
	}

	@Test
	public void lemonsTappedInOrderDropIntoTheBasketThenTheNextArrowOpensTheCuttingScene() {
		AnimatedSprite[] lemons = { scene.lemon_1, scene.lemon_2, scene.lemon_3, scene.lemon_4, scene.lemon_5 };
		for (int i = 0; i < 5; i++) {
			assertEquals(0, scene.nextArrow.getScaleX(), 0);
			game.tap(LEMON_CENTRES[i][0], LEMON_CENTRES[i][1]);
			game.idle(0.6);
			// The first lemon lands at y 546 and every later one at 526.
			assertEquals(i == 0 ? 546 : 526, lemons[i].getY(), 0);
		}
		assertEquals(1, scene.nextArrow.getScaleX(), 0);
		game.tap(400, 245);
		assertTrue(game.scene() instanceof CuttingLemon);
	}

	@Test
	public void aLemonOrTheArrowTappedOutOfTurnChangesNothing() {
		// The third and second lemons and the arrow, tapped out of turn, leave the lemons at 286
		// and 186 and the scene unchanged.
		game.tap(LEMON_CENTRES[2][0], LEMON_CENTRES[2][1]);
		game.tap(LEMON_CENTRES[1][0], LEMON_CENTRES[1][1]);
		game.tap(400, 245);
		game.idle(0.6);
		assertEquals(286, scene.lemon_3.getY(), 0);
		assertEquals(186, scene.lemon_2.getY(), 0);
		assertTrue(game.scene() instanceof PickLemonScene);

		// The first lemon still drops afterwards.
		game.tap(LEMON_CENTRES[0][0], LEMON_CENTRES[0][1]);
		game.idle(0.6);
		assertEquals(546, scene.lemon_1.getY(), 0);
	}
}
