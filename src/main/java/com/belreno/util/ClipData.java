/*
 * Holds a clip rectangle's x, y, width and height, all zero by default, and returns them as a new
 * array in that order.
 */
package com.belreno.util;

public class ClipData {
	
	private float clipx;
	private float clipy;
	private float clipw;
	private float cliph;
	
	public ClipData()
	{
		clipx = 0;
		clipy = 0;
		clipw = 0;
		cliph = 0;
	}
	
	public ClipData(float x,float y,float w,float h)
	{
		clipx = x;
		clipy = y;
		clipw = w;
		cliph = h;
	}
	
	public float[] getClipData()
	{
		return new float[]{clipx,clipy,clipw,cliph};
	}
	
	
}
