/*
 * Draws an integer as a row of digit images. numImage[style] gives the digit width at [0], the
 * height at [1] and, at [3], the image id of digit 0; digit d is drawn from image id
 * numImage[style][3] + d. setNum sizes the actor to the number of characters times the digit
 * width, and draw uses that width to apply the anchor.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/**图片数字, 样式见GameConstant.numImage*/
public class ActorNum extends GameInterface implements GameConstant {
	private int style;
	private int num;

	/**anchor: NUMBER_LEFT, NUMBER_CENTER, NUMBER_RIGHT 对齐到x*/
	public ActorNum(int style, int num, byte anchor) {
		this.style = style;
		this.anchor = anchor;
		setNum(num);
	}

	public ActorNum(int style, int num, int x, int y, int layer, GameLayer lay) {
		this(style, num, NUMBER_LEFT);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layer, lay);
	}

	public void setNum(int num) {
		this.num = num;
		// For example 123 with 10-wide digits makes the actor 30 wide.
		setSize(String.valueOf(num).length() * numImage[style][0], numImage[style][1]);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		String digits = String.valueOf(num);
		// anchor counts half-widths to move left: with width 30, anchor 1 starts drawing at x-15
		// and anchor 2 at x-30.
		float x = getX() - anchor * getWidth() / 2;
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		for (int i = 0; i < digits.length(); i++) {
			TextureAtlas.AtlasRegion img = Tools.getImage(numImage[style][3] + digits.charAt(i) - '0');
			// Each digit advances by the style's digit width, not its own region width; flipY
			// matches the y-down stage camera.
			batch.draw(img.getTexture(), x + i * numImage[style][0], getY(), img.getRegionWidth(), img.getRegionHeight(),
					img.getRegionX(), img.getRegionY(), img.getRegionWidth(), img.getRegionHeight(), false, true);
		}
	}
}
