/*
 * Builds and runs a two-stage drink-decorating screen on an AndEngine scene. createDecorating must
 * run first: it loads the texture regions, sets the static instance and builds every sprite in a
 * fixed order, because later touch handlers use fields that earlier steps fill. In the first
 * stage, four bouncing main buttons each slide up a 2x2 icon panel, and an icon tap sets the
 * matching frame on the background, glass, straw or topping sprite. The next arrow then swaps in
 * save, share, eat and more buttons, which capture the screen to files or launch outside
 * activities. appearDialog shows a confirm dialog whose yes button returns to the menu scene and
 * whose no button ends the process.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class DecoratingScene extends Scene
{

/**
 * The four first-stage buttons; each opens one icon panel and is switched off while a panel is
 * open.
 */
AnimatedSprite bg_btn,	cup_btn,	straw_btn,	topping_btn;


/**
 * Full-screen background; its frame, 1 to 4, records the chosen background.
 */
AnimatedSprite bg_AnimatedSprite;
/**
 * Drawn over the glass area with frame 35, in the same box as the glass sprite.
 */
AnimatedSprite glass_cover;
/**
 * Glass sprite; frames 17 to 20 show the chosen glass.
 */
private AnimatedSprite glass_AnimatedSprite;
TiledTextureRegion decorationRegion,dialogueRegion;
/**
 * Topping sprite; hidden until a topping icon picks frame 31 to 34.
 */
private AnimatedSprite topping_AnimatedSprite;
/**
 * Straw sprite; frames 27 to 30 show the chosen straw.
 */
private AnimatedSprite straw_AnimatedSprite;
AnimatedSprite Selected_topping;
/**
 * Set by createDecorating, so getInstance returns null before the first build and the latest built
 * scene after it.
 */
public static DecoratingScene instance;

/**
 * Holds the four icon panels so one loop can park them all below the screen.
 */
ArrayList< Sprite> item_Holder_ArrayList	=new ArrayList<Sprite>();
/**
 * Holds the four main buttons so the next arrow can move them all off screen together.
 */
ArrayList< Sprite> Main_btn_ArrayList		=new ArrayList<Sprite>();
/**
 * Holds the topping and flavor sprites, which are hidden once the eating snapshot has been
 * written.
 */
ArrayList< Sprite> Eating_Element_ArrayList	=new ArrayList<Sprite>();

/**
 * next_arrow is shown only after an icon has been picked; the four panels start below the
 * 800-pixel screen at y 810.
 */
AnimatedSprite next_arrow,bg_itemHolder,glass_itemHolder,straw_itemHolder,topping_itemHolder;
AnimatedSprite bg_1_icon,bg_2_icon,bg_3_icon,bg_4_icon;
AnimatedSprite glass_1_icon,glass_2_icon,glass_3_icon,glass_4_icon;
AnimatedSprite straw_1_icon,straw_2_icon,straw_3_icon,straw_4_icon;
AnimatedSprite basket;
AnimatedSprite topping_1_icon,topping_2_icon,topping_3_icon,topping_4_icon;
/**
 * Source of the flavor index that picks the frame of the selected-flavor sprite.
 */
JugMixing jugMixing;
/**
 * Second-stage buttons; they stay null until the next arrow is tapped and eating_sprites creates
 * them.
 */
AnimatedSprite save_btn, mail_btn, eating_btn, more_btn;
Sprite fruit_in_glass;
private AnimatedSprite SelectedFlavor_AnimatedSprite;
public String selected;
int click;
/**
 * Set to 1 when the eat button's timer fires.
 */
int eatCount;


/**
 * Builds the whole screen. The order of calls matters: straw and glass sprites exist before the
 * icon handlers that change them, and jugMixing is set before the SelectedFlavorAnim branch reads
 * it. Scene children draw in attach order, so the background goes at the back, and the arrow,
 * basket and dialog are added last.
 */
