/* Stand-in for the maker's modified Spine runtime: the binary format is not supported. */
package com.ralmenix.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SkeletonBinary {
	public SkeletonBinary(TextureAtlas atlas) {
	}

	public void setScale(float scale) {
	}

	/**
	 * Always throws here; Spine reads binary skeletons.
	 */
	public SkeletonData readSkeletonData(FileHandle file) {
		throw new UnsupportedOperationException("Spine stand-in reads JSON skeletons only: " + file);
	}
}
