/*
 * Hosts the lemonade game on a 480 x 800 AndEngine camera and lays an Android ImageView over it
 * for the eating step. The engine calls onCreateEngineOptions first, then onCreateResources, then
 * onCreateScene. onCreateResources fills ResourceManager, whose engine SceneManager.setScene needs
 * before onCreateScene builds the splash. Scenes call back into the activity through the shared
 * preferences and editor, the HUD, the two ad calls, show_eating_xml and
 * setVisibleInvisibleToImageView. eat then bites the bitmap that show_eating_xml decoded, and a
 * soundInfo of 1 mutes every sound played here.
 */
package com.velvatec.fruity.lemonade.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;
import com.velvatec.fruity.lemonade.maker.scene.CuttingLemon;
import com.velvatec.fruity.lemonade.maker.scene.DecoratingScene;
import com.velvatec.fruity.lemonade.maker.scene.JugMixing;
import com.velvatec.fruity.lemonade.maker.scene.MenuScene;
import com.velvatec.fruity.lemonade.maker.scene.PickLemonScene;
import com.velvatec.fruity.lemonade.maker.scene.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MainActivity extends SimpleBaseGameActivity {
	/**
	 * Camera size in scene units; the test helper Game scales its tap points by these same 480 x
	 * 800.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	/**
	 * Attached to the camera in onCreateEngineOptions, so whatever a scene adds here is drawn
	 * above every scene; the test after decorating expects it to be empty again once the game is
	 * back in the menu.
	 */
	public HUD hud;
	public ImageView img;
	/**
	 * Package-visible so the tests can read how many times each ad was shown.
	 */
	final InterstitialAd interstitialAd = new InterstitialAd();
	final StartAppAd startAppAd = new StartAppAd();
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Mutable bitmap decoded by show_eating_xml; eat draws into this same object, so the bites
	 * appear in the view that shows it.
	 */
	private Bitmap eatingPicture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the store and its editor already exist when any engine
		// callback started from there reads soundInfo.
		preferences = getPreferences(MODE_PRIVATE);
		editor = preferences.edit();
		super.onCreate(savedInstanceState);
		// The eating view lies over the game, hidden until show_eating_xml.
		addContentView(getLayoutInflater().inflate(R.layout.eating, null),
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		img = findViewById(R.id.img);
		// Returning true for every event keeps the touches with the picture instead of the views
		// beneath it; only ACTION_DOWN bites, so a drag makes one bite where it started.
		img.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					// Example: a tap at (100, 300) on a 400 x 600 view passes (0.25, 0.5).
					eat(event.getX() / view.getWidth(), event.getY() / view.getHeight());
				}
				return true;
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Created here, before any scene exists, because the HUD has to be set on the camera that
		// goes into the engine options.
		hud = new HUD();
		camera.setHUD(hud);
		return new EngineOptions(camera);
	}

	@Override
	protected void onCreateResources() {
		ResourceManager.prepareManager(mEngine, this, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
	}

	@Override
	protected Scene onCreateScene() {
		SceneManager.getInstance().createSplashScene();
		// Only 1 mutes; the default 0 and the 2 that the menu's toggle stores both start the
		// theme.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		// getCurrentScene returns the splash that was just set, which the engine then shows first.
		return SceneManager.getInstance().getCurrentScene();
	}

	/** The game's one private preferences store. */
	public SharedPreferences getSharedPreferences() {
		return preferences;
	}

	/** The one editor of that store, so that separate putInt and commit calls reach the same edit. */
	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never goes to super, so it never closes the activity by default; on a scene not
		// listed below, such as the splash, it is consumed and does nothing.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		Scene scene = SceneManager.getInstance().getCurrentScene();
		if (scene instanceof MenuScene) {
			((MenuScene) scene).appearDialog();
		} else if (scene instanceof PickLemonScene) {
			((PickLemonScene) scene).appearDialog();
		} else if (scene instanceof CuttingLemon) {
			((CuttingLemon) scene).appearDialog();
		} else if (scene instanceof JugMixing) {
			((JugMixing) scene).appearDialog();
		} else if (scene instanceof DecoratingScene) {
			((DecoratingScene) scene).appearDialog();
		}
		return true;
	}

	public void admobInterstial() {
		interstitialAd.show();
	}

	public void showStartAp() {
		startAppAd.showAd();
	}

	/** Shows the eating view with the picture that the decorating scene captured for it. */
	public void show_eating_xml() {
		// Posted to the UI thread because it changes views, so a scene can call it from the
		// engine's thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Canvas can only draw into a mutable bitmap, so without this eat would fail on
				// the first bite.
				options.inMutable = true;
				// Read from the file the decorating scene writes just before this call; each call
				// decodes afresh and replaces the bitmap that earlier bites changed.
				eatingPicture = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png", options);
				img.setImageBitmap(eatingPicture);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.INVISIBLE, and is posted to
	 * the UI thread like show_eating_xml.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				img.setVisibility(visibility);
			}
		});
	}

	/** Takes a bite out of the picture where it was tapped; x and y are fractions of the view's size. */
	private void eat(float x, float y) {
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			// seekTo(0) rewinds the sound, so quick bites each play it from the start.
			SoundClass.getInstance().eat_sound.seekTo(0);
			SoundClass.getInstance().eat_sound.play();
		}
		Paint bite = new Paint(Paint.ANTI_ALIAS_FLAG);
		// CLEAR sets the covered pixels to fully transparent, so whatever lies under the view
		// shows through.
		bite.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// Fractions become bitmap pixels and the radius is an eighth of the width: on a 400 x 600
		// picture, a tap in the view's centre clears a circle of radius 50 around (200, 300).
		new Canvas(eatingPicture).drawCircle(x * eatingPicture.getWidth(), y * eatingPicture.getHeight(), eatingPicture.getWidth() / 8f, bite);
		// The bitmap changed in place, so the view has to be told to redraw it.
		img.invalidate();
	}
}
