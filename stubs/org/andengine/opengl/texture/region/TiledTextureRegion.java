// Stand-in for AndEngine's TiledTextureRegion: regions of one texture, one per tile, in order.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, TextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public TextureRegion getTextureRegion(int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
