package com.ralmenix.esotericsoftware.spine.attachments;

import com.ralmenix.esotericsoftware.spine.Skin;

/** The interface that an attachment loader must implement. May be used to load data specific to the type of attachment. */
public interface AttachmentLoader {
	public com.ralmenix.esotericsoftware.spine.attachments.RegionAttachment newRegionAttachment (Skin skin, String name, String path);

	public com.ralmenix.esotericsoftware.spine.attachments.BoundingBoxAttachment newBoundingBoxAttachment (Skin skin, String name);

	public com.ralmenix.esotericsoftware.spine.attachments.MeshAttachment newMeshAttachment (Skin skin, String name, String path);

	public com.ralmenix.esotericsoftware.spine.attachments.SkinnedMeshAttachment newSkinnedMeshAttachment (Skin skin, String name, String path);
}
