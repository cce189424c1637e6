/*
 * Builds the main menu: a background, a logo that drops in and then pulses, a start button that
 * bounces in and spins, and a sound toggle backed by the "soundInfo" shared preference. It also
 * builds a hidden exit dialog that appearDialog reveals. createMenuScene must run first, because
 * it loads the two tiled regions that every sprite is cut from and then calls Bg() and dialog() to
 * attach the sprites. Touch areas are traversed front to back, so the dialog, attached last, gets
 * touches before the menu buttons beneath it.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class MenuScene extends Scene {
	/**
	 * These are fields, not locals, because the touch callbacks and appearDialog reach sprites
	 * created elsewhere; for example, sound_on's handler shows and registers sound_off.
	 */
	AnimatedSprite transImg, dialog, logo, start_btn, sound_on, sound_off, yesButton,noButton,Bg;
	TiledTextureRegion dialogueRegion, menuRegion;

	public void createMenuScene() {
		ResMgr().activity.showStartAp();
		setOnAreaTouchTraversalFrontToBack();
		// Both regions must be loaded before Bg() and dialog() run, since every sprite below is
		// built from one of them.
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[1], 5);

		menuRegion = ResMgr().getAnimatedRegion("gfx/scene_MenuScene/",
				"menuScene_tp.xml", new int[1], 6);

		Bg();
		dialog();
	}

	private void Bg() {

		Bg = new AnimatedSprite(0, 0, 480f, 800f, menuRegion, ResMgr().vbom);
		attachChild(Bg);
		// A single-frame animate call picks which tile of the shared region a sprite shows; here
		// tile 0 is the background.
		Bg.animate(new long[] { 1 }, new int[] { 0 });

		logo = new AnimatedSprite(0, -440, 480, 222, menuRegion, ResMgr().vbom);
		attachChild(logo);
		logo.animate(new long[] { 100 }, new int[] { 1 });

		// The logo starts above the screen at y -440, waits 1 s, then eases down to y 60 over 0.5
		// s.
		logo.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1f), new MoveYModifier(0.5f, -440, 60f,
						new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								// The pulse loop is registered only when the drop finishes, so
								// scaling never overlaps the slide. Each cycle shrinks to 0.9 and
								// back over 1 s.
								logo.registerEntityModifier(new LoopEntityModifier(
										new SequenceEntityModifier(new ScaleModifier(
												0.5f, 1, 0.9f), new ScaleModifier(
												0.5f, 0.9f, 1))));
							}
						}, EaseExponentialOut.getInstance())));

		start_btn = new AnimatedSprite(0, 800, 150, 150, menuRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					start_btn.animate(new long[] { 100 }, new int[] { 3 });
					// The sound effect plays unless soundInfo is 1 (muted); a missing key reads as
					// 0 and counts as sound on.
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0) != 1){
						SoundClass.getInstance().next.play();
					}
					// The scene change waits 1 s so the pressed tile and sound are seen. The
					// handler unregisters itself, so it fires once.
					registerUpdateHandler(new TimerHandler(1.0f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);

									SceneManager.getInstance().createPickLemonScene();
								}
							}));
					// The button leaves the touch areas at once, so further taps during the wait
					// cannot queue more scene changes.
					unregisterTouchArea(start_btn);
				}
				return true;
			}

		};
		attachChild(start_btn);
		registerTouchArea(start_btn);
		start_btn.animate(new long[] { 100 }, new int[] { 2 });
		// After 1.5 s the button bounces in from its off-screen start at y 800.
		start_btn
				.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(1.5f), new MoveModifier(0.5f, 0, 170, 800, 460,
								EaseBounceOut.getInstance())));
		// This loop runs alongside the move modifier; each 4 s cycle is a 3 s pause followed by
		// one full turn lasting 1 s.
		start_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new DelayModifier(3f),
						new RotationModifier(1, 0, 360))));

		// sound_on and sound_off share the same spot. Only one of them is visible and registered
		// at a time, and tapping one swaps to the other.
		sound_on = new AnimatedSprite(10, 700, 109, 109, menuRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The commit stores the choice, so the start button's check and the next menu
					// build both see it.
					ResMgr().activity.getEditor().putInt("soundInfo",1);
					ResMgr().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.pause();
					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);
					sound_off.setVisible(true);
					sound_on.setVisible(false);

				}

				return true;
			}
		};
		attachChild(sound_on);
		sound_on.setVisible(false);
		sound_on.animate(new long[] { 100 }, new int[] { 5 });
		sound_on.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(2, 0, 360)));

		sound_off = new AnimatedSprite(10, 700, 109, 109, menuRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Value 2 marks sound switched back on. The startup check below treats 2 like
					// the default 0.
					ResMgr().activity.getEditor().putInt("soundInfo", 2);
					ResMgr().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.play();
					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);

				}

				return true;
			}
		};
		attachChild(sound_off);
		sound_off.animate(new long[] { 100 }, new int[] { 4 });
		sound_off.setVisible(false);
		// "soundInfo" == 1 means the sound was switched off by the user
		if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0) != 0 && ResMgr().activity.getSharedPreferences().getInt("soundInfo",0) != 2){
			sound_off.setVisible(true);
			registerTouchArea(sound_off);
		} else {
			sound_on.setVisible(true);
			registerTouchArea(sound_on);
		}

	}


	/**
	 * dialog() must have run first. Restoring the overlay's scale also restores its children.
	 * Clearing modifiers first stops a leftover close animation from fighting the 0.4 s
	 * grow-and-spin.
	 */
	public void appearDialog() {

		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0,
						720f)));

		setOnAreaTouchTraversalFrontToBack();
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);

	}

	private void dialog() {

		// full-screen overlay that swallows touches while the exit dialog is shown
		transImg = new AnimatedSprite(0, 0, 480f, 800f, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				}
				// Returning true consumes the touch, so taps on the overlay stop there instead of
				// reaching the menu sprites behind it.
				return true;
			};
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay and, because the dialog and its buttons are its children, the
		// whole dialog.
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
				ResMgr().vbom);
		// The dialog's position is relative to the overlay, and the buttons' positions are
		// relative to the dialog.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55, 155f, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Pressing "yes" ends the process immediately.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		
		noButton = new AnimatedSprite(235, 155f, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// This reverses the opening animation, shrinking while spinning back from 720
					// to 0 degrees.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1f, 0f),
							new RotationModifier(0.4f, 720f, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * This is a shorthand for the ResourceManager singleton, which holds the activity, the vertex
	 * buffer object manager and the texture loader.
	 */
	private ResourceManager ResMgr() {

		return ResourceManager.getInstance();
	}

	
}
