/*
 * A mutable pair of public integer coordinates, set by the constructor.
 */
package com.belreno.BezierCurve;

/**贝塞尔曲线上的点*/
public class MyPoint {
	public int x;
	public int y;

	public MyPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
