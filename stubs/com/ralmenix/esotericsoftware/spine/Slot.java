/* Stand-in for the maker's modified Spine runtime: a named slot with a colour. */
package com.ralmenix.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;

public class Slot {
	final String name;
	/**
	 * Always starts white here, whereas a Spine slot takes its colour from its slot data's setup
	 * pose.
	 */
	private final Color color = new Color(1, 1, 1, 1);

	Slot(String name) {
		this.name = name;
	}

	public Color getColor() {
		return color;
	}
}
