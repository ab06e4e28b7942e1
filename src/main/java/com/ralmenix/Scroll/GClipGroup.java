/*
 * Draws its children only inside a rectangle offset from the group's own position, using Actor's
 * scissor clipping; a zero clip width or height turns clipping off, and the children then draw
 * unclipped.
 */
package com.ralmenix.Scroll;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GClipGroup extends Group{
	public GClipGroup() {
		
	}
	public boolean isClipping(){
		return clipW != 0 && clipH != 0;
	}
	int clipX;//这里Clip属性需要以x,y为基点来设置
	int clipY;
	int clipW;
	int clipH;
	public void resetClipArea(){
		clipX = 0;
		clipY = 0;
		clipW = 0;
		clipH = 0;
	}
	public void setClipArea(int x, int y, int w, int h){
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}
	public boolean begin(){
		if(isClipping()){
			return clipBegin(clipX + getX(), clipY + getY(), clipW, clipH);
		}
		return true;
	}
	public void end(){
		if(isClipping()){
			clipEnd();
		}
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushing before and after the children sends already-batched sprites under the scissor
		// state they belong to.
		batch.flush();
		if(begin()){//裁剪区为空或在屏幕外时什么都不画
			super.draw(batch, parentAlpha);
			batch.flush();
			end();
		}
	}
}
