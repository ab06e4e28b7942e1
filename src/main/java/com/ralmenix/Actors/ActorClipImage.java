/*
 * Draws an atlas region cropped to a rectangle: constructors load the region via Tools, default
 * the crop to the whole region and attach the actor to a stage layer or group, and draw offsets
 * the crop by the region's origin.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/**
 * 裁剪组件
 */
public class ActorClipImage extends GameInterface {
	
	private int clipy;
	private int clipx;
	private int clipw;
	private int cliph;
	TextureAtlas.AtlasRegion img;
	/**
	 * Casting truncates, so 2.7 becomes 2; width and height set both the source crop and the drawn
	 * size.
	 */
	public void setClip(float x,float y,float w,float h){
		this.clipx=(int) x;
		this.clipy=(int) y;
		this.clipw=(int) w;
		this.cliph=(int) h;
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		float alpha = c.a;
		// Scaled by parentAlpha only for this draw and restored afterward, so the fade never
		// compounds across frames.
		c.a *= parentAlpha;

		batch.setColor(this.getColor());
		Texture texture = img.getTexture();
		// The final flag flips vertically.
		batch.draw(
			texture, 
			getX(), getY(), 
			getOriginX(), getOriginY(), 
			clipw,
			cliph,
			getScaleX(), getScaleY(), 
			getRotation(), 
			img.getRegionX()+clipx, img.getRegionY()+clipy, 
			clipw, 
			cliph, 
			false, true
		);
			
		c.a = alpha;
		this.setColor(c);
	}

	/**
	 * Unlike the other constructors, this neither positions nor attaches the actor.
	 */
	public ActorClipImage(int imgID)
	{
		img = Tools.getImage(imgID);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setClip(0, 0, getWidth(), getHeight());
	}
	
	public ActorClipImage(int imgID, int x, int y, int layer,
			GameLayer biglay)
	{
		init(imgID, x, y);
		GameStage.addActorByLayIndex(this, layer, biglay);
	}
	
	public ActorClipImage(int imgID, int x, int y, Group myGroup)
	{
		init(imgID, x, y);
		myGroup.addActor(this);
	}
	
	public ActorClipImage(int imgID, int x, int y, int clipx,int clipy,int clipw,int cliph,int layer,
			GameLayer biglay)
	{
		init(imgID, x, y);
		// Runs after init so this crop replaces init's full-region default.
		setClip(clipx, clipy, clipw, cliph);
		GameStage.addActorByLayIndex(this, layer, biglay);
	}

	public void init(int imgID, int x, int y) {
		img = Tools.getImage(imgID);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		// clip is relative to the region; draw adds the region offset
		setClip(0, 0, getWidth(), getHeight());
		setPosition(x, y);
	}
	
	

	public void clean() {
		GameStage.removeActor(this);
	}


}
