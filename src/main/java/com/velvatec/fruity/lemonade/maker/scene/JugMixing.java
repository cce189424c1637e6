/*
 * Builds and runs the jug-mixing step as an AndEngine scene: a chain of touch steps, each unlocked
 * by the animation that ends the step before it. Lemon halves slide in and are squeezed one at a
 * time, the cut lemon drops, and the water jug pours. Then four fruit buttons appear, the chosen
 * fruit drops, and a dragged spoon stirs it until its layer fades into the jug and the next arrow
 * shows. Progress lives in which sprites are visible and registered as touch areas, plus the click
 * field that records the chosen fruit. createJugMixing must run first, because it loads the
 * texture regions every builder reads and sets the draw order through attach order.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Every sprite and handler is built inside one instance, and the handlers reach each other only
 * through the fields below.
 */
public class JugMixing extends Scene
{
	/**
	 * Holds the last scene that createJugMixing built; getInstance returns null until that call.
	 */
	public static JugMixing instance;
	/**
	 * Tiled atlas behind most sprites here; each sprite pins one tile by index, from 0 up to 26.
	 */
	TiledTextureRegion JugMixingRegion;
	/**
	 * Shared between the builders and the touch handlers, so a builder must have run before any
	 * handler that names its sprite can fire.
	 */
	AnimatedSprite Bg,lemon_1_half,lemon_2_half,lemon_3_half,lemon_cutted,
				   next_arrow,grinder,spoon,transpernt,fruit_1,fruit_2,
				   fruit_3,fruit_4,fruit_1_btn,fruit_2_btn,
				   fruit_3_btn,fruit_4_btn,fruit_1_in_jug,fruit_2_in_jug,
				   fruit_3_in_jug,fruit_4_in_jug,jug,jug_cover,
				   lemon_1_in_jug,lemon_2_in_jug,lemon_3_in_jug,
				   water_jug,water_jug_rotate;
	
	/**
	 * click stays 0 until a fruit is tapped, then holds 1 to 4 for the fruit the spoon will stir
	 * in.
	 */
	int click,count=0;
	
	/**
	 * These four overlays use FruitesRegion, are made by Animation, and stay hidden until their
	 * step animates them.
	 */
	private AnimatedSprite water_fall_AnimatedSprite;
	private AnimatedSprite water_in_jug__AnimatedSprite;
	private AnimatedSprite lemon_AnimatedSprite;
	private AnimatedSprite lemon_fall_AnimatedSprite;
	
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion FruitesRegion;
	/**
	 * Quit-dialog sprites, hung on the HUD rather than on this scene.
	 */
	AnimatedSprite dialog,transImg,yesButton,noButton;
	
	/**
	 * Must be the first call on a new instance: it loads the three regions, then calls the
	 * builders in an order that is also the draw order, since each attachChild puts its sprite
	 * above those attached before.
	 */
	public void createJugMixing()
	{
		ResourceManager.getInstance().activity.admobInterstial();//for admob
		
		// With front-to-back traversal the topmost touched area gets the event first, and since
		// every handler here returns true, the event stops there.
		setOnAreaTouchTraversalFrontToBack();
		// In each call the last argument is one more than the highest tile index later used from
		// that region: 4 for dialogueRegion, 26 for JugMixingRegion, 23 for FruitesRegion.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml",new int[1], 5);
		JugMixingRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_JugMixing/","Jug_mixing_tp.xml",new int[1], 27);
		FruitesRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_JugMixing/","fruit_in_jug.xml",new int[1], 24);
		// Published before the builders run, so getInstance already returns this scene while they
		// work.
		instance = this;
		
		// Attached first so the background attached next is drawn over it; transpernt serves only
		// as the spoon's collision target.
		transpernt();
		Bg();
		Jug_And_Grinder();
		// The juice layers go in under the lemon halves and water jug, so the sliding pieces pass
		// in front of them.
		Lemons_in_jug();
		Lemons();
		water_jug();
		
		// The four overlays are attached after the lemons and water jug so they draw over them,
		// and before the fruits, spoon and cover.
		Animation("lemonAnim");
		Animation("lemonFallAnim");
		Animation("waterFallAnim");
		Animation("water_in_jug_Anim");
		fruits();
		spoon();
		fruits_in_jug();
		// jug_cover uses the jug's exact rectangle and is attached after the fruit layers, so its
		// tile is drawn over everything inside the jug.
		jug_cover();
		dialog();
		// With click at 0 the spoon matches no fruit branch, so stirring does nothing until a
		// fruit is chosen.
		click=0;
	}
	
