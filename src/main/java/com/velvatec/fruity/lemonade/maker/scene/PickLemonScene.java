/*
 * Builds the lemon-picking step: a background, a basket with a separate cover in front, a pulsing
 * banner, five lemon sprites and a hidden next arrow, all cut from one tiled region, plus an exit
 * dialog placed on the activity HUD. Only one lemon accepts touches at a time. Tapping it plays
 * the tick sound, drops it into the basket, and hands its touch area and pulsing animation to the
 * next lemon, always in the order lemon_1 to lemon_5. The fifth tap reveals the arrow, and tapping
 * the arrow asks SceneManager for the cutting scene. createPickLemon must run before appearDialog,
 * because the dialog sprites are created there.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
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

public class PickLemonScene extends Scene{
	/**
	 * These sprites are fields because the anonymous touch handlers refer to sprites created after
	 * them; for example, lemon_1's handler registers and animates lemon_2.
	 */
	AnimatedSprite Bg,dialog,yesButton,noButton;
	AnimatedSprite text;
	AnimatedSprite basket,basket_cover;
	/**
	 * Loaded in createPickLemon. Every sprite here shows one tile of one of these two regions,
	 * chosen by frame index.
	 */
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion pickLemonRegion;
	AnimatedSprite lemon_1, lemon_2, lemon_3, lemon_4, lemon_5;
	AnimatedSprite transImg;
	
	
	public void createPickLemon() {
		ResourceManager.getInstance().activity.admobInterstial();
		// Touch areas are searched front to back, so an area registered later is tried before the
		// areas registered before it.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		pickLemonRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_PickLemon/", "pick_lemon_tp.xml", new int[1], 10);
		
		// Call order is draw order. The basket is attached before the lemons and the cover after
		// them, so a lemon that lands at the basket is drawn between the two layers.
		Bg();
		NextArrow();
		basket();
		Lemons();
		basket_cover();
		
		// Built last. It lives on the HUD rather than in this scene and stays collapsed at scale 0
		// until appearDialog.
		dialog();
	}

	private void Bg() {
		// Full-screen 480x800 sprite. Animating with a single 1 ms frame and a single index simply
		// holds tile 2, and every other sprite here uses the same pattern.
		Bg = new AnimatedSprite(0, 0, 480, 800, pickLemonRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] { 1, }, new int[] { 2 });
	}

	AnimatedSprite nextArrow;	
	private void NextArrow() {
		// This handler does nothing until lemon_5's handler registers the arrow as a touch area
		// and sets its scale to 1.
		nextArrow = new AnimatedSprite(380, 190, 112, 110, pickLemonRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// On press it builds the cutting scene, then unregisters and hides the arrow so
				// further presses no longer reach this handler.
				if (pSceneTouchEvent.isActionDown()) {					
					SceneManager.getInstance().createCuttingLemonScene();
					unregisterTouchArea(nextArrow);
					nextArrow.setVisible(false);
					// The tick plays unless the stored soundInfo preference equals 1. seekTo(0)
					// restarts the clip if it is already playing.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				// Returning true for every action marks the event as handled.
				return true;
			}
		};
		this.attachChild(nextArrow);
		nextArrow.animate(new long[]{1,},new int[]{8});
		// hidden until the last lemon is picked
		nextArrow.setScale(0);
		// The loop overrides the constructor x of 380 and slides the arrow between x 330 and 360:
		// 0.3 s out and 0.7 s back, a 1 s cycle.
		nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.3f, 330,360),
				new MoveXModifier(0.7f, 360,330))));
	}
	
	private void Lemons(){
		text = new AnimatedSprite(0, 46, 480, 64, pickLemonRegion, ResMgr().vbom);
		attachChild(text);
		// The banner is tile 9. It pulses from scale 1 to 0.9 and back, taking 1.2 s per cycle.
		text.animate(new long[] { 1, }, new int[] { 9 });
		text.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.6f, 1,0.9f),
					new ScaleModifier(0.6f,0.9f,1f)
					)));
		//lemon_1
		lemon_1 = new AnimatedSprite(130, 186, 72, 76, pickLemonRegion, ResMgr().vbom) {
		// lemon_1 is the only lemon whose touch area is registered during setup, so the picking
		// chain starts here.
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
				}
				// Unlike the others, lemon_1 also moves sideways, from its current position to
				// (170, 546) in 0.5 s. After that, a 0.3 s DelayModifier on the scene clears all
				// of lemon_1's modifiers, which stops the pulse loop started during setup.
				lemon_1.registerEntityModifier(new MoveModifier(0.5f, lemon_1.getX(), 170, lemon_1.getY(), 546, new IEntityModifierListener() {				
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}				
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						PickLemonScene.this.registerEntityModifier(new DelayModifier(0.3f,new IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								lemon_1.clearEntityModifiers();
							}}));
					}					
				}));
				// Hand-over: this lemon stops taking touches, and lemon_2 starts taking them and
				// pulsing from 1 to 0.8 and back, 1 s per cycle.
				unregisterTouchArea(lemon_1);				
				registerTouchArea(lemon_2);
				lemon_2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1,0.8f),
						new ScaleModifier(0.5f,0.8f,1f)
						)));
			}
			return true;
		}
	};
	   attachChild(lemon_1);
	   // Lemons 2 to 5 get their touch areas only from the previous lemon's handler, never here.
	   registerTouchArea(lemon_1);
	   lemon_1.animate(new long[]{1,},new int[]{3});
	   lemon_1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1,0.8f),
				new ScaleModifier(0.5f,0.8f,1f)
				)));
	
	  // lemon_2
	lemon_2 = new AnimatedSprite(230, 186, 103, 109, pickLemonRegion, ResMgr().vbom) {
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
				}
				// Lemons 2 to 5 drop straight down to y 526 in 0.5 s, keeping their x. Their
				// modifiers are then cleared after the same 0.3 s scene delay.
				lemon_2.registerEntityModifier(new MoveYModifier(0.5f, lemon_2.getY(),526, new IEntityModifierListener() {				
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}				
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						PickLemonScene.this.registerEntityModifier(new DelayModifier(0.3f,new IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								lemon_2.clearEntityModifiers();
							}}));
					}					
				}));
				unregisterTouchArea(lemon_2);
				// Passes the turn to lemon_3 in the same way lemon_1 passed it to lemon_2.
				registerTouchArea(lemon_3);
				lemon_3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1,0.8f), 
						new ScaleModifier(0.5f,0.8f,1f)
						)));
			}
			return true;
		}
	};
	   attachChild(lemon_2);
	   lemon_2.animate(new long[]{1,},new int[]{4});
	   
	   // lemon_3
	   	lemon_3 = new AnimatedSprite(290, 286, 92, 98, pickLemonRegion, ResMgr().vbom) {
	   		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	   			if (pSceneTouchEvent.isActionDown()) {
	   				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
	   				lemon_3.registerEntityModifier(new MoveYModifier(0.5f, lemon_3.getY(),526, new IEntityModifierListener() {				
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}				
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							PickLemonScene.this.registerEntityModifier(new DelayModifier(0.3f,new IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									lemon_3.clearEntityModifiers();
								}}));
						}					
					}));						   
	   				unregisterTouchArea(lemon_3);
	   				// Passes the turn to lemon_4.
	   				registerTouchArea(lemon_4);
	   				lemon_4.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.5f, 1,0.8f), 
							new ScaleModifier(0.5f,0.8f,1f)
							)));
	   			}
	   			return true;
	   		}
	   	};
	   	attachChild(lemon_3);  
	   	lemon_3.animate(new long[]{1,},new int[]{5});
				   	
	   	// lemon_4	   	
	   	lemon_4 = new AnimatedSprite(260, 186, 92, 104, pickLemonRegion, ResMgr().vbom) {
	   		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	   			if (pSceneTouchEvent.isActionDown()) {
	   				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
	   				lemon_4.registerEntityModifier(new MoveYModifier(0.5f, lemon_4.getY(),526, new IEntityModifierListener() {				
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}				
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							PickLemonScene.this.registerEntityModifier(new DelayModifier(0.3f,new IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									lemon_4.clearEntityModifiers();
								}}));
						}					
					}));					   			
	   				unregisterTouchArea(lemon_4);
	   				// Passes the turn to lemon_5, the last lemon.
	   				registerTouchArea(lemon_5);
	   				lemon_5.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(0.5f, 1,0.8f), 
							new ScaleModifier(0.5f,0.8f,1f)
							)));
	   			}
	   			return true;
	   		}
	   	};
	   	attachChild(lemon_4);  
	   	lemon_4.animate(new long[]{1,},new int[]{6});
	   	
	   	// lemon_5	   	
	   	lemon_5 = new AnimatedSprite(180, 286, 91, 93, pickLemonRegion, ResMgr().vbom) {
	   		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	   			if (pSceneTouchEvent.isActionDown()) {
	   				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
	   				lemon_5.registerEntityModifier(new MoveYModifier(0.5f, lemon_5.getY(),526, new IEntityModifierListener() {				
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}				
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							PickLemonScene.this.registerEntityModifier(new DelayModifier(0.3f,new IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									lemon_5.clearEntityModifiers();
								}}));
						}					
					}));	
	   				// The last lemon starts no further pulse. Instead it registers the arrow's
	   				// touch area and restores the arrow's scale from 0 to 1, so the arrow becomes
	   				// visible and tappable.
	   				unregisterTouchArea(lemon_5);
	   				registerTouchArea(nextArrow);
	   				nextArrow.setScale(1);
	   			}
	   			return true;
	   		}
	   	};
	   	attachChild(lemon_5);  
	   	lemon_5.animate(new long[]{1,},new int[]{7});
	}
	
	private void basket_cover(){
		// Same position and size as the basket but showing tile 1. Because it is attached after
		// the lemons, it is drawn over them.
		basket_cover =new AnimatedSprite(120, 486, 308, 227, pickLemonRegion, ResMgr().vbom);
		attachChild(basket_cover);
		basket_cover.animate(new long[] { 1, }, new int[] { 1 });
		
	}
	
	private void basket(){
		// Tile 0 is drawn behind the lemons, forming the back of the basket.
		basket =new AnimatedSprite(120, 486, 308, 227, pickLemonRegion, ResMgr().vbom);
		attachChild(basket);
		basket.animate(new long[] { 1, }, new int[] {0});
		
	}
	
	/**
	 * Expands the overlay to full size and drops any running dialog animation. It then grows and
	 * spins the dialog in 0.4 s, from scale 0 to 1 through 720 degrees (two full turns).
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0,1),
				new RotationModifier(0.4f, 0, 720)));
		setOnAreaTouchTraversalFrontToBack();		
		// Registered on this scene each time the dialog appears. With front-to-back traversal, the
		// No and Yes buttons, registered after the overlay, are tried before it.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);		
	}
	
	private void dialog() {
		// Full-screen overlay showing tile 4, attached to the activity's HUD so it draws above the
		// scene. It returns true for every touch it receives.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					return true;
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1, }, new int[] { 4 });
		// Collapsed until appearDialog. The dialog and buttons are its descendants, so they scale
		// with it.
		transImg.setScale(0);

		// Child coordinates are relative to the overlay, and the buttons' coordinates are relative
		// to the dialog.
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1, }, new int[] { 2 });
		dialog.setScale(0f);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Yes ends the whole process at once through System.exit(0).
				if (pSceneTouchEvent.isActionDown()) {
					//Exit
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1, }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// No plays the opening animation in reverse (scale 1 to 0, rotation 720 to 0)
					// and collapses the overlay to scale 0 immediately.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1, }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton, used when building sprites.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
