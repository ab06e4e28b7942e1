/* Stand-in for the maker's modified Spine runtime: draws nothing. */
package com.ralmenix.esotericsoftware.spine;

public class SkeletonRendererDebug {
}