public void createDecorating()
{

	ResourceManager.getInstance().activity.admobInterstial();
	// Every sprite except the dialog sprites shares this region; they differ only by the frame
	// index passed to animate.
	decorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/","Decorating_tp.xml", new int[] { 0 }, 36);
	dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml", new int[] { 0 }, 5);

	instance=this;
	// Must be assigned before Animation("SelectedFlavorAnim"), which reads jugMixing.click.
	jugMixing=JugMixing.getInstance();

	// With binding on action down, move and up events keep going to the area that took the down,
	// even if the finger leaves it.
	this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	
	this.setTouchAreaBindingOnActionDownEnabled(true);
	this.setTouchAreaBindingOnActionMoveEnabled(true);
	// Front-to-back traversal checks the most recently registered touch areas first;
	// unregister_all_btn and register_all_btn switch this back and forth.
	this.setOnAreaTouchTraversalFrontToBack();
	bg();
	
		
		Animation("strawAnim");
	
		Animation("glassAnim");

	Main_btns();
	
		bg_icons();
	
		glass_icons();
	
		straw_icons();
	
		topping_icons();
	
		Animation("SelectedFlavorAnim");    //SELECTED FLAVOR FOR GLASS
		
		Animation("toppingAnim");
	
		Basket();
	NextArrow();
	dialog(); 
}
	
	/**
	 * Returns null until createDecorating has run.
	 */
	public static DecoratingScene getInstance()
	{
		return instance;
	}

	private void bg() 
	{
		// Covers the whole 480x800 layout at the origin, behind everything else in this scene.
		bg_AnimatedSprite=new AnimatedSprite(0, 0, 480,800, decorationRegion, ResourceManager.getInstance().vbom);
		// A one-entry frame array holds a single fixed frame; here frame 1 is the default
		// background. The same idiom sets static frames throughout.
		bg_AnimatedSprite.animate(new long[]{100},new int[]{1});
		this.attachChild(bg_AnimatedSprite);
	}
	
	private void Basket()
	{

		// Sits in the bottom-left corner at y 700 with frame 0; the next arrow hides it.
		basket = new AnimatedSprite(0, 700, 89, 89, decorationRegion, ResMgr().vbom);
		attachChild(basket);
		basket.animate(new long[]{1},new int[]{0});
	}
	private void NextArrow()
	{

		// Moves the screen from picking parts to the save, share, eat and more stage.
		next_arrow = new AnimatedSprite(380, 670, 101, 112, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)

			{
				if (pSceneTouchEvent.isActionDown())
				{
					
					// This also shrinks the arrow to scale 0, so it vanishes and cannot be tapped
					// again until register_all_btn restores it.
					unregister_all_btn();
					// y 810 lies just below the 800-pixel layout, which parks the panels out of
					// sight.
					for (int i = 0; i < item_Holder_ArrayList.size(); i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					for (int i = 0; i < Main_btn_ArrayList.size(); i++)
					{
						Main_btn_ArrayList.get(i).setPosition(30, 810);
					}
				
				
					// Creates a fresh set of second-stage buttons on each tap.
					eating_sprites();
					basket.setVisible(false);
					// The click sound plays unless the stored soundInfo is 1; a missing value
					// reads as 0, so sound is on by default.
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}
				return true;				
			};
		};
		this.attachChild(next_arrow);
	    // Starts at scale 0, so it only appears once an icon tap calls register_all_btn.
	    next_arrow.setScale(0);
		this.registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{1},new int[]{26});
		// The loop overrides the x of 380 from the constructor and swings the arrow between x 330
		// and 360, taking 0.3 s out and 0.7 s back.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f,330, 360),new MoveXModifier(0.7f,360, 330))));
		
	}
	/**
	 * Runs while a panel is open, so a second panel cannot be opened on top of it; it also hides
	 * the next arrow.
	 */
	private void unregister_all_btn()
	{
		this.unregisterTouchArea(bg_btn);
		this.unregisterTouchArea(cup_btn);
		this.unregisterTouchArea(straw_btn);
		this.unregisterTouchArea(topping_btn);
		this.setOnAreaTouchTraversalBackToFront();
		next_arrow.setScale(0);
	}
	/**
	 * Reverse of unregister_all_btn; every icon tap calls it to re-enable the main buttons and
	 * show the next arrow.
	 */
	private void register_all_btn()
	{
		this.registerTouchArea(bg_btn);
		this.registerTouchArea(cup_btn);
		this.registerTouchArea(straw_btn);
		this.registerTouchArea(topping_btn);
		this.setOnAreaTouchTraversalFrontToBack();
		next_arrow.setScale(1);
	}
	private void Main_btns()
	{

		// Created off screen at x -200; the delayed move below slides it in.
		bg_btn = new AnimatedSprite(-200, 65, 110, 110, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)

			{
				if (pSceneTouchEvent.isActionDown())
				{
					// The slide starts before the loop parks every panel at y 810. The modifier
					// sets this panel's y again on each update, so only the other three panels
					// stay hidden.
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810, 220));
					unregister_all_btn();
					for (int i = 0; i < item_Holder_ArrayList.size(); i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}
				return true;				
			};

		};
		this.attachChild(bg_btn);
		// The main buttons use frames 5, 6, 7 and 8, written here as 4+1 through 7+1.
		bg_btn.animate(new long[]{100},new int[]{4+1});
		this.registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		
		// Waits 1 s, then bounces in from x -200 to x 1 over 0.5 s. The other buttons wait 1.3,
		// 1.6 and 1.9 s and land at 120, 240 and 360, so they arrive one after another.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new MoveXModifier(0.5f,bg_btn.getX(),1, EaseBounceOut.getInstance())));
		// Pulses for as long as the sprite lives, 1.0 to 0.9 and back each second.
		bg_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));
		
		
		
		
		cup_btn = new AnimatedSprite(-200, 65, 110, 110, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					// Unregisters before starting the slide, which is the opposite order to
					// bg_btn; both orders give the same result.
					unregister_all_btn();
					glass_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810, 220));
					for (int i = 0; i < item_Holder_ArrayList.size(); i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

					
				}
				return true;				
			};
			
		};
		this.attachChild(cup_btn);
		this.registerTouchArea(cup_btn);
		cup_btn.animate(new long[]{100},new int[]{5+1});
		Main_btn_ArrayList.add(cup_btn);
		
		cup_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),new MoveXModifier(0.5f,cup_btn.getX(),120, EaseBounceOut.getInstance())));
		cup_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));



		straw_btn = new AnimatedSprite(-200, 65, 110, 110, decorationRegion, ResMgr().vbom) 
		{

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					
					unregister_all_btn();
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810, 220));
					for (int i = 0; i < item_Holder_ArrayList.size(); i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

					
				}
				return true;
				
			};
			
		};
		this.attachChild(straw_btn);
		this.registerTouchArea(straw_btn);
		straw_btn.animate(new long[]{100},new int[]{6+1});
		Main_btn_ArrayList.add(straw_btn);
		
		straw_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),new MoveXModifier(0.5f,straw_btn.getX(),240, EaseBounceOut.getInstance())));
		straw_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));

		
		
		topping_btn = new AnimatedSprite(-200, 65, 110, 110, decorationRegion, ResMgr().vbom) 
		{

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					unregister_all_btn();
					topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,810, 220));
					for (int i = 0; i < item_Holder_ArrayList.size(); i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

					
				}
				return true;
				
			};
			
		};
		this.attachChild(topping_btn);
		this.registerTouchArea(topping_btn);
		topping_btn.animate(new long[]{100},new int[]{7+1});
		Main_btn_ArrayList.add(topping_btn);
		
		topping_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),new MoveXModifier(0.5f,topping_btn.getX(),360, EaseBounceOut.getInstance())));
		topping_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));
		
		
		
		
	}

	private void bg_icons()
	{
		// A 430x344 panel on the hud, parked below the screen; all four panels use frame 25.
		bg_itemHolder = new AnimatedSprite(30,810, 430,344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		item_Holder_ArrayList.add(bg_itemHolder);
		bg_itemHolder.animate(new long[]{100},new int[]{25});


		// Icon coordinates are local to the panel and form a 2x2 grid at (80,26), (260,26),
		// (80,176) and (260,176). The icons are registered as touch areas of this scene even
		// though they are children of a hud panel.
		bg_1_icon = new AnimatedSprite(80, 26, 90, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					// Re-enables the main buttons and shows the next arrow before the panel
					// leaves.
					register_all_btn();
					// Each background icon shows the same frame it sets on the background, 1 to 4,
					// so the picked picture matches the full-size one.
					bg_AnimatedSprite.animate(new long[]{200},new int[]{1});
					// Slides the panel from y 150 down to 810, out of view, over 0.5 s.
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

					
				}
				return true;				
			};
		};
		bg_itemHolder.attachChild(bg_1_icon);
		this.registerTouchArea(bg_1_icon);
		bg_1_icon.animate(new long[]{100},new int[]{1});
		
		
		
		
		
		
		bg_2_icon = new AnimatedSprite(260, 26, 90, 130, decorationRegion, ResMgr().vbom) 
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					register_all_btn();
					bg_AnimatedSprite.animate(new long[]{200},new int[]{2});
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}
				return true;				
			};
		};
		bg_itemHolder.attachChild(bg_2_icon);
		this.registerTouchArea(bg_2_icon);
		bg_2_icon.animate(new long[]{100},new int[]{2});


		bg_3_icon = new AnimatedSprite(80, 176, 90, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					
					register_all_btn();
					bg_AnimatedSprite.animate(new long[]{200},new int[]{3});
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

					
				}
				return true;				
			};
		};
		bg_itemHolder.attachChild(bg_3_icon);
		this.registerTouchArea(bg_3_icon);
		bg_3_icon.animate(new long[]{100},new int[]{3});

		
		
		
		bg_4_icon = new AnimatedSprite(260, 176, 90, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{			
				if (pSceneTouchEvent.isActionDown())
				{
					register_all_btn();
					bg_AnimatedSprite.animate(new long[]{200},new int[]{4});
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}
				return true;				
			};
		};
		bg_itemHolder.attachChild(bg_4_icon);
		this.registerTouchArea(bg_4_icon);
		bg_4_icon.animate(new long[]{100},new int[]{4});
		
	}
	
	private void glass_icons()
	{
		// glass Icon
		glass_itemHolder = new AnimatedSprite(30,810, 430,344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(glass_itemHolder);
		item_Holder_ArrayList.add(glass_itemHolder);
		glass_itemHolder.animate(new long[]{100},new int[]{25});

		glass_1_icon = new AnimatedSprite(85, 36, 100, 120, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					register_all_btn();
					// The icon frame and the glass frame are the same number, so what the player
					// taps is what the glass shows.
					glass_AnimatedSprite.animate(new long[]{200},new int[]{17});
					glass_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}

				return true;
				
			};
		};
		glass_itemHolder.attachChild(glass_1_icon);
		this.registerTouchArea(glass_1_icon);
		glass_1_icon.animate(new long[]{100},new int[]{17});
		
		
		
		
		glass_2_icon = new AnimatedSprite(250, 36, 100, 120, decorationRegion, ResMgr().vbom) 
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					register_all_btn();
					glass_AnimatedSprite.animate(new long[]{200},new int[]{18});
					glass_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					
				}
				return true;
				
			};
			
		};
		glass_itemHolder.attachChild(glass_2_icon);
		this.registerTouchArea(glass_2_icon);
		glass_2_icon.animate(new long[]{100},new int[]{18});

		
		
		glass_3_icon = new AnimatedSprite(85, 176, 100, 120, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					glass_AnimatedSprite.animate(new long[]{200},new int[]{19});
					glass_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}

				return true;
				
			};
		};
		glass_itemHolder.attachChild(glass_3_icon);
		this.registerTouchArea(glass_3_icon);
		glass_3_icon.animate(new long[]{100},new int[]{19});


		glass_4_icon = new AnimatedSprite(250, 176, 100, 120, decorationRegion, ResMgr().vbom) 
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) 
				{
					register_all_btn();
					glass_AnimatedSprite.animate(new long[]{200},new int[]{20});
					glass_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}
				return true;
				
			};
		};
		glass_itemHolder.attachChild(glass_4_icon);
		this.registerTouchArea(glass_4_icon);
		glass_4_icon.animate(new long[]{100},new int[]{20});
		
		
		


	}

	private void straw_icons()
	{
		// straw Icon
		straw_itemHolder = new AnimatedSprite(30,810, 430,344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(straw_itemHolder);
		item_Holder_ArrayList.add(straw_itemHolder);
		straw_itemHolder.animate(new long[]{100},new int[]{25});


		straw_1_icon = new AnimatedSprite(65, 36, 100, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					straw_AnimatedSprite.animate(new long[]{200},new int[]{27});

					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}

				return true;
				
			};
		};
		straw_itemHolder.attachChild(straw_1_icon);
		this.registerTouchArea(straw_1_icon);
		straw_1_icon.animate(new long[]{100},new int[]{27});
		
		
		
		straw_2_icon = new AnimatedSprite(240, 36, 100, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					straw_AnimatedSprite.animate(new long[]{200},new int[]{28});

					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}

				return true;
				
			};
		};
		straw_itemHolder.attachChild(straw_2_icon);
		this.registerTouchArea(straw_2_icon);
		straw_2_icon.animate(new long[]{100},new int[]{28});
		
		
		straw_3_icon = new AnimatedSprite(65, 176, 100, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	 float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					straw_AnimatedSprite.animate(new long[]{200},new int[]{29});

					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

				}

				return true;
				
			};
		};
		straw_itemHolder.attachChild(straw_3_icon);
		this.registerTouchArea(straw_3_icon);
		straw_3_icon.animate(new long[]{100},new int[]{29});
		
		straw_4_icon = new AnimatedSprite(240, 176, 100, 130, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					straw_AnimatedSprite.animate(new long[]{200},new int[]{30});
					straw_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));

					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					
				}

				return true;
				
			};
		};
		straw_itemHolder.attachChild(straw_4_icon);
		this.registerTouchArea(straw_4_icon);
		straw_4_icon.animate(new long[]{100},new int[]{30});

	}


