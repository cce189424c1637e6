/*
 * Shows a full-screen splash image and, four seconds after createScene, asks SceneManager to build
 * the menu scene.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	Sprite Bg;
	private TextureRegion bgRegion;

	private static SplashScene instance;

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {
		// Calls the activity's admobInterstial first, as PickLemonScene also does when it is
		// built.
		ResourceManager.getInstance().activity.admobInterstial();		
		splashBg();	
		moveToMenuScreen();
	}
	
	private void moveToMenuScreen() {
		// Switch to the menu after four seconds
		 registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {
             public void onTimePassed(final TimerHandler pTimerHandler) {
                     // The timer unregisters itself in its callback, so the menu is created once
                     // rather than every four seconds.
                     unregisterUpdateHandler(pTimerHandler);					
					 SceneManager.getInstance().createMenuScene();
             }
		 }));
	}	
	private void splashBg() {	
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_splash/splash.png");
		// Splash
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}
	

}
