/*
 * Covers the screen with stretched copies of one image and adds them to a GameStage layer, either
 * as a single sheet or as four blocks that leave a rectangular hole uncovered. The four-block form
 * can later animate its hole to a new rectangle through addAction. Every block gets its size by
 * scaling the image, with scale equal to the wanted size divided by the image size.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.GameAction;

public class ActorMask2 implements GameConstant{
	public ActorImage mask;
	public ActorImage[] maskArray;
	int x,y,w,h,x2,y2,w2,h2;
	/**
	 * 
	 * @param imgID 图片的ID
	 * @param smallLayer 图层的编号
	 * @param bigLayer 大图层 （main 代表白色场景 max 是黑色遮罩）
	 */
	public ActorMask2(int imgID,int smallLayer,GameLayer bigLayer)
	{
		mask=new ActorImage(imgID);
		mask.setPosition(0, 0);
		GameStage.addActorByLayIndex(mask, smallLayer, bigLayer);
	}
	/**
	 * Stretches the image to fill SCREEN_WIDTH by SCREEN_HEIGHT from (x, y); maskArray stays null
	 * with this and the first constructor, so addAction needs the int[] constructor.
	 */
	public ActorMask2(int imgID,int x,int y,int smallLayer,GameLayer bigLayer)
	{
		mask=new ActorImage(imgID);
		mask.setPosition(x, y);
		mask.setScaleX(SCREEN_WIDTH/mask.getWidth());
		mask.setScaleY(SCREEN_HEIGHT/mask.getHeight());
		GameStage.addActorByLayIndex(mask, smallLayer, bigLayer);
	}
	/**
	 * 
	 * @param imgID 图片的ID
	 * @param pos 四个遮罩块的数据
	 * @param smallLayer 图层的编号
	 * @param bigLayer 大图层 （main 代表白色场景 max 是黑色遮罩）
	 */
	public ActorMask2(int imgID,int[] pos,int smallLayer,GameLayer bigLayer)
	{
		// pos is read as x, y, w, h of the uncovered rectangle and needs at least four entries.
		maskArray=new ActorImage[4];
		int x=pos[0];
		int y=pos[1];
		int w=pos[2];
		int h=pos[3];
		// A hole the size of the whole screen means nothing is uncovered yet: block 0 covers
		// everything and the other three start at scale 0, to be grown by addAction.
		if(x==0&&y==0&&w==SCREEN_WIDTH&&h==SCREEN_HEIGHT)
		{
			maskArray[0]=new ActorImage(imgID);
			maskArray[0].setPosition(0, 0);
			maskArray[0].setScaleX(SCREEN_WIDTH/maskArray[0].getWidth());
			maskArray[0].setScaleY(SCREEN_HEIGHT/maskArray[0].getHeight());
			GameStage.addActorByLayIndex(maskArray[0], smallLayer, bigLayer);
			//其余三块从无到有, addAction时再展开
			for(int i=1;i<4;i++)
			{
				maskArray[i]=new ActorImage(imgID);
				maskArray[i].setScale(0);
				GameStage.addActorByLayIndex(maskArray[i], smallLayer, bigLayer);
			}
		}
		else 
		{
			// Block 0 fills the strip left of the hole and block 1 the strip right of it, both
			// full height; blocks 2 and 3 fill the hole's own column above y and below y+h.
			// Example: with an image 10 wide and x = 200, block 0 gets scaleX 20 and spans 0 to
			// 200.
			maskArray[0]=new ActorImage(imgID);
			maskArray[0].setPosition(0, 0);
			maskArray[0].setScaleX(x/maskArray[0].getWidth());
			maskArray[0].setScaleY(SCREEN_HEIGHT/maskArray[0].getHeight());
			GameStage.addActorByLayIndex(maskArray[0], smallLayer, bigLayer);
			maskArray[1]=new ActorImage(imgID);
			maskArray[1].setPosition(x+w, 0);
			maskArray[1].setScaleX((SCREEN_WIDTH-(x+w))/maskArray[1].getWidth());
			maskArray[1].setScaleY(SCREEN_HEIGHT/maskArray[1].getHeight());
			GameStage.addActorByLayIndex(maskArray[1], smallLayer, bigLayer);
			maskArray[2]=new ActorImage(imgID);
			maskArray[2].setPosition(x,0);
			maskArray[2].setScaleX(w/maskArray[2].getWidth());
			maskArray[2].setScaleY(y/maskArray[2].getHeight());
			GameStage.addActorByLayIndex(maskArray[2], smallLayer, bigLayer);
			maskArray[3]=new ActorImage(imgID);
			maskArray[3].setPosition(x,y+h);
			maskArray[3].setScaleX(w/maskArray[3].getWidth());
			maskArray[3].setScaleY((SCREEN_HEIGHT-(y+h))/maskArray[3].getHeight());
			GameStage.addActorByLayIndex(maskArray[3], smallLayer, bigLayer);
		}
		
	}
	/**
	 * Animates the four blocks over time to frame the new hole in pos, using the same layout as
	 * the constructor; the target is kept in x2, y2, w2, h2.
	 */
	public void addAction(int[] pos,float time)
	{
		 x2=pos[0];
		 y2=pos[1];
		 w2=pos[2];
		 h2=pos[3];
		 
		// Each block repeats clean, moveTo, scaleTo, startAction in that order, so it starts from
		// a cleared GameAction before its own move and scale are queued.
		GameAction.clean();
		GameAction.moveTo(0, 0, time);
		GameAction.scaleTo(x2/maskArray[0].getWidth(), SCREEN_HEIGHT/maskArray[0].getHeight(), time);
		GameAction.startAction(maskArray[0], false,1);
		
		GameAction.clean();
		GameAction.moveTo(x2+w2, 0, time);
		GameAction.scaleTo((SCREEN_WIDTH-(x2+w2))/maskArray[1].getWidth(), SCREEN_HEIGHT/maskArray[1].getHeight(), time);
		GameAction.startAction(maskArray[1], false,1);
		
		GameAction.clean();
		GameAction.moveTo(x2,0, time);
		GameAction.scaleTo(w2/maskArray[2].getWidth(), y2/maskArray[2].getHeight(), time);
		GameAction.startAction(maskArray[2], false,1);
		
		GameAction.clean();
		GameAction.moveTo(x2,y2+h2, time);
		GameAction.scaleTo(w2/maskArray[3].getWidth(), (SCREEN_HEIGHT-(y2+h2))/maskArray[3].getHeight(), time);
		GameAction.startAction(maskArray[3], false,1);
	}
}
