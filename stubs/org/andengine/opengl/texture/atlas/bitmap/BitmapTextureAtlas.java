// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size that regions are placed on.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
