/* Stand-in for the maker's modified Spine runtime: reads slot names, animation names and durations. */
package com.ralmenix.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class SkeletonJson {
	private float scale = 1;

	/**
	 * The atlas is ignored here, unlike the public Spine runtime, which looks up region
	 * attachments in it.
	 */
	public SkeletonJson(TextureAtlas atlas) {
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public SkeletonData readSkeletonData(FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		SkeletonData data = new SkeletonData();
		JsonValue skeleton = root.get("skeleton");
		if (skeleton != null) {
			data.width = skeleton.getFloat("width", 0) * scale;
			data.height = skeleton.getFloat("height", 0) * scale;
		}
		for (JsonValue slot = root.getChild("slots"); slot != null; slot = slot.next) {
			data.slotNames.add(slot.getString("name"));
		}
		for (JsonValue animation = root.getChild("animations"); animation != null; animation = animation.next) {
			data.animations.put(animation.name, lastTime(animation));
		}
		return data;
	}

	/** The largest "time" of any key in the animation's timelines. */
	private float lastTime(JsonValue value) {
		float time = value.has("time") ? value.getFloat("time") : 0;
		for (JsonValue child = value.child; child != null; child = child.next) {
			time = Math.max(time, lastTime(child));
		}
		return time;
	}
}
