/*
 * Draws a clipped rectangle of an atlas image's texture as a scene actor on a chosen layer. The
 * constructor loads the image, sizes the actor to the atlas region, places it and registers it
 * with the stage, then narrows the clip. Each frame, draw passes mode 5 to draw2, which turns the
 * clip into offsets, flips and a rotation for the batch.
 */
package com.belreno.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.Tools;

public class ActorMapTiled extends GameInterface implements GameConstant {
	/**
	 * Clip rectangle in texture pixels, used as the batch's source rectangle.
	 */
	private int clipx, clipy, clipw, cliph;
	boolean isvisible;
	TextureAtlas.AtlasRegion img;
	public ActorMapTiled(int imgID, int x, int y, int clipx, int clipy,
			int clipw, int cliph, int layer, GameLayer biglay) {
		init(imgID, x, y, layer, biglay);
		setClip(clipx, clipy, clipw, cliph);
		isvisible = true;
	}
	public void init(int imgID, int x, int y, int layer, GameLayer biglay) {
		img=Tools.getImage(imgID);
		setSize(img.getRegionWidth(), img.getRegionHeight());
		setClip(0, 0, img.getTexture().getWidth(), img.getTexture().getHeight());
		// setClip just reset clipx and clipy to zero, so the actor is placed exactly at (x, y).
		setPosition(x-clipx, y-clipy);
		GameStage.addActorByLayIndex(this, layer, biglay);
	}

	public void setClip(float x, float y, float w, float h) {
		clipx = (int) x;
		clipy = (int) y;
		clipw = (int) w;
		cliph = (int) h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(isvisible){
			draw2(batch, parentAlpha, 5);
		}
	}
	public void draw2(Batch batch, float parentAlpha, int trans) {
		boolean isFlipX = false, isFlipY = true;
		// 代表视口截取图像的开始位置坐标
		int x = clipx, y = clipy;
		// 代表视口截取图像的宽度和高度
		int w = clipw, h = cliph;
		int xOffset = (int) (getX());
		int yOffset = (int) (getY());
		// trans selects the flip/rotation mode of the clipped region
		switch (trans) {
		// Modes 0 to 3 only shift and flip, leaving the inherited rotaAngle at whatever value it
		// already holds.
		case 0:
			break;
		case 2:
			xOffset -= w;
			isFlipX = true;
			break;
		case 1:
			yOffset -= h;
			isFlipY = false;
			break;
		case 3:
			xOffset -= w;
			yOffset -= h;
			isFlipX = true;
			isFlipY = false;
			break;
		case 5:
			rotaAngle = 90.0f;
			// With w=32, h=64 at (100,200): yOffset becomes 200-32-16=152 and xOffset becomes
			// 100+16=116.
			yOffset -= w;
			xOffset -= -(h - w) / 2;
			yOffset -= (h - w) / 2;
			break;
		case 6:
			rotaAngle = 270.0f;
			break;
		case 4:
			rotaAngle = 90.0f;
			xOffset -= w;
			isFlipX = true;
			break;
		case 7:
			rotaAngle = 270.0f;
			isFlipX = false;
			xOffset -= h;
			xOffset -= -(h - w) / 2;
			yOffset -= (h - w) / 2 + w;
			break;
		}
		
		Color c = getColor();
		// Multiplying by parentAlpha makes this actor fade along with its parents.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(img.getTexture(),xOffset, yOffset, getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(),
				getRotation() + rotaAngle, x, y, w, h, isFlipX, isFlipY);

	}
	
}
