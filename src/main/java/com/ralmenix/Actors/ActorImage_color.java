/*
 * Draws one texture-atlas region as a scene2d actor, like ActorImage, but fetches both the normal
 * region and a second variant chosen by ngray when constructed. draw renders whichever region img
 * points at, starting with the normal one. setPositionAnchor converts an anchor point into the
 * top-left corner that setPosition expects, using the stored clip size.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/**锚点功能ActorImage**/
public class ActorImage_color extends GameInterface implements GameConstant{
	protected TextureAtlas.AtlasRegion img;
	protected TextureAtlas.AtlasRegion normalImg;
	protected TextureAtlas.AtlasRegion grayImage;
	protected boolean isFlipX;
	protected boolean isFlipY;
	protected float clipW, clipH;
	protected int anchor;

	/**
	 * Both regions are loaded at once, so the variant is ready before the first frame; the actor
	 * size comes from the normal region only.
	 */
	public ActorImage_color(int nid, int ngray) {
		normalImg =Tools.getImage(nid);
		grayImage =Tools.getImage(nid,ngray);
		setSize(normalImg.getRegionWidth(), normalImg.getRegionHeight());
		anchor = TOP_LEFT;
		img =normalImg;

	}

	public void setColor(int color) {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		// Tint and alpha come from the actor color, with alpha scaled by parentAlpha.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// The batch copies getWidth by getHeight pixels starting at the region's own x and y, and
		// receives the inverse of isFlipY as its vertical flip.
		batch.draw(img.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
				(int) getWidth(), (int) getHeight(), getScaleX(), getScaleY(),
				getRotation(), img.getRegionX(), img.getRegionY(),
				(int) getWidth(),
				(int) getHeight(), isFlipX, !isFlipY);
		this.setColor(c);
	}

	/**
	 * 按锚点设置坐标
	 * @param posX		数值坐标X
	 * @param posY		数值坐标Y
	 */
	public void setPositionAnchor(float posX, float posY) {
		float x = posX;
		float y = posY;
		switch (anchor) {
		//左下
		case BOTTOM_LEFT:
			y -= clipH;
			break;
		//中
		case HCENTER_VCENTER:
			x -= (clipW / 2);
			y -= (clipH / 2);
			break;
		//下中
		case HCENTER_BOTTOM:
			x -= (clipW / 2);
			y -= clipH;
			break;
		//顶中	
		case HCENTER_TOP:
			x -= (clipW / 2);
			break;
		//右顶
		case TOP_RIGHT:
			x -= clipW;
			break;
		// 右下
		case BOTTOM_RIGHT:
			x -= clipW;
			y -= clipH;
			break;
		//左中	
		case VCENTER_LEFT:
			y -= (clipH / 2);
			break;
		//右中	
		case VCENTER_RIGHT:
			x -= clipW;
			y -= (clipH / 2);
			break;
		}
		setPosition(x, y);
	}

	/**水平翻转*/
	public void setFlipX(boolean flipx) {
		isFlipX = flipx;
	}

	/**垂直翻转*/
	public void setFlipY(boolean flipy) {
		isFlipY = flipy;
	}

	private void setXY(float posX, float posY, int anchor) {
		setSize(normalImg.getRegionWidth(), normalImg.getRegionHeight());
		this.anchor = anchor;
		setPosition(posX, posY);
		clipW = getWidth();
		clipH = getHeight();
		float x = getX();
		float y = getY();
		switch (anchor) {
		case BOTTOM_LEFT:
			y -= clipH;
			break;
		case HCENTER_VCENTER:
			x -= (clipW / 2);
			y -= (clipH / 2);
			break;

		case HCENTER_BOTTOM:
			x -= (clipW / 2);
			y -= clipH;
			break;

		case HCENTER_TOP:
			x -= (clipW / 2);
			break;

		case TOP_RIGHT:
			x -= clipW;
			break;
		case BOTTOM_RIGHT:
			x -= clipW;
			y -= clipH;
			break;
		case VCENTER_LEFT:
			y -= (clipH / 2);
			break;
		case VCENTER_RIGHT:
			x -= clipW;
			y -= (clipH / 2);
			break;
		}
		setPosition(x, y);
		setSize(clipW, clipH);
		this.setOrigin(getWidth() / 2, getHeight() / 2);
	}

	/**
	 * Removes this actor from GameStage, then its shape sprite too if getActorShapeSprite returns
	 * one.
	 */
	public void clean() {
		GameStage.removeActor(this);
		if (this.getActorShapeSprite() != null)
			GameStage.removeActor(this.getActorShapeSprite());
	
	}


}
