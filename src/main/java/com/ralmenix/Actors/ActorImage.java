/*
 * Draws one texture-atlas region, fetched by numeric id through Tools.getImage, as a scene2d
 * actor. The simple constructors size the actor to the region and place it by its top-left corner.
 * The others run one of two init overloads. These place the actor from an anchor point, mirror it
 * if asked, and attach it to a Group or to a GameStage layer. draw renders whichever region img
 * points at, so setGrayColor and setNormalColor swap the picture without changing size or
 * position.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/**锚点功能ActorImage**/
public class ActorImage extends GameInterface implements GameConstant{
	protected TextureAtlas.AtlasRegion img;
	protected TextureAtlas.AtlasRegion normalImg;
	protected TextureAtlas.AtlasRegion grayImage;
	int imgIndex;
	boolean isFlipX;
	boolean isFlipY;
	float clipW, clipH;

	public ActorImage(int imgID) {
		imgIndex = imgID;
		normalImg = Tools.getImage(imgID);
		img = normalImg;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		anchor = TOP_LEFT;
	}

	/**
	 * Loads the gray variant (Tools.getImage with variant 1) only on first use and caches it in
	 * grayImage, so later toggles reuse the same region.
	 */
	public void setGrayColor() {
		if (grayImage == null)
			grayImage = Tools.getImage(imgIndex, 1);
		img = grayImage;
	}

	public void setNormalColor() {
		img = normalImg;
	}

	public ActorImage(int imgID, int x, int y) {
		imgIndex = imgID;
		normalImg = Tools.getImage(imgID);
		img = normalImg;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		anchor = TOP_LEFT;
		setPosition(x, y);

	}
	
	/**GameLayer*/
	public ActorImage(int imgID, int x, int y, int layer, GameLayer biglayer) {
		init(imgID, x, y, layer, false, TOP_LEFT,biglayer);
	}

	/**添加到group里面*/
	public ActorImage(int imgID, int x, int y, Group group) {
		init(imgID, x, y, false, TOP_LEFT,group);
	}

	/**GameLayer*/
	public ActorImage(int imgID, int x, int y, int layer, boolean isMirror,GameLayer biglayer) {
		init(imgID, x, y, layer, isMirror, TOP_LEFT,biglayer);
	}

	/**添加到group里面*/
	public ActorImage(int imgID, int x, int y,boolean isMirror,Group group) {
		init(imgID, x, y, isMirror, TOP_LEFT,group);
	}

	/**GameLayer*/
	public ActorImage(int imgID, int x, int y, int layer, boolean isMirror,
			byte anthor,GameLayer lay) {
		init(imgID, x, y, layer, isMirror, anthor,lay);
	}

	/**添加到group对象*/
	public ActorImage(int imgID, int x, int y, int layer, boolean isMirror,
			byte anthor,GameLayer lay,Group group) {
		init(imgID, x, y, isMirror, anthor,group);
	}

	/**
	 * img must be assigned before setXY, because setXY sizes the actor from the region; the actor
	 * is added to group only after it has been positioned.
	 */
	public void init(int imgID, int x, int y, boolean isMirror,byte anthor,Group group) {
		imgIndex = imgID;
		normalImg = Tools.getImage(imgID);
		img = normalImg;
		setXY(x, y, anthor);
		if (isMirror){						 
			setFlipX(true);
		}
		group.addActor(this);

	}

	/**
	 * Same steps as the Group overload, but the finished actor is handed to
	 * GameStage.addActorByLayIndex with the layer index and GameLayer.
	 */
	public void init(int imgID, int x, int y, int layer, boolean isMirror,byte anthor,GameLayer lay) {
		imgIndex = imgID;
		normalImg = Tools.getImage(imgID);
		img = normalImg;
		setXY( x, y,anthor);
		if (isMirror)
			setFlipX(true);			
		GameStage.addActorByLayIndex(this, layer,lay);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		// The actor alpha is multiplied by parentAlpha, so a fading parent fades this image too.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Source width and height come from the actor size truncated to int rather than from the
		// region, sampled from the region's own x and y; the vertical flag is inverted, so isFlipY
		// false passes true to the batch.
		batch.draw(img.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
				(int) getWidth(), (int) getHeight(), getScaleX(), getScaleY(),
				getRotation(), img.getRegionX(), img.getRegionY(),
				(int) getWidth(),
				(int) getHeight(), isFlipX, !isFlipY);
		this.setColor(c);
	}

	/**
	 * Treats (posX, posY) as the anchor point and moves it to the top-left corner using clipW and
	 * clipH, which only setXY fills in. Example: HCENTER_VCENTER with a 100 by 40 clip and (200,
	 * 300) gives (150, 280). TOP_LEFT, or any anchor not listed, keeps the point unchanged.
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
	

	public void setFlipX(boolean flipx) {
		isFlipX = flipx;
	}

	public void setFlipY(boolean flipy) {
		isFlipY = flipy;
	}

	/**
	 * The subtractions show that y grows downward: a bottom anchor subtracts the full height to
	 * reach the top edge. Example: BOTTOM_RIGHT, a 64 by 32 region and (100, 100) place the actor
	 * at (36, 68).
	 */
	private void setXY(float posX, float posY, int anchor) {
		setSize(img.getRegionWidth(), img.getRegionHeight());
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
		// A centred origin makes the scale and rotation used in draw pivot around the middle of
		// the image.
		this.setOrigin(getWidth() / 2, getHeight() / 2);
	}

	/**
	 * Removes the actor from GameStage and, when one exists, its shape sprite as well.
	 */
	public void clean() {
		GameStage.removeActor(this);
		if (this.getActorShapeSprite() != null)
			GameStage.removeActor(this.getActorShapeSprite());
	}


}
