/*
 * Loads images by id from loose files under a pack folder and caches them in two tables, one for
 * the plain image and one for a greyscale copy. Each id and type is read from disk at most once.
 * getPackName chooses the folder from each pack's start id, and getImageId maps a file name back
 * to its id. The static offsets hold the camera shift that the map code writes.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.ralmenix.Particle.MyParticleEffectData;

/**图片资源: 图片放在 imageAll/分包名/文件名, 用到时载入一次*/
public class Tools implements GameConstant {
	//镜头偏移
	public static float setOffX, setOffY;
	//[0]原图 [1]灰图
	private static TextureAtlas.AtlasRegion[][] images = new TextureAtlas.AtlasRegion[2][IMG_LEN];

	/**isDebug: 粒子图片不走打包的图集, 直接读散图*/
	public static void initTools(boolean isDebug) {
		MyParticleEffectData.isDebug = isDebug;
	}

	public static TextureAtlas.AtlasRegion getImage(int id) {
		return getImage(id, 0);
	}

	/**type: 0原图, 1灰图*/
	public static TextureAtlas.AtlasRegion getImage(int id, int type) {
		// A null slot means the image is not loaded yet. The grey copy is built from its own read
		// of the file, not from the cached plain image.
		if (images[type][id] == null) {
			Pixmap pixmap = new Pixmap(Gdx.files.internal("imageAll/" + getPackName(id) + "/" + imageNameStr[id]));
			if (type == 1) {
				Color color = new Color();
				for (int x = 0; x < pixmap.getWidth(); x++) {
					for (int y = 0; y < pixmap.getHeight(); y++) {
						Color.rgba8888ToColor(color, pixmap.getPixel(x, y));
						// Weighted luma that keeps alpha: pure red (1, 0, 0) becomes grey 0.299.
						float grey = color.r * 0.299f + color.g * 0.587f + color.b * 0.114f;
						pixmap.drawPixel(x, y, Color.rgba8888(grey, grey, grey, color.a));
					}
				}
			}
			images[type][id] = new TextureAtlas.AtlasRegion(new Texture(pixmap), 0, 0, pixmap.getWidth(), pixmap.getHeight());
			// Released once the Texture constructor has uploaded its pixels.
			pixmap.dispose();
		}
		return images[type][id];
	}

	public static TextureAtlas.AtlasRegion loadMyAtlsRegion(int id) {
		return getImage(id);
	}

	/**图片所在的分包: packNameStr中起始id不大于id的最后一包*/
	public static String getPackName(int id) {
		// Rows are scanned without a break, so the last row whose start id ([i][0]) is at most id
		// supplies the folder ([i][2]). With starts 0, 50 and 120, id 70 ends on the second row.
		// This relies on the start ids being in ascending order.
		String name = packNameStr[0][2];
		for (int i = 0; i < packNameStr.length; i++) {
			if (id >= Integer.parseInt(packNameStr[i][0])) {
				name = packNameStr[i][2];
			}
		}
		return name;
	}

	public static int getImageId(String fileName) {
		for (int i = 0; i < imageNameStr.length; i++) {
			if (imageNameStr[i].equals(fileName)) {
				return i;
			}
		}
		// Returns -1 when no name matches; with duplicate names, the lowest id wins.
		return -1;
	}
}
