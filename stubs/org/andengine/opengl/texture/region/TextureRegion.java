// Stand-in for AndEngine's TextureRegion: a rectangle of a texture. Nothing is drawn here, so the rectangle is not kept.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
	}
}
