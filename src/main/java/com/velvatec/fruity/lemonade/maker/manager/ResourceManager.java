package com.velvatec.fruity.lemonade.maker.manager;

import com.velvatec.fruity.lemonade.maker.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds what every scene needs (the activity, the engine, the vertex buffer manager) and loads the scenes' textures
 * from the assets.
 */
public class ResourceManager {
	/**
	 * One manager for the whole game, filled once by prepareManager.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public MainActivity activity;
	public Engine engine;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before any scene is built, since the scenes take the activity, engine and vbom from
	 * here. onCreateResources does this first.
	 */
	public static void prepareManager(Engine engine, MainActivity activity, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().vbom = vbom;
	}

	/** Loads one image into a width x height atlas and returns its region. */
	public TextureRegion getSimpleRegion(int width, int height, String path) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height);
		// A path missing from the assets throws here, at load time.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity.getAssets(), path, 0, 0);
	}

	/**
	 * Loads the TexturePacker pack folder + xml and returns its first count regions as tiles, in id order. The int[]
	 * that the scenes pass is not needed for that.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xml, int[] frames, int count) {
		TexturePack pack = new TexturePackLoader(folder).loadFromAsset(activity.getAssets(), xml);
		TextureRegion[] regions = new TextureRegion[count];
		// Takes regions 0 to count - 1. Asking for more regions than the pack holds fails, as six
		// from a five-region pack does.
		for (int i = 0; i < count; i++) {
			regions[i] = pack.getTexturePackTextureRegionLibrary().get(i);
		}
		return new TiledTextureRegion(regions);
	}
}
