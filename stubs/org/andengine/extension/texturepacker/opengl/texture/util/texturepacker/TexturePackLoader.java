// Stand-in for AndEngine's TexturePacker extension loader: parses a TexturePacker XML (the texture's file and its
// regions by id) from the assets and reads the texture's image, so a missing or malformed pack fails here.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, String pAssetPath) {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final BitmapTextureAtlas[] texture = new BitmapTextureAtlas[1];
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) {
					if (pQualifiedName.equals("texture")) {
						// This stub ignores the texture element's filter, wrap and pixel-format
						// attributes, which AndEngine's parser reads.
						texture[0] = new BitmapTextureAtlas(number(pAttributes, "width"), number(pAttributes, "height"));
						BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture[0], pAssetManager,
								mAssetBasePath + pAttributes.getValue("file"), 0, 0);
					} else if (pQualifiedName.equals("textureregion")) {
						// This stub reads only each region's id, x, y, width and height, and
						// ignores rotation and trim, which AndEngine records.
						library.put(number(pAttributes, "id"), new TextureRegion(texture[0], number(pAttributes, "x"),
								number(pAttributes, "y"), number(pAttributes, "width"), number(pAttributes, "height")));
					}
				}
			});
		} catch (Exception e) {
			throw new TexturePackParseException("Cannot load " + mAssetBasePath + pAssetPath, e);
		}
		if (texture[0] == null) {
			throw new TexturePackParseException("No texture in " + mAssetBasePath + pAssetPath, null);
		}
		return new TexturePack(library);
	}

	private static int number(Attributes pAttributes, String pName) {
		return Integer.parseInt(pAttributes.getValue(pName));
	}
}