	public static JugMixing getInstance()
	{
		return instance;
	}
	
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}	
	
	/**
	 * Builds the full-screen 480 by 800 background and the next arrow, which stays at scale 0
	 * until the stirring step sets it to 1.
	 */
	private void Bg()
	{
		Bg = new AnimatedSprite(0, 0, 480, 800,JugMixingRegion, ResMgr().vbom);
		attachChild(Bg);
		// A one-frame animation pins the sprite to tile 26; every builder below uses the same
		// pattern with other indices to pick its image.
		Bg.animate(new long[]{1},new int[]{26});
		
		next_arrow = new AnimatedSprite(101, 190, 101, 112,JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Acting only on the down event keeps one tap from firing again on its move and up
				// events.
				if (pSceneTouchEvent.isActionDown())
				{
					SceneManager.getInstance().createDecoratingScene();
					// Sound plays unless the stored soundInfo preference equals 1; with the
					// default of 0 a missing key leaves sound on. Every handler below uses this
					// same test.
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						// seekTo(0) rewinds the shared clip so a repeated tap restarts it from the
						// beginning.
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.animate(new long[]{1}, new int[]{16});
		// Zero scale hides the arrow while its touch area stays registered; the fade listeners in
		// spoon restore scale 1.
		next_arrow.setScale(0);
		registerTouchArea(next_arrow);
		
		// Bobs forever between x 330 and 360, 0.3 s out and 0.7 s back, so one cycle is 1 s; the
		// first step jumps the arrow from its built x of 101 to 330.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(	0.3f,	330,360),
																						   new MoveXModifier(	0.7f,	360,330))));
	}
	
	/**
	 * Jug body and the grinder above it; the grinder is hidden once the cut lemon has dropped.
	 */
	private void Jug_And_Grinder()
	{
		jug = new AnimatedSprite(60, 276, 398, 441,JugMixingRegion, ResMgr().vbom);
		attachChild(jug);
		jug.animate(new long[]{100}, new int[]{18});
		
		grinder = new AnimatedSprite(125, 232, 200, 104,JugMixingRegion, ResMgr().vbom);
		attachChild(grinder);
		grinder.animate(new long[]{100}, new int[]{8});
	}
	
	private void jug_cover()
	{
		jug_cover = new AnimatedSprite(60, 276, 398, 441,JugMixingRegion, ResMgr().vbom);
		attachChild(jug_cover);
		jug_cover.animate(new long[]{100}, new int[]{17});
	}
	
	/**
	 * Sets up the lemon chain: three halves and a cut lemon all wait at x -200, off the left edge.
	 * Only lemon_1_half is sent in here; each later piece is sent in by the fade listener of the
	 * piece before it, and a half becomes touchable only when it arrives, so the pieces can only
	 * be tapped in order.
	 */
	private void Lemons()
	{
		lemon_1_half = new AnimatedSprite(-200, 186, 130, 123,JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
			
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					// Unregistering first keeps a second tap from starting another squeeze on the
					// now-hidden half.
					unregisterTouchArea(lemon_1_half);
					lemon_1_half.setVisible(false);
					
					// Squeeze frames 9 to 11 and falling-juice frames 4 to 8 of FruitesRegion, 100
					// ms each; both stay on screen until the fade listener hides them.
					lemon_AnimatedSprite.setVisible(true);
					lemon_AnimatedSprite.animate(new long[]{100, 100, 100}, new int[]{9,10,11});
					lemon_fall_AnimatedSprite.setVisible(true);
					lemon_fall_AnimatedSprite.animate(new long[]{100,100,100,100,100},new int[]{4,5,6,7,8});
					
					// The 3.5 s fade of the first juice layer paces the step: when it ends the
					// overlays are hidden and lemon_2_half is sent in after a 1 s delay.
					lemon_1_in_jug.registerEntityModifier(new AlphaModifier(3.5f,0,1,new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							lemon_AnimatedSprite.setVisible(false);
							lemon_fall_AnimatedSprite.setVisible(false);
						
							// getX() is read when the listener runs, while lemon_2_half is still
							// at -200, so the slide goes from -200 to 145 in 0.3 s with a bounce.
							lemon_2_half.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
										new MoveXModifier(0.3f, lemon_2_half.getX(), 145, new IEntityModifier.IEntityModifierListener()
										{

											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
												registerTouchArea(lemon_2_half);
												}
									},EaseBounceOut.getInstance())));
						}}));
				}
				return true;
			}
		};
		
		attachChild(lemon_1_half);
		lemon_1_half.animate(new long[]{100}, new int[]{10});
		// Entrance of the first half: wait 1 s, bounce from -200 to 145 in 0.3 s, then register
		// its touch area so it can't be tapped mid-slide.
		lemon_1_half.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
				new MoveXModifier(0.3f, lemon_1_half.getX(), 145, new IEntityModifier.IEntityModifierListener()
				{
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
						registerTouchArea(lemon_1_half);
						}
			},EaseBounceOut.getInstance())));		
		
		// Same squeeze as the first half, but it reveals lemon_2_in_jug and sends in lemon_3_half.
		lemon_2_half = new AnimatedSprite(-200, 186, 130, 123,JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
			
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					unregisterTouchArea(lemon_2_half);
					lemon_2_half.setVisible(false);
					
					lemon_AnimatedSprite.setVisible(true);
					lemon_AnimatedSprite.animate(new long[]{100, 100, 100}, new int[]{9,10,11});
					lemon_fall_AnimatedSprite.setVisible(true);
					lemon_fall_AnimatedSprite.animate(new long[]{100,100,100,100,100},new int[]{4,5,6,7,8});
					
				
					lemon_2_in_jug.registerEntityModifier(new AlphaModifier(3.5f,0,1,new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							lemon_AnimatedSprite.setVisible(false);
							lemon_fall_AnimatedSprite.setVisible(false);
						
							lemon_3_half.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
										new MoveXModifier(0.3f, lemon_3_half.getX(), 145, new IEntityModifier.IEntityModifierListener()
										{

											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
														registerTouchArea(lemon_3_half);
											}
									},EaseBounceOut.getInstance())));
						}
					}));
				}
				return true;
			}
		};
		attachChild(lemon_2_half);
		// Left unregistered here; the listener in lemon_1_half's handler registers it on arrival.
		lemon_2_half.animate(new long[]{100}, new int[]{11});
	
		// Last half; its fade listener moves the chain on to the cut lemon, not to another half.
		lemon_3_half = new AnimatedSprite(-200, 186, 130, 123,JugMixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					unregisterTouchArea(lemon_3_half);
					lemon_3_half.setVisible(false);
					
					lemon_AnimatedSprite.setVisible(true);
					lemon_AnimatedSprite.animate(new long[]{100, 100, 100}, new int[]{9,10,11});
					lemon_fall_AnimatedSprite.setVisible(true);
					lemon_fall_AnimatedSprite.animate(new long[]{100,100,100,100,100},new int[]{4,5,6,7,8});
					
				
					lemon_3_in_jug.registerEntityModifier(new AlphaModifier(3.5f,0,1,new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							lemon_AnimatedSprite.setVisible(false);
							lemon_fall_AnimatedSprite.setVisible(false);
							
							// The cut lemon is registered while still at x -200 and reaches 145
							// after the 1 s delay and a 0.3 s slide with no bounce.
							registerTouchArea(lemon_cutted);
							lemon_cutted.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
									new MoveXModifier(0.3f, lemon_cutted.getX(), 145)));
						}
					}));
				}
				return true;
			}
		};
		attachChild(lemon_3_half);
		lemon_3_half.animate(new long[]{100}, new int[]{12});
		

		// Cut lemon, wider and a bit lower than the halves; tapping it drops it toward the jug and
		// hands control to the water jug.
		lemon_cutted = new AnimatedSprite(-200, 200, 176, 81,JugMixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{	
					unregisterTouchArea(lemon_cutted);
					// Falls from y 200 to 610 in 0.7 s; only when the fall ends does the water jug
					// slide in to x 190 and become touchable.
					lemon_cutted.registerEntityModifier(new MoveYModifier(0.7f, lemon_cutted.getY(), 610, new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							water_jug.registerEntityModifier(new MoveXModifier(0.3f, water_jug.getX(), 190));
							registerTouchArea(water_jug);
							grinder.setVisible(false);
						}
					}));
				}
				return true;
			}
		};
		attachChild(lemon_cutted);
		lemon_cutted.animate(new long[]{100}, new int[]{9});
	}
	
	/**
	 * Three juice layers at alpha 0, each revealed by one squeeze. lemon_3_in_jug is attached
	 * first and sits highest (y 390), lemon_1_in_jug last and lowest (y 486), so each layer
	 * revealed later is drawn beneath the ones already shown.
	 */
	private void Lemons_in_jug()
	{
		lemon_3_in_jug = new AnimatedSprite(70, 390, 322, 210,	JugMixingRegion, ResMgr().vbom);
		attachChild(lemon_3_in_jug);
		lemon_3_in_jug.setAlpha(0);
		lemon_3_in_jug.animate(new long[]{100}, new int[]{15});

		lemon_2_in_jug = new AnimatedSprite(70, 460, 322, 210,	JugMixingRegion, ResMgr().vbom);
		attachChild(lemon_2_in_jug);
		lemon_2_in_jug.animate(new long[]{100}, new int[]{14});
		lemon_2_in_jug.setAlpha(0);
		
		lemon_1_in_jug = new AnimatedSprite(70, 486, 322, 210, JugMixingRegion, ResMgr().vbom);
		attachChild(lemon_1_in_jug);
		lemon_1_in_jug.animate(new long[]{100}, new int[]{13});
		lemon_1_in_jug.setAlpha(0);
	}

	/**
	 * Builds the pitcher waiting off screen at x -200 and a tilted pitcher sprite that is shown
	 * only while pouring.
	 */
	private void water_jug()
	{
		water_jug = new AnimatedSprite(-200, 136, 77,82,JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					// Unregistered at once so the pour can start only once.
					unregisterTouchArea(water_jug);
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					// Tilts to -50 degrees over 1 s; the pour starts only when the tilt finishes.
					water_jug.registerEntityModifier(new RotationModifier(1,0,-50,new IEntityModifier.IEntityModifierListener()
						{
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
							{
								if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
								{
									// waterDropping is played without a seekTo rewind and is
									// paused when the water-fall animation finishes.
									SoundClass.getInstance().waterDropping.play();
								}
								// The rotated pitcher is swapped for the pre-tilted sprite at
								// (200, 146) rather than staying visible.
								water_jug_rotate.setVisible(true);
								water_jug.setVisible(false);
								water_fall_AnimatedSprite.setVisible(true);
								// Water-fall frames 18 to 20 at 100 ms each, run with a loop count
								// of 6; only the finish callback moves the game on.
								water_fall_AnimatedSprite.animate(new long[]{100, 100, 100}, new int[]{18,19,20},6,new IAnimationListener()
									{
										public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
										public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
										public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}
										public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
										{
											water_jug_rotate.setVisible(false);
											water_fall_AnimatedSprite.setVisible(false);
											
											// fruit_btn creates the fruit buttons only now, so
											// fruit_1_btn to fruit_4_btn are null until the pour
											// has finished; fruiteButtonMovesAfterClick depends on
											// this having run.
											fruit_btn();
											
											SoundClass.getInstance().waterDropping.pause();									
										}
									});
								
								water_in_jug__AnimatedSprite.setVisible(true);
								// Frames 22 and 23 at 1.5 s each, played once because the loop
								// flag is false, run alongside the water fall to show the level
								// rising.
								water_in_jug__AnimatedSprite.animate(new long[]{1500, 1500}, new int[]{22,23},false);
							}
						}
					));
					
				}
				return true;
			}
		};
		attachChild(water_jug);
		water_jug.animate(new long[]{100}, new int[]{24});
	
		// Tilted pitcher, hidden until the upright one has finished turning.
		water_jug_rotate = new AnimatedSprite(200, 146,89,83, JugMixingRegion, ResMgr().vbom);
		attachChild(water_jug_rotate);
		water_jug_rotate.setVisible(false);
		water_jug_rotate.animate(new long[]{100}, new int[]{25});
	}

	/**
	 * Creates the four fruit buttons. Each waits 1, 1.3, 1.6 or 1.9 s, slides in from x -200 to
	 * 26, 138, 248 or 356, and pulses in scale. Tapping a button shows its fruit above the jug, so
	 * the player can switch fruits until a fruit itself is tapped.
	 */
	private void fruit_btn()
	{
		fruit_1_btn = new AnimatedSprite(-200, 80, 110, 110,JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					// After any button tap exactly one fruit is visible and registered; the other
					// three are hidden and unregistered.
					fruit_1.setVisible(true);
					registerTouchArea(fruit_1);
					fruit_2.setVisible(false);
					unregisterTouchArea(fruit_2);
					fruit_3.setVisible(false);
					unregisterTouchArea(fruit_3);
					fruit_4.setVisible(false);
					unregisterTouchArea(fruit_4);
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(fruit_1_btn);
		registerTouchArea(fruit_1_btn);
		fruit_1_btn.animate(new long[]{100}, new int[]{4});
		
		fruit_1_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),
		new MoveXModifier(0.5f, fruit_1_btn.getX(), 26, EaseBounceOut.getInstance())));
        // Pulses from scale 1 to 0.9 and back, 0.5 s each way, forever; it runs alongside the
        // slide because both modifiers are registered together.
        fruit_1_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		fruit_2_btn = new AnimatedSprite(-200, 80, 110, 110,	JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					fruit_2.setVisible(true);
					registerTouchArea(fruit_2);
					fruit_1.setVisible(false);
					unregisterTouchArea(fruit_1);
					fruit_3.setVisible(false);
					unregisterTouchArea(fruit_3);
					fruit_4.setVisible(false);
					unregisterTouchArea(fruit_4);
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(fruit_2_btn);
		registerTouchArea(fruit_2_btn);
	
		fruit_2_btn.animate(new long[]{100}, new int[]{5});
		fruit_2_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),
		new MoveXModifier(0.5f, fruit_2_btn.getX(), 138, EaseBounceOut.getInstance())));
		
		fruit_2_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		fruit_3_btn = new AnimatedSprite(-200, 80, 110, 110,	JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					fruit_3.setVisible(true);
					registerTouchArea(fruit_3);
					fruit_2.setVisible(false);
					unregisterTouchArea(fruit_2);
					fruit_1.setVisible(false);
					unregisterTouchArea(fruit_1);
					fruit_4.setVisible(false);
					unregisterTouchArea(fruit_4);
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(fruit_3_btn);
		registerTouchArea(fruit_3_btn);
	
		fruit_3_btn.animate(new long[]{100}, new int[]{6});
		fruit_3_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),
		new MoveXModifier(0.5f, fruit_3_btn.getX(), 248, EaseBounceOut.getInstance())));
		
		fruit_3_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		
		fruit_4_btn = new AnimatedSprite(-200, 80, 110, 110,	JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					fruit_4.setVisible(true);
					registerTouchArea(fruit_4);
					fruit_2.setVisible(false);
					unregisterTouchArea(fruit_2);
					fruit_3.setVisible(false);
					unregisterTouchArea(fruit_3);
					fruit_1.setVisible(false);
					unregisterTouchArea(fruit_1);
						
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}		
				}
				return true;
			}
		};
			
		attachChild(fruit_4_btn);
		registerTouchArea(fruit_4_btn);
	
		fruit_4_btn.animate(new long[]{100}, new int[]{7});
		fruit_4_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),
		new MoveXModifier(0.5f, fruit_4_btn.getX(), 356, EaseBounceOut.getInstance())));
		
		fruit_4_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
	}
	
	/**
	 * Sends all four buttons to x -300 with staggered delays of 0.5, 0.8, 1.1 and 1.4 s, and
	 * unregisters them at once so the choice can't change while they leave.
	 */
	private void fruiteButtonMovesAfterClick()
	{
		fruit_1_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f),
		new MoveXModifier(0.5f, fruit_1_btn.getX(), -300, EaseBounceOut.getInstance())));
		
		fruit_2_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.8f),
		new MoveXModifier(0.5f, fruit_2_btn.getX(), -300, EaseBounceOut.getInstance())));
		
		fruit_3_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.1f),
		new MoveXModifier(0.5f, fruit_3_btn.getX(), -300, EaseBounceOut.getInstance())));
		
		fruit_4_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.4f),
		new MoveXModifier(0.5f, fruit_4_btn.getX(), -300, EaseBounceOut.getInstance())));
		
		unregisterTouchArea(fruit_1_btn);
		unregisterTouchArea(fruit_2_btn);
		unregisterTouchArea(fruit_3_btn);
		unregisterTouchArea(fruit_4_btn);
	}
	
	/**
	 * Four fruits share one spot at (170, 190), each hidden and untouchable until its button is
	 * tapped. Tapping the fruit locks in the choice: the buttons leave, click records 1 to 4, and
	 * the fruit drops to y 590 in 0.5 s. Then the spoon appears and becomes draggable.
	 */
	private void fruits()
	{
		fruit_1 = new AnimatedSprite(170, 190, 112, 95,	JugMixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					fruiteButtonMovesAfterClick();
					// click picks which fruit and jug layer the spoon fades; it is set before the
					// drop so it is ready when the spoon appears.
					click=1;		
					fruit_1.registerEntityModifier(new MoveYModifier(0.5f, fruit_1.getY(), 590, new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							spoon.setVisible(true);
							registerTouchArea(spoon);
						}
					}));
					
					// Unregistering stops a second tap from dropping the fruit again or resending
					// the buttons.
					unregisterTouchArea(fruit_1);
				}
				return true;
			}
		};
		attachChild(fruit_1);
		fruit_1.setVisible(false);
		fruit_1.animate(new long[]{100}, new int[]{0});
		
		fruit_2 = new AnimatedSprite(170, 190, 112, 95,	JugMixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					fruiteButtonMovesAfterClick();
					click=2;		
					fruit_2.registerEntityModifier(new MoveYModifier(0.5f, fruit_2.getY(), 590, new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							spoon.setVisible(true);
							registerTouchArea(spoon);
						}
					}));
					
					unregisterTouchArea(fruit_2);
				}
				return true;
			}
		};
		attachChild(fruit_2);
		fruit_2.setVisible(false);
		fruit_2.animate(new long[]{100}, new int[]{1});
		
		fruit_3 = new AnimatedSprite(170, 190, 112, 95,	JugMixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					fruiteButtonMovesAfterClick();
					click=3;		
					fruit_3.registerEntityModifier(new MoveYModifier(0.5f, fruit_3.getY(), 590, new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							spoon.setVisible(true);
							registerTouchArea(spoon);
						}
					}));
					
					unregisterTouchArea(fruit_3);
				}
				return true;
			}
		};

		attachChild(fruit_3);
		fruit_3.setVisible(false);
		fruit_3.animate(new long[]{100}, new int[]{2});
		
		fruit_4 = new AnimatedSprite(170, 190, 112, 95,	JugMixingRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown())
				{
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);SoundClass.getInstance().next.play();
					}
					fruiteButtonMovesAfterClick();
					click=4;		
					fruit_4.registerEntityModifier(new MoveYModifier(0.5f, fruit_4.getY(), 590, new IEntityModifier.IEntityModifierListener()
					{
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
							spoon.setVisible(true);
							registerTouchArea(spoon);
						}
					}));
					
					unregisterTouchArea(fruit_4);
				}
				return true;
			}
		};
			
		attachChild(fruit_4);
		fruit_4.setVisible(false);
		fruit_4.animate(new long[]{100}, new int[]{3});
	}
	
	/**
	 * The spoon's target, a 90 by 90 box at (195, 555) that the background attached after it is
	 * drawn over; the spoon must overlap it to stir.
	 */
	private void transpernt()
	{
		transpernt = new AnimatedSprite(195, 555, 90, 90,	JugMixingRegion, ResMgr().vbom);
		attachChild(transpernt);
		transpernt.animate(new long[]{100}, new int[]{23});
	}

	/**
	 * Draggable spoon, hidden until a fruit has dropped. Only move events act: the spoon follows
	 * the finger, its top edge is held at y 300 or above, and while it overlaps transpernt it
	 * starts a 10 s fade of the chosen fruit out and its jug layer in.
	 */
	private void spoon()
	{
		spoon = new AnimatedSprite(350, 70, 64, 414,JugMixingRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				
				if(pSceneTouchEvent.isActionMove())
				{
					// Centres the 64 by 414 spoon on the finger: a touch at (240, 500) gives
					// top-left (208, 293).
					setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
					// A top edge below 300 is pulled back to 300, so the spoon's bottom reaches at
					// most y 714, which still overlaps the target box spanning 555 to 645.
					if(spoon.getY()>300)
					{
						spoon.setPosition(spoon.getX(), 300);
					}
					// With click still 0 none of the four branches match and the overlap does
					// nothing; each move event inside the box registers another pair of fades.
					if(collidesWith(transpernt)){
						if(click==1){
							fruit_1.registerEntityModifier(new AlphaModifier(10,1,0));
							fruit_1_in_jug.registerEntityModifier(new AlphaModifier(10,0,1,new IEntityModifier.IEntityModifierListener()
							{
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
									// When the 10 s fade ends the spoon stops responding and the
									// next arrow appears at full scale, which ends the scene's
									// steps.
									unregisterTouchArea(spoon);
									next_arrow.setScale(1);
								}
							}));
						}
						if(click==2){
							fruit_2.registerEntityModifier(new AlphaModifier(10,1,0));
							fruit_2_in_jug.registerEntityModifier(new AlphaModifier(10,0,1,new IEntityModifier.IEntityModifierListener()
							{
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
									unregisterTouchArea(spoon);
									next_arrow.setScale(1);
								}
							}));
						}
						if(click==3){
							fruit_3.registerEntityModifier(new AlphaModifier(10,1,0));
							fruit_3_in_jug.registerEntityModifier(new AlphaModifier(10,0,1,new IEntityModifier.IEntityModifierListener()
							{
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
									unregisterTouchArea(spoon);
									next_arrow.setScale(1);
								}
							}));
						}
						if(click==4){
							fruit_4.registerEntityModifier(new AlphaModifier(10,1,0));
							fruit_4_in_jug.registerEntityModifier(new AlphaModifier(10,0,1,new IEntityModifier.IEntityModifierListener()
							{
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
								
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){
									unregisterTouchArea(spoon);								
									next_arrow.setScale(1);
								}
							}));
						}
					}
				}
				return true;
			}
		};
		
		attachChild(spoon);
		spoon.setVisible(false);
		spoon.animate(new long[]{100}, new int[]{19});
	}
	
	/**
	 * Four fruit layers in the jug, FruitesRegion tiles 0 to 3, all at alpha 0 until the spoon
	 * fades the chosen one in; they lie inside the jug's rectangle and beneath jug_cover.
	 */
	private void fruits_in_jug()
	{
		fruit_1_in_jug = new AnimatedSprite(65, 280, 390, 446,	FruitesRegion, ResMgr().vbom);
		attachChild(fruit_1_in_jug);
		fruit_1_in_jug.animate(new long[]{100}, new int[]{0});
		fruit_1_in_jug.setAlpha(0);
		
		fruit_2_in_jug = new AnimatedSprite(65, 280, 390, 446,	FruitesRegion, ResMgr().vbom);
		attachChild(fruit_2_in_jug);
		fruit_2_in_jug.animate(new long[]{100}, new int[]{1});
		fruit_2_in_jug.setAlpha(0);
		
		fruit_3_in_jug = new AnimatedSprite(65, 280, 390, 446,	FruitesRegion, ResMgr().vbom);
		attachChild(fruit_3_in_jug);
		fruit_3_in_jug.animate(new long[]{100}, new int[]{2});
		fruit_3_in_jug.setAlpha(0);
			
		fruit_4_in_jug = new AnimatedSprite(65, 280, 390, 446,	FruitesRegion, ResMgr().vbom);
		attachChild(fruit_4_in_jug);
		fruit_4_in_jug.animate(new long[]{100}, new int[]{3});
		fruit_4_in_jug.setAlpha(0);
	}
	
	/**
	 * Builds one hidden overlay on FruitesRegion, chosen by exact name; an unknown name creates
	 * nothing and leaves its field null. createJugMixing calls it once per name, and the handlers
	 * give each overlay its frames later.
	 */
	private void Animation(String animationName) 
	{
		if(animationName.equals("lemonAnim"))
        {
			lemon_AnimatedSprite = new AnimatedSprite(145, 190, 130, 123,FruitesRegion, ResourceManager.getInstance().vbom);
			this.attachChild(lemon_AnimatedSprite);
			lemon_AnimatedSprite.setVisible(false);
        }
        if(animationName.equals("lemonFallAnim"))
        {
        	lemon_fall_AnimatedSprite = new AnimatedSprite(170, 300, 74, 365,FruitesRegion, ResourceManager.getInstance().vbom);
			this.attachChild(lemon_fall_AnimatedSprite);
			lemon_fall_AnimatedSprite.setVisible(false);
        }
        if(animationName.equals("waterFallAnim"))
        {
        	water_fall_AnimatedSprite = new AnimatedSprite(170, 190, 47, 275,FruitesRegion, ResourceManager.getInstance().vbom);
			this.attachChild(water_fall_AnimatedSprite);
			water_fall_AnimatedSprite.setVisible(false);
        }
        
        if(animationName.equals("water_in_jug_Anim"))
        {
			water_in_jug__AnimatedSprite = new AnimatedSprite(84, 325, 307, 382,FruitesRegion, ResourceManager.getInstance().vbom);
			this.attachChild(water_in_jug__AnimatedSprite);
			water_in_jug__AnimatedSprite.setVisible(false);
        }
	}
	
	
	/**
	 * Shows the quit dialog: the backing layer returns to full scale and the panel grows from 0 to
	 * 1 while spinning two turns in 0.4 s. clearEntityModifiers drops any closing animation from
	 * the no button that is still running, so it can't shrink the panel again.
	 */
	public void appearDialog()
	{
        transImg.setScale(1);
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ParallelEntityModifier(
                new ScaleModifier(0.4f, 0,1),
                new RotationModifier(0.4f, 0, 720)
        ));
        // Front-to-back traversal checks later-registered areas first, so the yes and no buttons
        // get taps before the full-screen layer that swallows the rest.
        setOnAreaTouchTraversalFrontToBack();
        registerTouchArea(transImg);
        registerTouchArea(noButton);
        registerTouchArea(yesButton);
    }
	/**
	 * Builds the quit dialog on the HUD so it draws above the scene: a full-screen layer holds the
	 * panel, which holds the yes and no buttons, with child positions relative to their parent.
	 * The layer and panel start at scale 0 until appearDialog opens them.
	 */
	private void dialog()
	{
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// swallows touches behind the dialog
				if (pSceneTouchEvent.isActionDown())
                {
                }

				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom)
       {
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			if (pSceneTouchEvent.isActionDown())
               {
				// Yes ends the process outright.
				System.exit(0);
               }

			return true;
		}
      };
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			if (pSceneTouchEvent.isActionDown())
            {
            	// No plays the opening animation in reverse and hides the layer at once without
            	// waiting for the 0.4 s shrink; the three touch areas stay registered.
            	dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 720, 0)));
            	transImg.setScale(0);
            }

		return true;
		}
	};
	dialog.attachChild(noButton);
	noButton.animate(new long[]{1}, new int[]{0});
	
	}
	
	
}
