/* Stand-in for the maker's modified Spine runtime (a renderer no served package matches):
 * only what MySpineData, MySpineRole and MySpine call. */
package com.ralmenix.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectFloatMap;

/** Slot names, animation durations and the skeleton's size read by SkeletonJson. */
public class SkeletonData {
	final Array<String> slotNames = new Array<String>();
	final ObjectFloatMap<String> animations = new ObjectFloatMap<String>();
	float width, height;
}
