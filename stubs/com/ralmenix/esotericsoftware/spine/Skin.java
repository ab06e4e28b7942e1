/* Stand-in for the maker's modified Spine runtime: an empty type. */
package com.ralmenix.esotericsoftware.spine;

public class Skin {
}
