/*
 * Actor that shows one of several atlas images, chosen by setTexture, and draws it at that frame's
 * size with the actor's origin, scale, rotation and tint.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ralmenix.tools.Tools;

/**多帧图片Actor, 每帧一张图片*/
public class ActorSprite extends GameInterface {
	private TextureAtlas.AtlasRegion[] frames;
	public float speedX, speedY;

	public ActorSprite(int... imageIds) {
		frames = new TextureAtlas.AtlasRegion[imageIds.length];
		for (int i = 0; i < imageIds.length; i++) {
			frames[i] = Tools.getImage(imageIds[i]);
		}
		// The constructor shows frame 0, so at least one image id must be given.
		setTexture(0);
	}

	/**显示第frame帧, 大小随图片; 没有这一帧时不变 (复活倒计时结束的那一秒会要第6帧)*/
	public void setTexture(int frame) {
		// A frame index past the end is ignored, leaving curIndex and the size as they were.
		if (frame < frames.length) {
			curIndex = frame;
			setSize(frames[frame].getRegionWidth(), frames[frame].getRegionHeight());
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureAtlas.AtlasRegion img = frames[curIndex];
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Width and height are the current frame's region size set by setTexture; flipY matches
		// GameStage's y-down camera.
		batch.draw(img.getTexture(), getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(),
				img.getRegionX(), img.getRegionY(), img.getRegionWidth(), img.getRegionHeight(), false, true);
	}
}
