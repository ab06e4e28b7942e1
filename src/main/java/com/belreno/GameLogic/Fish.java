/*
 * A fish image on the map layer that swims left or right at a random speed and is flagged for
 * removal once it leaves the x range -400 to 1200. After beHit it stops swimming and setY can move
 * it vertically; isHit tests a given box against it.
 */
package com.belreno.GameLogic;

import com.belreno.BezierCurve.MyTools;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;

public class Fish implements GameConstant{
	private ActorImage fishImg;
	private float speed;
	private int dir;//0 向左 1向右
	private int fishImgIndex = 0;
	private boolean isHit;
	private boolean isCanRemove;
	
	private float hitX;
	private float hitY;
	private float hitW;
	private float hitH;
	/**
	 * speed is in units per second; runMove multiplies it by MyTools delta time, which the game
	 * speed scales.
	 */
	public Fish(int range)
	{
		//得到游泳速度
		speed = MyTools.nextInt(90)+35;
		//得到游泳方向
		dir = MyTools.nextInt(2);
		
		
		switch (MyTools.nextInt(range)) {
		case 0:
		
			break;
		case 1:
			
			break;
		case 2:
			break;
		}
		fishImg = new ActorImage(fishImgIndex);
		GameStage.addActorByLayIndex(fishImg, 0, GameLayer.map);
		
	}
	public void run(){
		
		runMove();
	
	}
	private void runMove() {
		if (!isHit) {
			if(dir == 0){
				move(MyTools.getDeltaValue(-speed), 0);
			}else {
				move(MyTools.getDeltaValue(speed), 0);
			}
			
			// Leaving the range only sets the flag; the image stays on stage until remove is
			// called.
			if(getX()<-400||getX()>1200){
				isCanRemove = true;
			}
		}

	}
	public boolean canRemove() {
		return isCanRemove;
	}

	public void move(float x, float y) {
		fishImg.setPosition(fishImg.getX() + x, fishImg.getY() + y);
	}
	public void remove() {

		isCanRemove = true;
		GameStage.removeActor(fishImg);
		fishImg.remove();
	}
	public float getX() {
		return fishImg.getX();
	}
	public float getW() {
		return fishImg.getWidth();

	}

	public float getY() {
		return fishImg.getY();
	}
	public float getH() {
		return fishImg.getHeight();
	}
	/**
	 * Tests rectangle overlap against the fish's box shrunk by 10% on each side. Example: a fish
	 * at x = 100 with width 50 gives hitX 105 and hitW 40, spanning 105 to 145; edges that only
	 * touch are not a hit.
	 */
	public boolean isHit(float yuGouX, float yuGouY, int w, int h) {
		
		
	
		hitX =  getX() + getW() * 0.1f;
		hitY =  getY() + getH() * 0.1f;
		hitW = getW() * 0.8f;
		hitH = getH() * 0.8f;

		return w + yuGouX > hitX && yuGouX < hitW + hitX && h + yuGouY > hitY
		&& yuGouY < hitY + hitH;

		
	}
	public void beHit() {
		isHit = true;
	}
	public void setY(float yuGouY) {
fishImg.setY(yuGouY);
		
	}
	

}
