// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {
	private final SparseArray<TextureRegion> mTextureRegions = new SparseArray<TextureRegion>();

	void put(int pId, TextureRegion pTextureRegion) {
		mTextureRegions.put(pId, pTextureRegion);
	}

	/** Fails for an id that the pack does not hold. */
	public TextureRegion get(int pId) {
		// AndEngine gives null for an unknown id.
		final TextureRegion textureRegion = mTextureRegions.get(pId);
		if (textureRegion == null) {
			throw new IllegalArgumentException("No region with id " + pId);
		}
		return textureRegion;
	}
}
