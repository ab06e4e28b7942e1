/* Stand-in for the maker's modified Spine runtime. */
package com.ralmenix.esotericsoftware.spine;

public class AnimationStateData {
	final SkeletonData skeletonData;

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}

	/**
	 * Ignored here; Spine stores the mix time.
	 */
	public void setDefaultMix(float mix) {
	}
}
