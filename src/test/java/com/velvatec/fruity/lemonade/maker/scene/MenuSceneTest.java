/*
 * Checks the menu that follows the splash. The start button works only once it has bounced in, and
 * it changes scene a second after its tap. The sound toggle stores 1 or 2 and pauses or plays the
 * theme, and back opens the exit dialog.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {
	private Game game;

	@Before
	public void openTheMenu() {
		game = new Game();
		// 4.1 seconds carries the game past the splash into the menu.
		game.idle(4.1);
	}

	@Test
	public void startButtonOpensThePickLemonSceneOneSecondAfterItsTap() {
		// Two more seconds let the start button bounce in.
		game.idle(2);
		game.tap(245, 535);
		assertTrue(SoundClass.getInstance().next.isPlaying());
		// Still the menu 0.9 seconds after the tap, and the pick scene by 1.1 seconds.
		game.idle(0.9);
		assertTrue(game.scene() instanceof MenuScene);
		game.idle(0.2);
		assertTrue(game.scene() instanceof PickLemonScene);
	}

	@Test
	public void startButtonCannotBeTappedBeforeItHasBouncedIn() {
		// Tapped before it has bounced in, the start button does nothing, even 1.5 seconds later.
		game.tap(245, 535);
		game.idle(1.5);
		assertTrue(game.scene() instanceof MenuScene);
	}

	@Test
	public void soundToggleStoresTheChoicePausesOrPlaysTheThemeAndSurvivesARebuiltMenu() {
		MenuScene menu = (MenuScene) game.scene();
		game.tap(60, 750);
		assertEquals(1, game.soundInfo());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());

		// A rebuilt menu reads the stored flag, so its sound-off sprite shows again.
		SceneManager.getInstance().createMenuScene();
		MenuScene rebuilt = (MenuScene) game.scene();
		assertNotSame(menu, rebuilt);
		assertTrue(rebuilt.sound_off.isVisible());

		game.tap(60, 750);
		// The second tap stores 2, not 0.
		assertEquals(2, game.soundInfo());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertFalse(rebuilt.sound_off.isVisible());
	}

	@Test
	public void mutedClicksStaySilent() {
		game.tap(60, 750);
		game.idle(2);
		game.tap(245, 535);
		// While muted, the click sound stays silent but the scene still changes.
		assertFalse(SoundClass.getInstance().next.isPlaying());
		game.idle(1.1);
		assertTrue(game.scene() instanceof PickLemonScene);
	}

	@Test
	public void backKeyShowsTheExitDialogAndNoClosesIt() {
		MenuScene menu = (MenuScene) game.scene();
		game.back();
		game.idle(0.5);
		assertEquals(1, menu.transImg.getScaleX(), 0);
		assertEquals(1, menu.dialog.getScaleX(), 0);

		game.tap(330, 495);
		assertEquals(0, menu.transImg.getScaleX(), 0);
		assertTrue(game.scene() instanceof MenuScene);
	}
}
