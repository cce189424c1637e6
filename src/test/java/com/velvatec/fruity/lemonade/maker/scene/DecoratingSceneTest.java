/*
 * Checks the decorating scene's four category panels and its next arrow. Each category button
 * slides a panel up to y 220 and hides the arrow. An icon tap then applies that item and sends the
 * panel down to 810, and the arrow finally swaps the categories for the final buttons.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvatec.fruity.lemonade.maker.Game;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecoratingSceneTest {
	private Game game;
	private DecoratingScene scene;

	@Before
	public void openTheScene() {
		game = new Game();
		SceneManager.getInstance().createJugMixingScene();
		SceneManager.getInstance().createDecoratingScene();
		scene = (DecoratingScene) game.scene();
		// 2.5 seconds for the scene's opening motion before any tap.
		game.idle(2.5);
	}

	/** Taps a category button, checks that its panel opened over the hidden arrow, then taps an icon in it. */
	private void choose(float buttonX, AnimatedSprite panel, float iconX, float iconY) {
		game.tap(buttonX, 120);
		game.idle(0.6);
		assertEquals(220, panel.getY(), 0);
		assertEquals(0, scene.next_arrow.getScaleX(), 0);
		game.tap(iconX, iconY);
		game.idle(0.6);
		assertEquals(810, panel.getY(), 0);
		assertEquals(1, scene.next_arrow.getScaleX(), 0);
	}

	@Test
	public void eachCategoryPanelSetsItsItemThenTheNextArrowBringsTheFinalButtons() throws Exception {
		// The icon taps pick a frame in each category: background 2, glass 19, straw 30 and
		// topping 31. The topping is the second eating element, and choosing it makes it visible.
		choose(56, scene.bg_itemHolder, 335, 311);
		assertEquals(2, scene.bg_AnimatedSprite.getCurrentTileIndex());
		choose(175, scene.glass_itemHolder, 165, 456);
		assertEquals(19, shown("glass_AnimatedSprite"));
		choose(295, scene.straw_itemHolder, 320, 461);
		assertEquals(30, shown("straw_AnimatedSprite"));
		choose(415, scene.topping_itemHolder, 165, 311);
		AnimatedSprite topping = (AnimatedSprite) scene.Eating_Element_ArrayList.get(1);
		assertTrue(topping.isVisible());
		assertEquals(31, topping.getCurrentTileIndex());

		// The arrow builds the four final buttons on the tap, hides the basket and moves the
		// background button down to 810.
		game.tap(400, 726);
		assertNotNull(scene.save_btn);
		assertNotNull(scene.mail_btn);
		assertNotNull(scene.eating_btn);
		assertNotNull(scene.more_btn);
		assertFalse(scene.basket.isVisible());
		assertEquals(810, scene.bg_btn.getY(), 0);
	}

	@Test
	public void theNextArrowCannotBeTappedWhileAPanelIsOpen() {
		game.tap(56, 120);
		game.idle(0.6);
		// With a panel open the arrow is at scale 0, so this tap builds nothing.
		game.tap(400, 726);
		assertNull(scene.save_btn);
	}

	/** The frame that one of the scene's private sprites shows. */
	private int shown(String sprite) throws ReflectiveOperationException {
		// The glass and straw sprites are private, so their frame is read by reflection.
		Field field = DecoratingScene.class.getDeclaredField(sprite);
		field.setAccessible(true);
		return ((AnimatedSprite) field.get(scene)).getCurrentTileIndex();
	}
}
