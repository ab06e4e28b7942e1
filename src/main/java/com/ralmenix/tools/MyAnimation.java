/*
 * Pairs an image index with a two-dimensional array of short values.
 */
package com.ralmenix.tools;

public class MyAnimation {
   
    public int imgIndex;

   
    public short[][] data;

  
    public MyAnimation(
    	int img,
        short[][] mdata)
    {
        this.imgIndex = img;
        this.data = mdata;
    }
}
