/*
 * Wraps a libGDX Sprite together with an original width and height recorded at construction. These
 * recorded values stay fixed while the sprite's own size may change.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/************************************
 * Sprite的封装类
 * 
 ************************************/
public class MySprite {
	private Sprite sprite;
	private int OriginalW, OriginalH;

	public MySprite(TextureAtlas.AtlasRegion atlasRegion) {
		 sprite = new Sprite(atlasRegion);
		 OriginalW = atlasRegion.getRegionWidth();
		 OriginalH = atlasRegion.getRegionHeight();
	}

	/**
	 * The recorded size is the w and h passed in, not the texture's size, which the sprite itself
	 * uses.
	 */
	public MySprite(Texture texture, int w, int h) {
		this.sprite = new Sprite(texture);
		OriginalW = w;
		OriginalH = h;
	}

	public MySprite(MySprite mySprite, int clipX, int clipY, int clipW, int clipH) {
		// The clip rectangle is relative to the source sprite's region, and the recorded size is
		// the clip size.
		this.sprite = new Sprite(mySprite.getSprite(), clipX, clipY, clipW, clipH);
		OriginalW = clipW;
		OriginalH = clipH;
	}

	public MySprite(Texture texture) {
		sprite = new Sprite(texture);
		 OriginalW = texture.getWidth();
		 OriginalH = texture.getHeight();
	}
	public Sprite getSprite() {
		return sprite;
	}

	public int getOriginalWidth() {
		return OriginalW;
	}

	public int getOriginalHeight() {
		return OriginalH;
	}

	public float getWidth() {
		return sprite.getWidth();
	}

	public float getHeight() {
		return sprite.getHeight();
	}
	  public TextureRegion  getTextureRegion(){
		  // Each call returns a new region over the sprite's area, flipped on y; the wrapped
		  // sprite itself stays unflipped.
		  TextureRegion textureRegion= new TextureRegion (sprite);
		  textureRegion.flip(false, true);
		 return textureRegion;
	  }
}
