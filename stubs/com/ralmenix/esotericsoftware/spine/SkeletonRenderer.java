/* Stand-in for the maker's modified Spine runtime: draws nothing. */
package com.ralmenix.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.Batch;

public class SkeletonRenderer {
	/**
	 * Ignored in this stub; in Spine this flag selects the blend function that draw uses.
	 */
	public void setPremultipliedAlpha(boolean premultipliedAlpha) {
	}

	public void draw(Batch batch, Skeleton skeleton) {
	}
}
