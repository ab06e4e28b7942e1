/*
 * Holds a single public integer, imageID, defaulting to zero.
 */
package com.ralmenix.tools;

/**
 * 帧对应的关键点，主要是图片ID号。
 */
public class MyAnimationKey {
   
    public int imageID;

}
