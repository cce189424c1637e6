/*
 * Checks that a TexturePacker pack gives exactly as many tiles as asked for, and that missing art
 * throws as soon as it is loaded.
 */
package com.velvatec.fruity.lemonade.maker.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.velvatec.fruity.lemonade.maker.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	@Test
	public void packsGiveTheirFirstRegionsAsTilesAndMissingArtFailsAtLoad() {
		new Game();
		ResourceManager resources = ResourceManager.getInstance();
		assertEquals(5, resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5).getTileCount());
		assertEquals(2, resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 2).getTileCount());
		// The dialog pack holds five regions, so asking for a sixth fails.
		assertThrows(RuntimeException.class, () -> resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 6));
		// A missing pack xml or image fails inside the call itself rather than later, when it
		// would be drawn.
		assertThrows(RuntimeException.class, () -> resources.getAnimatedRegion("gfx/dialogue/", "missing.xml", new int[1], 1));
		assertThrows(RuntimeException.class, () -> resources.getSimpleRegion(480, 800, "gfx/scene_splash/missing.png"));
	}
}
