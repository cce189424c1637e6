/*
 * Keeps the current scene and switches to a new one: each create method builds a fresh scene
 * instance, runs that scene's own setup method, then hands it to the engine. No scene is reused,
 * so going back to a scene rebuilds it from scratch. ResourceManager.prepareManager must have run
 * first, because setScene takes the engine from there.
 */
package com.velvatec.fruity.lemonade.maker.manager;

import com.velvatec.fruity.lemonade.maker.scene.CuttingLemon;
import com.velvatec.fruity.lemonade.maker.scene.DecoratingScene;
import com.velvatec.fruity.lemonade.maker.scene.JugMixing;
import com.velvatec.fruity.lemonade.maker.scene.MenuScene;
import com.velvatec.fruity.lemonade.maker.scene.PickLemonScene;
import com.velvatec.fruity.lemonade.maker.scene.SplashScene;

import org.andengine.entity.scene.Scene;

/** Builds each scene through its own create method and shows it. The HUD is left as it is. */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Kept beside the engine so the back key and the tests can ask which scene is showing.
	 */
	private Scene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Every create method runs the scene's setup before calling this, so the engine is never
	 * handed a half-built scene.
	 */
	private void setScene(Scene scene) {
		currentScene = scene;
		ResourceManager.getInstance().engine.setScene(scene);
	}

	public void createSplashScene() {
		SplashScene scene = new SplashScene();
		scene.createScene();
		setScene(scene);
	}

	public void createMenuScene() {
		MenuScene scene = new MenuScene();
		scene.createMenuScene();
		setScene(scene);
	}

	public void createPickLemonScene() {
		PickLemonScene scene = new PickLemonScene();
		scene.createPickLemon();
		setScene(scene);
	}

	public void createCuttingLemonScene() {
		CuttingLemon scene = new CuttingLemon();
		scene.create_CuttingLemon();
		setScene(scene);
	}

	public void createJugMixingScene() {
		JugMixing scene = new JugMixing();
		scene.createJugMixing();
		setScene(scene);
	}

	public void createDecoratingScene() {
		DecoratingScene scene = new DecoratingScene();
		scene.createDecorating();
		setScene(scene);
	}
}
