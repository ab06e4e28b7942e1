package com.ralmenix.esotericsoftware.spine.attachments;

/** The type of attachment. */
public enum AttachmentType {
	/** A region attachment. */
	region,
	/** A bounding box attachment. */
	boundingbox,
	/** A mesh attachment with no bone weights. */
	mesh,
	/** A mesh attachment with bone weights. */
	skinnedmesh
}