private void topping_icons()
{
	// topping Icon
	topping_itemHolder = new AnimatedSprite(30,810, 430,344, decorationRegion, ResMgr().vbom);
	ResourceManager.getInstance().activity.hud.attachChild(topping_itemHolder);
	item_Holder_ArrayList.add(topping_itemHolder);
	topping_itemHolder.animate(new long[]{100},new int[]{25});

	
	topping_1_icon = new AnimatedSprite(90, 46, 90, 90, decorationRegion, ResMgr().vbom) {
		public boolean onAreaTouched(	 TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			if (pSceneTouchEvent.isActionDown())
			{
				register_all_btn();
				// The topping sprite is created hidden, so the first topping pick is also what
				// makes it appear.
				topping_AnimatedSprite.setVisible(true);
				topping_AnimatedSprite.animate(new long[]{10},new int[]{31});
				topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
				{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
				}					
			}
			return true;
			
		};
	};
	topping_itemHolder.attachChild(topping_1_icon);
	this.registerTouchArea(topping_1_icon);
	topping_1_icon.animate(new long[]{100},new int[]{31});

	
	
	
	
	
	
	
	topping_2_icon = new AnimatedSprite(245, 46, 90, 90, decorationRegion, ResMgr().vbom) {
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			if (pSceneTouchEvent.isActionDown()) 
			{
				register_all_btn();
				topping_AnimatedSprite.setVisible(true);
				topping_AnimatedSprite.animate(new long[]{10},new int[]{32});
				topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
				{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
				}					

			}
			return true;
			
		};
	};
	topping_itemHolder.attachChild(topping_2_icon);
	this.registerTouchArea(topping_2_icon);
	topping_2_icon.animate(new long[]{100},new int[]{32});
	
	
	
	topping_3_icon = new AnimatedSprite(90, 200, 90, 90, decorationRegion, ResMgr().vbom) {
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) 
			{
				register_all_btn();
				topping_AnimatedSprite.setVisible(true);
				topping_AnimatedSprite.animate(new long[]{10},new int[]{33});
				topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
				if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
				{
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
				}					

			}
			return true;
			
		};
	};
	topping_itemHolder.attachChild(topping_3_icon);
	this.registerTouchArea(topping_3_icon);
	topping_3_icon.animate(new long[]{100},new int[]{33});
	
	
	
	
	topping_4_icon = new AnimatedSprite(245, 200, 90, 90, decorationRegion, ResMgr().vbom) {
		public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			if (pSceneTouchEvent.isActionDown()) 
			{
					register_all_btn();
					topping_AnimatedSprite.setVisible(true);
					topping_AnimatedSprite.animate(new long[]{10},new int[]{34});
					topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,150,810));
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					

			}
			return true;
			
		};
	};
	topping_itemHolder.attachChild(topping_4_icon);
	this.registerTouchArea(topping_4_icon);
	topping_4_icon.animate(new long[]{100},new int[]{34});
	
	
}

	private void eating_sprites()
	{

		// Saves a snapshot of the finished drink to the Lemonade folder.
		save_btn = new AnimatedSprite(-200,65,125, 86, decorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}					
					// Frame 16 is the pressed look; the up event restores frame 15.
					save_btn.animate(new long[]{1},new int[]{16});
					// Runs the capture 0.5 s after the press; the handler unregisters itself, so
					// each press captures once.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							/* ------------ for capture image ------------------- */

							capture_image();
							/* ------------ for capture image END------------------- */

						}
					}));
					// The camera sound plays at the press, before the capture timer fires.
					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}					

				}
				
				if(pSceneTouchEvent.isActionUp())
				{
					save_btn.animate(new long[]{1},new int[]{15});
				}
				
	
				return true;
			};
		};
		this.attachChild(save_btn);
		this.registerTouchArea(save_btn);
		// The second-stage buttons slide in from x -200 over 1, 1.3, 1.6 and 1.9 s to x 1, 120,
		// 240 and 360, staggered by duration rather than by delay.
		save_btn.registerEntityModifier(new MoveXModifier(1, -200,1,EaseBounceInOut.getInstance()));
		save_btn.animate(new long[]{1},new int[]{15});
		
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));
		
		
		
		mail_btn = new AnimatedSprite(-200, 65, 125, 86,decorationRegion, ResMgr().vbom) 
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) 
				{
						if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
						{
							SoundClass.getInstance().next.seekTo(0);
							SoundClass.getInstance().next.play();
						}					
						// Frame 12 is the pressed look; frame 11 is the resting one.
						mail_btn.animate(new long[]{1},new int[]{12});	
						registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								// Shares the file that capture_image writes, so what gets sent is
								// the last saved snapshot.
								File lemonadeImage	= new	File(Environment.getExternalStorageDirectory() + "/Lemonade/Lemonade.png");
								Intent sendIntent 		= new Intent();
								sendIntent.setAction(Intent.ACTION_SEND);
								sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(lemonadeImage));
								sendIntent.setType("image/png");
								// Wraps the send intent in a chooser, so the user picks the app
								// that receives the PNG.
								ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent,"Picture Share"));
							}
						}));
				
				}
				if(pSceneTouchEvent.isActionUp())
				{mail_btn.animate(new long[]{1},new int[]{11});	}
				return true;	
				
			};

			
		};
		this.attachChild(mail_btn);
		this.registerTouchArea(mail_btn);
		mail_btn.animate(new long[]{1}, new int[]{11});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200,120,EaseBounceInOut.getInstance()));
		
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));
		
	
		
		
		
		
		
		
		// Takes the snapshot used by the eating screen, then clears the second-stage buttons away.
		eating_btn = new AnimatedSprite(-200,65, 125, 86,decorationRegion, ResMgr().vbom) 
		{
	    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    		{
	    			if (pSceneTouchEvent.isActionDown())
	    			{
	    					if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
	    					{
	    						SoundClass.getInstance().next.seekTo(0);
	    						SoundClass.getInstance().next.play();
	    					}					
	    					eating_btn.animate(new long[]{1},new int[]{10});
	    					// Unregistering at once keeps a second press from starting another
	    					// capture before this one's timer fires.
	    					unregisterTouchArea(eating_btn);
	    					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
	    						@Override
	    						public void onTimePassed(final TimerHandler pTimerHandler) {
	    							unregisterUpdateHandler(pTimerHandler);
	    							
	    							// Runs once, 0.5 s after the press, on the timer.
	    							eatCount=1;
	    							capture_image_Eating();
	    							ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
	    							// Moving the four buttons to (-1000,-1000) puts them far off
	    							// screen.
	    							save_btn.setPosition(-1000, -1000);
	    							mail_btn.setPosition(-1000,-1000);
	    							eating_btn.setPosition(-1000, -1000);
	    							more_btn.setPosition(-1000, -1000);
	    						
	    							}
	    					}));
	    	
	    			if(pSceneTouchEvent.isActionUp()){eating_btn.animate(new long[]{1},new int[]{9});  }
	    				}
	    			return true;		
			};			
		};
		this.attachChild(eating_btn);
		this.registerTouchArea(eating_btn);
		eating_btn.animate(new long[]{1}, new int[]{9});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200,240,EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));
	
		
		
		
		
		
		
		more_btn = new AnimatedSprite(-200, 65, 125, 86,decorationRegion, ResMgr().vbom)
		{
		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		 {
		 if (pSceneTouchEvent.isActionDown()) 
		 {
		 	if( ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
		 	{
		 		SoundClass.getInstance().next.seekTo(0);
		 		SoundClass.getInstance().next.play();
		 	}		
		 	// Frame 14 is the pressed look; frame 13 is the resting one.
		 	more_btn.animate(new long[]{1},new int[]{14});
		 	registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
			 		@Override
			 		public void onTimePassed(final TimerHandler pTimerHandler)
			 		{
			 			unregisterUpdateHandler(pTimerHandler);
				 	 
					 	// Tries the store app's own URI scheme first; if no activity can handle
					 	// it, the catch opens the same developer page in a web browser.
					 	try {ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://developer?id=Sample%20Studio&hl=en")));}
						catch (ActivityNotFoundException anfe)
						{
							ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en")));	
						}
					 	 
			 }
			}));
		}
		if(pSceneTouchEvent.isActionUp())
		{
			more_btn.animate(new long[]{1},new int[]{13});		 	  
		}
		return true;	
		 	
	 };
	 
	
	 };
	 this.attachChild(more_btn);
	 more_btn.animate(new long[]{1}, new int[]{13});
	 this.registerTouchArea(more_btn);
	 more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200,360,EaseBounceInOut.getInstance()));
	 more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),new ScaleModifier(0.5f,0.9f,1f))));
	
	}

	
	
	
	
	/* ==========================IMAGE CAPTURE CODE=========================================================*/


	/** ---------------------IMAGE CAPTURE CODE FOR EATING----------------------------*/

	public void capture_image_Eating()
	{
		// Captures the top part of the screen, for the eating screen, into EatingFolder.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Trims the height to about 77% of the screen; for example a 1280-pixel-high display gives
		// (int)(1280/1.3f) = (int)984.6 = 984.
		int screenHeight = (int) (dm.heightPixels/1.3f);
		int screenWidth = dm.widthPixels;
		
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();

		// mkdir creates only this one directory under external storage.
		File eatingFolder 		 = new File(Environment.getExternalStorageDirectory()+ "/EatingFolder");
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}
		// ScreenCapture reads pixels while it is being drawn, so it has to be attached to a drawn
		// tree; the capture happens on a later frame, not inside this call.
		ResourceManager.getInstance().activity.hud.attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight,eatingFolder.getAbsolutePath() + "/image_to_eat.png",new ScreenCapture.IScreenCaptureCallback()
		{
						@Override
						public void onScreenCaptured(String filePath) 
						{
							// Hides the topping and flavor sprites once the image is written, then
							// hands over to the activity's eating view.
							for (int i = 0; i < Eating_Element_ArrayList.size(); i++)
							{
								Eating_Element_ArrayList.get(i).setVisible(false);
							}
							
							ResourceManager.getInstance().activity.show_eating_xml();
						}

						@Override
						public void onScreenCaptureFailed(String filePath,Exception e) 
						{
							// A failed capture only shows a toast and leaves the eating sprites
							// visible.
							ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
						}
	

					});

	}
	
	
	
	
	
	
	
	
	/**--------------------IMAGE CAPTURE CODE FOR SAVING---------------------------------*/
	
	public void capture_image() {
		/* Take Screen Capture */
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(dm);


		// Unlike the eating capture, this one takes the full screen height.
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();

		// Written under external storage as Lemonade/Lemonade.png, the same path the share button
		// sends.
		File lemonadeFolder 		 = new File(Environment.getExternalStorageDirectory()+ "/Lemonade");
		if (!lemonadeFolder.exists()) {
			lemonadeFolder.mkdir();
		}
		ResourceManager.getInstance().activity.hud.attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight,lemonadeFolder.getAbsolutePath() + "/Lemonade.png",
				new ScreenCapture.IScreenCaptureCallback() 
				{
							@Override
							public void onScreenCaptured(String filePath) {
								
								// Success and failure each show only a toast; neither changes the
								// scene.
								ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in Lemonade Directory");
								
								
							}

							@Override
							public void onScreenCaptureFailed(String filePath,Exception e) {
								
								ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
								
								
							}
						});
		
		/* Over Take Screen Capture */

	
		
		

	}

	




	/* ==========================IMAGE CAPTURE CODE =========================================================*/
	


	private void Animation(String string) 
	{
		if(string.equals("glassAnim"))
		{
		glass_AnimatedSprite=new AnimatedSprite(50, 270, 381, 447, decorationRegion, ResourceManager.getInstance().vbom);

		glass_AnimatedSprite.animate(new long[]{100},new int[]{17});
		// The glass goes on the hud, while the straw and topping go on this scene; the yes
		// button's detachChildren on the hud removes it.
		ResourceManager.getInstance().activity.hud.attachChild(glass_AnimatedSprite);
		
		}
		
		
		
		
		if(string.equals("strawAnim"))
		{
		straw_AnimatedSprite=new AnimatedSprite(140, 150, 194,359, decorationRegion, ResourceManager.getInstance().vbom);
		straw_AnimatedSprite.animate(new long[]{100},new int[]{27});
		this.attachChild(straw_AnimatedSprite);
		
		}







		


		if(string.equals("toppingAnim"))
		{
		topping_AnimatedSprite=new AnimatedSprite(140, 238, 216, 131,decorationRegion, ResourceManager.getInstance().vbom);
		this.attachChild(topping_AnimatedSprite);
		topping_AnimatedSprite.setVisible(false);
		
		// Listed so capture_image_Eating can hide it after the eating snapshot.
		Eating_Element_ArrayList.add(topping_AnimatedSprite);
		
		}

		if(string.equals("SelectedFlavorAnim"))
		{
		
		glass_cover=new AnimatedSprite(50, 270, 381,447, decorationRegion, ResourceManager.getInstance().vbom);
		glass_cover.animate(new long[]{100},new int[]{35});
		this.attachChild(glass_cover);	

		
		// Offset 10 pixels right and 12 down from the glass cover, in a box the same size.
		SelectedFlavor_AnimatedSprite=new AnimatedSprite(60, 282, 381,447, decorationRegion, ResourceManager.getInstance().vbom);
		this.attachChild(SelectedFlavor_AnimatedSprite);	
		Eating_Element_ArrayList.add(SelectedFlavor_AnimatedSprite);
		
		// flavor frames follow the glass frames, offset by the flavor picked in the jug
		SelectedFlavor_AnimatedSprite.animate(new long[]{100},new int[]{20 + jugMixing.click});
		
		
		}
		
		

	}


	AnimatedSprite transImg;
	AnimatedSprite dialog;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;

	/**
	 * Shows the confirm dialog. The yes and no buttons are registered only here, so they ignore
	 * touches until this runs.
	 */
	public void appearDialog() {
		// Registered after the backdrop, so front-to-back traversal offers touches to yes and no
		// before the full-screen backdrop takes the rest.
		this.registerTouchArea(transImg);
		this.registerTouchArea(yesButton);
		this.registerTouchArea(noButton);
		// Scale 1 lets the backdrop cover the screen; dialog() left it at 0.
		transImg.setScale(1);
		// Clears any earlier pop so a repeated call starts the animation over.
		dialog.clearEntityModifiers();
		// Grows the dialog from 0 to full size while it turns two full circles, both over 0.4 s.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
		this.setOnAreaTouchTraversalFrontToBack();
		// Hides the activity's image view while the dialog is up.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	
	
	
	/**
	 * Builds the hidden confirm dialog once; appearDialog later shows it and makes it touchable.
	 */
	private void dialog()
	{

		// full-screen backdrop that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0, 0, 480, 800,dialogueRegion, ResMgr().vbom) 
		{
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
		 switch (pSceneTouchEvent.getAction()) {
		   case TouchEvent.ACTION_DOWN:
		    break;
		   case TouchEvent.ACTION_MOVE:
		    break;
		   case TouchEvent.ACTION_UP:
		   
		    break;
		   }
		 return true;
		}
		};
		
		// Lives on the hud at frame 4, starting at scale 0 so it is neither seen nor hit.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);
		
		/*
		 * dialog
		 */
		
		dialog = new AnimatedSprite(10,300, 460,317, dialogueRegion, ResMgr().vbom);
		// A child of the backdrop, so it stays hidden while the backdrop is at scale 0.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);
		
		
		// Coordinates are local to the dialog.
		yesButton = new AnimatedSprite(55, 155,174, 81, dialogueRegion, ResMgr().vbom) {
		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
		 {
		 if (pSceneTouchEvent.isActionDown()) 
		 {
			 // Detaching runs on the update thread so the hud's children are not changed while the
			 // engine walks them.
			 ResMgr().engine.runOnUpdateThread(new Runnable() {
			 @Override
			 public void run() {
			 // Removes every hud child, including the panels, the glass and this dialog.
			 ResMgr().activity.hud.detachChildren();
			    }
			});
			 // The image view is hidden only when the activity has one.
			 if (ResMgr().activity.img!=null) 
			 {
			 ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);  
			  }
			 SceneManager.getInstance().createMenuScene();
		   }
		 	return true;
		  }
		};
		
		
		
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155,174, 81, dialogueRegion, ResMgr().vbom) {
		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		 {
		 if (pSceneTouchEvent.isActionDown()) 
		 {
			 // Ends the whole process at once, without returning through any scene.
			 System.exit(0);
		 }
		 return true;
		 } 
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	
	}


	/**
	 * Short form of ResourceManager.getInstance(), used by most of the methods that build sprites.
	 */
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}
	
	
	
	
	
}
