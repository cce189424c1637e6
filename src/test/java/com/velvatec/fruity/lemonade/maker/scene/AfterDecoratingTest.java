/*
 * Drives the decorating scene to its four final buttons and checks what each one does. Save writes
 * a PNG and shows a toast, mail shares that PNG through a chooser, and eat captures the glass into
 * the overlay image, which bites can then clear. More opens the store. Native graphics make the
 * saved and bitten pixels real, and every test starts from the same decorated state that decorate
 * builds.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Runs with Android's own graphics, so that the captured pictures are real PNGs and the bite shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterDecoratingTest {
	private Game game;
	private DecoratingScene scene;

	/** Decorates the background, then taps the next arrow and waits for the four buttons. */
	@Before
	public void decorate() {
		game = new Game();
		SceneManager.getInstance().createJugMixingScene();
		SceneManager.getInstance().createDecoratingScene();
		scene = (DecoratingScene) game.scene();
		// Lets the scene's opening motion finish before the first tap.
		game.idle(2.5);
		// Background button, then an icon in the panel once it has slid in, then the next arrow.
		game.tap(56, 120);
		game.idle(0.6);
		game.tap(335, 311);
		game.idle(0.6);
		game.tap(400, 726);
		// Two seconds for the four final buttons to arrive.
		game.idle(2);
	}

	@Test
	public void saveWritesThePictureToTheLemonadeFolderWithTheCameraSound() {
		// Save button; the camera sound starts on the tap itself, and the file and toast follow
		// within 0.6 seconds.
		game.tap(63, 108);
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
		game.idle(0.6);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Lemonade/Lemonade.png").isFile());
		assertEquals("Image Save in SD Card in Lemonade Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveThatCannotWriteToastsItAndStaysSilentWhenMuted() throws Exception {
		// Mutes through the activity's shared editor, the same store the scene reads.
		game.activity.getEditor().putInt("soundInfo", 1).commit();
		// A plain file named Lemonade takes the place of the folder the save needs, so writing
		// fails and the failure toast shows.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Lemonade").createNewFile());
		game.tap(63, 108);
		assertFalse(SoundClass.getInstance().camera_sound.isPlaying());
		game.idle(0.6);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mailSharesTheSavedPictureThroughAChooser() {
		// Mail button; the shared stream points at the same file that the save button writes.
		game.tap(182, 108);
		game.idle(0.6);
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Lemonade/Lemonade.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatCapturesTheGlassAndShowsItToBeEatenBiteByBite() {
		// Eat button.
		game.tap(302, 108);
		game.idle(0.6);
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		// The final buttons are moved off-screen to -1000 rather than removed.
		assertEquals(-1000, scene.save_btn.getX(), 0);
		assertEquals(-1000, scene.more_btn.getY(), 0);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").isFile());
		// Both eating elements are hidden while the overlay shows the captured picture.
		assertFalse(scene.Eating_Element_ArrayList.get(0).isVisible());
		assertFalse(scene.Eating_Element_ArrayList.get(1).isVisible());
		assertEquals(View.VISIBLE, game.activity.img.getVisibility());
		Bitmap picture = ((BitmapDrawable) game.activity.img.getDrawable()).getBitmap();
		assertNotNull(picture);

		View img = game.activity.img;
		long now = SystemClock.uptimeMillis();
		// A DOWN at the view's centre makes one bite; it goes straight to the overlay view, not
		// through Game.touch.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, img.getWidth() / 2f, img.getHeight() / 2f, 0);
		img.dispatchTouchEvent(down);
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
		// Shifting by 24 keeps the alpha byte of the ARGB pixel: the centre is cleared to 0, while
		// the corner, much farther than an eighth of the width from the centre, stays opaque.
		assertEquals(0, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) >>> 24);
		assertEquals(0xFF, picture.getPixel(0, 0) >>> 24);

		// Back hides the overlay and brings up the exit dialog, whose transImg sprite is then at
		// full scale.
		game.back();
		assertEquals(View.INVISIBLE, img.getVisibility());
		assertEquals(1, scene.transImg.getScaleX(), 0);
	}

	@Test
	public void moreOpensTheStoreOrItsWebPageWhenNoStoreIsThere() {
		// More button; while activities are not being checked, the market link starts first.
		game.tap(422, 108);
		game.idle(0.6);
		Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		// Registering a browser for the web page and turning on checkActivities leaves the market
		// intent with no activity, so the scene falls back to the web address.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		game.tap(422, 108);
		game.idle(0.6);
		assertEquals(web.getData(), shadowOf(game.activity).getNextStartedActivity().getData());
	}

	@Test
	public void dialogYesGoesBackToTheMenuWithTheHudCleared() {
		// Back, half a second for the dialog, then Yes at (150, 495).
		game.back();
		game.idle(0.5);
		game.tap(150, 495);
		game.idle(0.1);
		assertTrue(game.scene() instanceof MenuScene);
		// Going back to the menu leaves nothing on the HUD and hides the overlay.
		assertEquals(0, game.activity.hud.getChildCount());
		assertEquals(View.INVISIBLE, game.activity.img.getVisibility());
	}
}
