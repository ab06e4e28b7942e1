/* Stand-in for the maker's modified Spine runtime: keeps the current animation and its play time. */
package com.ralmenix.esotericsoftware.spine;

public class AnimationState {
	private final AnimationStateData data;
	private float duration;
	private boolean loop;
	public float playTime;

	public AnimationState(AnimationStateData data) {
		this.data = data;
	}

	public AnimationStateData getData() {
		return data;
	}

	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		if (!data.skeletonData.animations.containsKey(animationName)) {
			throw new IllegalArgumentException("Animation not found: " + animationName);
		}
		duration = data.skeletonData.animations.get(animationName, 0);
		this.loop = loop;
		playTime = 0;
	}

	public void update(float delta) {
		playTime += delta;
	}

	/**
	 * Poses nothing in this stub; Spine's AnimationState applies animations here.
	 */
	public void apply(Skeleton skeleton) {
	}

	/** A non-looping animation past its duration. */
	public boolean isEnd() {
		return !loop && playTime >= duration;
	}
}
