/*
 * Stores a rectangle as two corner points, (x, y) and (w, h), so w and h are coordinates, not
 * sizes, and width and height are the absolute differences between them. Rectangles can be copied,
 * compared, shifted, mirrored or axis-swapped by a bit mask, then normalized so that each first
 * coordinate is the smaller one.
 */
package com.ralmenix.spx2011;

/**
 * 矩形类。
 */
public class Rect {

    public int x, y, w, h;

    public int transform;

    public Rect() {
        x = y = w = h = 0;
    }

    public Rect(Rect rect) {
        setRect(rect);
    }

    public Rect(int x1, int y1, int x2, int y2) {
        setRect(x1, y1, x2, y2);
    }

    public void setRect(Rect rect) {
        if (rect != null) {
            x = rect.x;
            y = rect.y;
            w = rect.w;
            h = rect.h;
        } else {
            x = y = w = h = 0;
        }
    }

    public void setRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int getWidth() {
        // For x = 10 and w = 4 the width is 6.
        return x < w ? w - x : x - w;
    }

    public int getHeight() {
        return y < h ? h - y : y - h;
    }

    public boolean equals(Rect rect) {
        return rect != null && x == rect.x && y == rect.y && w == rect.w && h == rect.h;
    }

    public boolean isEmpty() {
        // A rectangle with zero width or zero height counts as empty.
        return x == w || y == h;
    }

    /**
     * Each compound assignment truncates back to int: x = 1 with dx = 0.7 stays 1.
     */
    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
        w += dx;
        h += dy;
    }

    /**
     * Bit 2 negates the x coordinates, bit 1 the y coordinates, and bit 4 then swaps the axes:
     * with a mask of 6, (1, 2, 3, 4) becomes (2, -1, 4, -3).
     */
    public void transform(int transform) {
        if (transform != 0) {
            if ((transform & 2) != 0) {
                x = -x;
                w = -w;
            }
            if ((transform & 1) != 0) {
                y = -y;
                h = -h;
            }
            if ((transform & 4) != 0) {
                int temp = x;
                x = y;
                y = temp;

                temp = w;
                w = h;
                h = temp;
            }
        }
    }
    
    /**
     * Continuing that example, y = -1 and h = -3 are swapped to give y = -3 and h = -1.
     */
    public void normalize(){
    	int temp;
    	if(x > w){
    		temp = x;
    		x = w;
    		w = temp;
    	}
    	if(y > h){
    		temp = y;
    		y = h;
    		h = temp;
    	}
    }
}
