/*
 * A ball sprite that starts stopped at a random scale, is set moving by addSpeed and on each run
 * call moves by its speed. Once it passes x = -150 it returns to the right edge of the screen at
 * the same height and stops. When isTest is true it also keeps a red outline rectangle of its
 * scaled size in step with it.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;
import com.ralmenix.Actors.ActorSprite;
import com.ralmenix.tools.GameRandom;

public class Ball extends ActorSprite implements  GameConstant {
	/**
	 * 图片数组
	 * 
	 * */
	static int[] ballImgID = new int[] {
		IMG_LXC,
		IMG_SG,
		IMG_ST,
		IMG_LXC
	};
	// 是否测试
	boolean isTest = false;
	/** 碰撞范围(MASK) */
	ActorShapeSprite hitRectActorShapeSprite;
	public static final int ST_MOVE = 1;
	public static final int ST_STOP = 0;
	/**
	 * 编号 创建的时候 赋值..
	 */
	int id;
	int model;
	/** 最大的速度值 */
	float speedMax = 20;
	/**地心引力*/
	float zhongli = 0.5f;
	
	int[] posX = new int[] {
		SCREEN_WIDTH,
		SCREEN_WIDTH,
		SCREEN_WIDTH,
		SCREEN_WIDTH,
		SCREEN_WIDTH,
	};
	
	int[] posY = new int[] {
		380,
		370,
		390,
		375,
		395
	};
	
	
	
	float w ;// 当前的宽度
	float h ;// 当前的高度
	public float getW(){
		return w;
	}
	public float getH(){
		return h;
	}
	/**
	 * modle picks the texture from ballImgID; the scale is 0.5 plus a tenth of
	 * GameRandom.result(1, 5), so a result of 3 gives 0.8, and w, h keep the scaled size.
	 */
	public Ball(int modle,float x ,float y,int id){
		super(ballImgID);
		this.id = id;
		
		model = modle;
		this.setTexture(modle);
		
		float scl = 0.5f + GameRandom.result(1, 5)/10f;
		this.setScale(scl);
		w = this.getWidth()*scl;
		h = this.getHeight()*scl;
		if(isTest){
			hitRectActorShapeSprite = new ActorShapeSprite();
			hitRectActorShapeSprite.setColor(1, 0,0,1);
			hitRectActorShapeSprite.createRectangle(false, 0, 0, w, h);
			GameStage.addActorToMyStage(GameLayer.max,hitRectActorShapeSprite);
		}
		 // x becomes the horizontal centre of the ball, and its y is placed h + 10 below the given
		 // y.
		 this.setPosition(x-this.getW()/2, y-this.getH()-10);
		 curStatus = ST_STOP;
	}
	public void run(){
		moveRun();
		
		if(isTest&&hitRectActorShapeSprite!=null)
			hitRectActorShapeSprite.setPosition(this.getX(), this.getY());
	}
	/**
	 * 添加速度 同时改当前的 状态
	 * @param x
	 * @param y
	 */
	public void addSpeed(float x, float y) {
		speedX = x;
		speedY = y;
		curStatus = ST_MOVE;
	}
	/**
	 * 停止当前运动 同时 设置当前位置
	 * @param x
	 * @param y
	 */
	public void setStop(float x, float y) {
		speedX = 0;
		speedY = 0;
		curStatus = ST_STOP;
		this.setPosition(x, y);
	}
	/**
	 * 重生
	 */
	public void rebron() {
		speedX = 0;
		speedY = 0;

		this.setPosition(SCREEN_WIDTH, this.getY());
		curStatus = ST_STOP;
	}
	

	/**
	 * 移动
	 */
	void moveRun() {
		// 状态为 正常运动
		if (curStatus == ST_STOP) {
			return;
		}
		// Speed is added once per call and not scaled by delta time, so the step size depends on
		// how often run is called.
		this.setPosition(this.getX() + speedX, this.getY()+speedY);
		
		// rebron keeps the current y and zeroes the speed, so a reused ball waits for the next
		// addSpeed.
		if(this.getX()<-150){
			rebron();
		}
		
	}
}
