/*
 * Launches the whole activity under Robolectric and checks the start-up path: the splash, the
 * loaded sounds, the stored mute flag, and which ad each scene shows.
 */
package com.velvatec.fruity.lemonade.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velvatec.fruity.lemonade.maker.manager.SceneManager;
import com.velvatec.fruity.lemonade.maker.scene.MenuScene;
import com.velvatec.fruity.lemonade.maker.scene.SoundClass;
import com.velvatec.fruity.lemonade.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheSplashWithTheThemeThenTheMenuAfterFourSeconds() {
		Game game = new Game();
		SoundClass sounds = SoundClass.getInstance();
		assertTrue(game.scene() instanceof SplashScene);
		assertNotNull(sounds.next);
		assertNotNull(sounds.camera_sound);
		assertNotNull(sounds.waterDropping);
		assertNotNull(sounds.eat_sound);
		assertTrue(sounds.theme_music.isPlaying());
		assertTrue(sounds.theme_music.isLooping());

		// The splash hands over to the menu between 3.9 and 4.1 seconds after launch.
		game.idle(3.9);
		assertTrue(game.scene() instanceof SplashScene);
		game.idle(0.2);
		assertTrue(game.scene() instanceof MenuScene);
	}

	@Test
	public void storedMuteKeepsTheThemeSilentAfterARestart() {
		// getPreferences stores under the activity's class name, so this is the file the activity
		// reads; committing before the launch lets onCreateScene see the mute.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
				.edit().putInt("soundInfo", 1).commit();
		new Game();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}

	@Test
	public void everySceneCreateShowsTheInterstitialAndTheMenuTheStartAppAd() {
		Game game = new Game();
		// The splash alone has shown the interstitial once.
		assertEquals(1, game.activity.interstitialAd.getShownCount());
		game.idle(4.1);
		// Reaching the menu shows the StartApp ad once.
		assertEquals(1, game.activity.startAppAd.getShownCount());
		SceneManager.getInstance().createPickLemonScene();
		SceneManager.getInstance().createCuttingLemonScene();
		SceneManager.getInstance().createJugMixingScene();
		SceneManager.getInstance().createDecoratingScene();
		// Four more scene creates add four interstitials, and none of them shows the StartApp ad
		// again.
		assertEquals(5, game.activity.interstitialAd.getShownCount());
		assertEquals(1, game.activity.startAppAd.getShownCount());
	}
}
