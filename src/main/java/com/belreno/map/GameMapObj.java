/*
 * Map object that uses its type as an atlas image index, sizes itself to that image and draws it
 * flipped at its offset from the actor position.
 */
package com.belreno.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.Tools;

public class GameMapObj extends GameInterface implements GameConstant {
	public boolean isCanHit;
	public float x;
	public float y;
	
	public GameMapObj(int x,int y,int type) {
		this.x = x;
		this.y = y;
		this.type = type;
		initProp(type);
	}
	
	public void initProp(int type) {
		// The type doubles as the image index, so w and h track that region's size.
		imgIndex = type;
		w = Tools.getImage(imgIndex).getRegionWidth();
		h = Tools.getImage(imgIndex).getRegionHeight();
		hp_max = hp;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureAtlas.AtlasRegion atlasRegion = Tools.getImage(imgIndex);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Subtracting the region height makes y the image's top edge; the final true flips it
		// vertically.
		batch.draw(atlasRegion.getTexture(), getX()+x,
				getY()+y-atlasRegion.getRegionHeight(), getOriginX(),getOriginY(),
				atlasRegion.getRegionWidth() ,atlasRegion.getRegionHeight(),
				getScaleX(), getScaleY(), getRotation(),
				atlasRegion.getRegionX(), atlasRegion.getRegionY(),
				atlasRegion.getRegionWidth(), atlasRegion.getRegionHeight(),
				false, true);
	}
	

}
