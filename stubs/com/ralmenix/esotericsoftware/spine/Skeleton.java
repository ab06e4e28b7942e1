/* Stand-in for the maker's modified Spine runtime: keeps position, flips and slots; poses nothing. */
package com.ralmenix.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class Skeleton {
	final SkeletonData data;
	private final Array<Slot> slots = new Array<Slot>();
	float x, y;
	boolean flipX, flipY;

	public Skeleton(SkeletonData data) {
		this.data = data;
		for (String name : data.slotNames) {
			slots.add(new Slot(name));
		}
	}

	public Skeleton(Skeleton skeleton) {
		this(skeleton.data);
		x = skeleton.x;
		y = skeleton.y;
		flipX = skeleton.flipX;
		flipY = skeleton.flipY;
	}

	/**
	 * Empty in this stub, unlike the public Spine runtime, which resets bones and slots to their
	 * setup pose.
	 */
	public void setToSetupPose() {
	}

	public void updateWorldTransform() {
	}

	public void update(float delta) {
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public void setFlipY(boolean flipY) {
		this.flipY = flipY;
	}

	public Array<Slot> getSlots() {
		return slots;
	}

	public Slot findSlot(String name) {
		for (Slot slot : slots) {
			if (slot.name.equals(name)) {
				return slot;
			}
		}
		return null;
	}
}
