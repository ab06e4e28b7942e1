/*
 * Loads one Spine skeleton from a JSON or binary file, using its sibling atlas and the scale in
 * scaleF. Any region missing from the atlas is drawn with a translucent 32x32 white placeholder. A
 * successful load sets skeletonData, skeleton, skeletonFile and lastModified, and saves the path
 * to preferences. The public timers are shared with MySpineRole.draw, which polls the file and
 * calls loadSkeleton again with reload set to true.
 */
package com.ralmenix.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ralmenix.esotericsoftware.spine.Skeleton;
import com.ralmenix.esotericsoftware.spine.SkeletonBinary;
import com.ralmenix.esotericsoftware.spine.SkeletonData;
import com.ralmenix.esotericsoftware.spine.SkeletonJson;

public class MySpineData {
	
	/**
	 * Seconds between file timestamp checks once a load succeeds.
	 */
	private static final float checkModifiedInterval = 0.25f;
	public static boolean isDebug;
	public SkeletonData skeletonData;
	public Skeleton skeleton;
	public long lastModified;
	public FileHandle skeletonFile;
	public float lastModifiedCheck, reloadTimer;
	/**
	 * Must be set before loadSkeleton, which passes it to the JSON or binary reader.
	 */
	public float scaleF;

	public void loadSkeleton (FileHandle skeletonFile, boolean reload) {
		// A null file does nothing, so the previous data stays in place.
		if (skeletonFile == null) return;

		// Load atlas; missing regions fall back to a fake region.
		final Pixmap pixmap = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
		// White at one third opacity, so placeholder regions stay visible but faint.
		pixmap.setColor(new Color(1, 1, 1, 0.33f));
		pixmap.fill();
		final TextureAtlas.AtlasRegion fake = new TextureAtlas.AtlasRegion(new Texture(pixmap), 0, 0, 32, 32);
		// The Texture has already taken the pixels, so the pixmap can be released here.
		pixmap.dispose();

		String atlasFileName = skeletonFile.nameWithoutExtension();
		// For example, "hero.json.txt" gives "hero.json" and then "hero", so the code looks for
		// hero.atlas and then hero.atlas.txt.
		if (atlasFileName.endsWith(".json")) atlasFileName = new FileHandle(atlasFileName).nameWithoutExtension();
		FileHandle atlasFile = skeletonFile.sibling(atlasFileName + ".atlas");
		if (!atlasFile.exists()) atlasFile = skeletonFile.sibling(atlasFileName + ".atlas.txt");
		// data is null when neither atlas file exists.
		TextureAtlas.TextureAtlasData data = !atlasFile.exists() ? null : new TextureAtlas.TextureAtlasData(atlasFile, atlasFile.parent(), false);

		TextureAtlas atlas;
		// Either atlas returns the fake region whenever no region of the requested name exists.
		if (!isDebug) {
			atlas = new TextureAtlas(data) {
				@Override
				public TextureAtlas.AtlasRegion findRegion (String name) {
					TextureAtlas.AtlasRegion region = super.findRegion(name);
					if (region == null) region = fake;
					return region;
				}
			};
		} else {
			atlas = new TextureAtlas(data) {
				@Override
				public TextureAtlas.AtlasRegion findRegion (String name) {
					TextureAtlas.AtlasRegion region = super.findRegion(name);
					if (region == null) region = fake;
					return region;
				}
			};
		}

		try {
			String ext = skeletonFile.extension();
			// A "json" or "txt" extension is read as JSON, in any letter case; any other extension
			// goes to the binary reader.
			if (ext.equalsIgnoreCase("json") || ext.equalsIgnoreCase("txt")) {
				// Load JSON.
				SkeletonJson json = new SkeletonJson(atlas);
				json.setScale(scaleF);
				skeletonData = json.readSkeletonData(skeletonFile);
			} else {
				// Load binary.
				SkeletonBinary binary = new SkeletonBinary(atlas);
				binary.setScale(scaleF);
				skeletonData = binary.readSkeletonData(skeletonFile);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A first load fails with a GdxRuntimeException. A reload keeps the old skeletonData
			// and skeletonFile and waits 5 seconds before the next check. Because lastModified is
			// unchanged, that check sees the same change and tries again.
			if (!reload) throw new GdxRuntimeException("Error reading skeleton: " + skeletonFile, ex);
			lastModifiedCheck = 5;
			return;
		}

		// Builds the skeleton in its setup pose, copies it and computes bone world positions so it
		// can be drawn at once.
		skeleton = new Skeleton(skeletonData);
		skeleton.setToSetupPose();
        skeleton = new Skeleton(skeleton);
		skeleton.updateWorldTransform();

		this.skeletonFile = skeletonFile;
		// Records the last loaded path in a preferences store.
		Preferences prefs = Gdx.app.getPreferences("spine-skeletontest");
		prefs.putString("lastFile", skeletonFile.path());
		prefs.flush();

		// Baseline that draw compares against to detect later edits.
		lastModified = skeletonFile.lastModified();
		lastModifiedCheck = checkModifiedInterval;
	}
}
