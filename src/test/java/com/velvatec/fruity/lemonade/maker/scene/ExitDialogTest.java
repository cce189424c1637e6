/*
 * Checks the back key on each scene: the splash ignores it and stays open, while the pick, cutting
 * and jug scenes show an exit dialog that No closes again.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	@Test
	public void backKeyShowsEachPlaySceneExitDialogAndNoClosesIt() {
		Game game = new Game();
		SplashScene splash = (SplashScene) game.scene();
		// Back on the splash is consumed, so neither the scene nor the activity changes.
		game.back();
		assertSame(splash, game.scene());
		assertFalse(game.activity.isFinishing());

		SceneManager.getInstance().createPickLemonScene();
		showAndClose(game, ((PickLemonScene) game.scene()).transImg);
		SceneManager.getInstance().createCuttingLemonScene();
		showAndClose(game, ((CuttingLemon) game.scene()).transImg);
		SceneManager.getInstance().createJugMixingScene();
		showAndClose(game, ((JugMixing) game.scene()).transImg);
	}

	private static void showAndClose(Game game, AnimatedSprite overlay) {
		game.back();
		// Half a second for the dialog to grow to full scale; No at (330, 495) shrinks the overlay
		// to 0 on the tap itself.
		game.idle(0.5);
		assertEquals(1, overlay.getScaleX(), 0);
		game.tap(330, 495);
		assertEquals(0, overlay.getScaleX(), 0);
	}
}
