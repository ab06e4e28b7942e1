/* Stand-in for the maker's modified Spine runtime: one box of the skeleton's size standing on its position. */
package com.ralmenix.esotericsoftware.spine;

public class SkeletonBounds {
	private final float[] box = new float[4];
	private Skeleton skeleton;

	/** {left, top, right, bottom} */
	public float[] getCoxBox(Skeleton skeleton, boolean updateAabb) {
		update(skeleton, updateAabb);
		return box;
	}

	/**
	 * One box from the skeleton's size here; Spine uses bounding-box attachments.
	 */
	public void update(Skeleton skeleton, boolean updateAabb) {
		this.skeleton = skeleton;
		box[0] = skeleton.x - skeleton.data.width / 2;
		box[1] = skeleton.y - skeleton.data.height;
		box[2] = skeleton.x + skeleton.data.width / 2;
		box[3] = skeleton.y;
	}

	public boolean aabbContainsPoint(float x, float y) {
		return x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3];
	}

	/** The named slot exists and the rectangle overlaps the box. */
	public boolean hitPolygon(String slotName, float x, float y, float w, float h) {
		return skeleton.findSlot(slotName) != null && x + w > box[0] && x < box[2] && y + h > box[1] && y < box[3];
	}
}
