/*
 * Plays the jug scene through its steps: squeezing three lemon halves, dropping the cut lemon,
 * pouring the water, choosing a fruit and stirring it in with the spoon. The helpers build on each
 * other, with mixUpToTheSpoon running pourTheWater first. The tests check that only a spoon drag
 * ending in the jug finishes the mix and carries the flavour on.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JugMixingTest {
	private Game game;
	private JugMixing scene;

	@Before
	public void openTheScene() {
		game = new Game();
		SceneManager.getInstance().createJugMixingScene();
		scene = (JugMixing) game.scene();
	}

	/** Squeezes the three halves, drops the cut lemon and pours the water until the fruit buttons are in. */
	private void pourTheWater() {
		AnimatedSprite[] halves = { scene.lemon_1_half, scene.lemon_2_half, scene.lemon_3_half };
		AnimatedSprite[] slices = { scene.lemon_1_in_jug, scene.lemon_2_in_jug, scene.lemon_3_in_jug };
		// 1.4 seconds for the first half to arrive; each squeeze tap puts a slice in the jug
		// within 3.6 seconds, while the next half waits at x -200 for 1.3 seconds more.
		game.idle(1.4);
		for (int i = 0; i < 3; i++) {
			game.tap(210, 247);
			game.idle(3.6);
			assertEquals(1, slices[i].getAlpha(), 0);
			if (i < 2) {
				assertEquals(-200, halves[i + 1].getX(), 0);
				game.idle(1.3);
			}
		}
		// After the third slice the cut lemon waits off-screen, is sliding in 1.05 seconds later,
		// and is tapped once it has stopped.
		assertEquals(-200, scene.lemon_cutted.getX(), 0);
		game.idle(1.05);
		assertTrue(scene.lemon_cutted.getX() > -200 && scene.lemon_cutted.getX() < 145);
		game.idle(0.35);
		game.tap(233, 240);
		game.idle(1.1);
		// It has dropped to y 610; the tap at (228, 177) then pours, and the fruit buttons are
		// still absent 2.7 seconds later.
		assertEquals(610, scene.lemon_cutted.getY(), 0);
		game.tap(228, 177);
		game.idle(2.7);
		assertNull(scene.fruit_1_btn);
		game.idle(0.2);
		game.idle(2.5);
	}

	/** Pours the water and picks the third fruit. */
	private void mixUpToTheSpoon() {
		pourTheWater();
		// Third fruit button, then the fruit itself, which brings out the spoon.
		game.tap(303, 135);
		assertTrue(scene.fruit_3.isVisible());
		game.tap(226, 237);
		game.idle(0.6);
		assertTrue(scene.spoon.isVisible());
	}

	/** Drags the spoon from its place to (x, y) in small MOVE steps, as a finger would. */
	private void dragSpoon(float x, float y) {
		// The spoon's resting place; 21 MOVE events walk from it to the target in twentieths, so
		// for (240, 600) step 10 lands at (311, 438.5).
		float fromX = 382, fromY = 277;
		for (int step = 0; step <= 20; step++) {
			game.touch(MotionEvent.ACTION_MOVE, fromX + (x - fromX) * step / 20, fromY + (y - fromY) * step / 20);
		}
	}

	@Test
	public void lemonsWaterAndTheChosenFruitStirredInOpenTheDecoratingSceneWithThatFlavour() {
		mixUpToTheSpoon();
		// After the third fruit button, click holds 3.
		assertEquals(3, scene.click);
		dragSpoon(240, 600);
		// Ten seconds of stirring fade the fruit out and its colour into the jug, then show the
		// arrow.
		game.idle(10.1);
		assertEquals(0, scene.fruit_3.getAlpha(), 0);
		assertEquals(1, scene.fruit_3_in_jug.getAlpha(), 0);
		assertEquals(1, scene.next_arrow.getScaleX(), 0);

		game.tap(400, 246);
		DecoratingScene decorating = (DecoratingScene) game.scene();
		// The decorating scene starts its first eating element on frame 23 for the third fruit.
		assertEquals(23, ((AnimatedSprite) decorating.Eating_Element_ArrayList.get(0)).getCurrentTileIndex());
	}

	@Test
	public void aFruitHiddenByAnotherButtonTakesNoTap() {
		pourTheWater();
		// Even with a second button chosen, click stays 3, and the repeated taps where the fruit
		// sits change nothing.
		game.tap(81, 135);
		game.tap(303, 135);
		game.tap(226, 237);
		game.tap(226, 237);
		assertEquals(3, scene.click);
	}

	@Test
	public void theSpoonOutsideTheTargetFadesNothing() {
		mixUpToTheSpoon();
		// A drag ending above the spoon's place, outside the jug, fades nothing and leaves the
		// arrow hidden.
		dragSpoon(382, 150);
		game.idle(10.1);
		assertEquals(1, scene.fruit_3.getAlpha(), 0);
		assertEquals(0, scene.fruit_3_in_jug.getAlpha(), 0);
		assertEquals(0, scene.next_arrow.getScaleX(), 0);
	}
}
