package com.velvatec.fruity.lemonade.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/** Plays the game as a player would: launches it, lets time pass, and touches the screen at camera points. */
public final class Game {
	public final MainActivity activity;

	public Game() {
		// setup takes the activity through create, start and resume, so the splash scene already
		// exists when this returns.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public void idle(double seconds) {
		// The clock the scenes' timers wait on only moves here. Seconds become whole milliseconds:
		// 3.9 gives 3900.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Sends one touch at a point of the 480 x 800 camera to the game's view. */
	public void touch(int action, float x, float y) {
		// Child 0 is the game's view; the eating view was added after it.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera points to view pixels: x 240 on a 960-wide view becomes 480.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		// Only a down event, which is the one onKeyDown acts on.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public int soundInfo() {
		return activity.getSharedPreferences().getInt("soundInfo", 0);
	}
}
