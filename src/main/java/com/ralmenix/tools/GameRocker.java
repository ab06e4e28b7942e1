/*
 * Runs an on-screen joystick: ctrl polls the touch, moves the knob inside the base circle or onto
 * its rim, and returns a direction angle, while draw renders the base and the knob at the
 * positions ctrl left. Positions, radii and textures are static, so all instances share one
 * joystick state and the last one constructed sets the textures. getSpeed turns a radian angle
 * into an x/y step scaled by speedMax.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;
import com.ralmenix.Actors.GameInterface;

public class GameRocker extends GameInterface implements GameConstant{
    GameEngine engine;
	int startX;
	int startY;
	/**
	 * 背景摇杆半径
	 */
 static	int RockerCircleR;
	/**
	 * X,Y坐标
	 */
	static int	RockerCircleX ;
	 static int	RockerCircleY ;
	/**
	 * 前景摇杆半径
	 */
	static float			 	SmallRockerCircleR;
	/**
	 * 前景摇杆X,Y坐标
	*/
	static float			 SmallRockerCircleX ;
			static float	 SmallRockerCircleY ;
	static final int speedMax=8;
	/**
	 * This array holds getSpeed's result; each call overwrites it and returns the same array.
	 */
	public static int[] speedXY=new int[2];
	private static TextureAtlas.AtlasRegion bigTexture;
	private static TextureAtlas.AtlasRegion smallTexture;
	   
	public GameRocker(GameEngine engine,int smallImage,int bigImage,int x,int y) {
		  this.engine=engine;
		  bigTexture=Tools.getImage(bigImage);
		  smallTexture=Tools.getImage(smallImage);
		  startX=x;
		  startY=y;
		  // The base and the knob both start centred on (x, y), and the radii (half the region
		  // widths) are set after this.
		  initGameRocker();
		  RockerCircleR=bigTexture.getRegionWidth()/2;
		  SmallRockerCircleR=smallTexture.getRegionWidth()/2;
	}
	public void initGameRocker(){
		RockerCircleX =startX;
		RockerCircleY =startY;
		
	  SmallRockerCircleX =startX;
	 SmallRockerCircleY =startY;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Centre minus radius gives the corner to draw from, plus the global Tools offset and the
		// actor position; the final true flips the image on y.
		batch.draw(bigTexture.getTexture(), Tools.setOffX+getX() +RockerCircleX-RockerCircleR, Tools.setOffY+getY() +RockerCircleY-RockerCircleR, getOriginX(), getOriginY(), bigTexture.getRegionWidth(), bigTexture.getRegionHeight(), getScaleX(), getScaleY(), getRotation(), bigTexture.getRegionX(), bigTexture.getRegionY(), bigTexture.getRegionWidth(), bigTexture.getRegionHeight(), false, true);
		batch.draw(smallTexture.getTexture(), Tools.setOffX+getX() +SmallRockerCircleX-SmallRockerCircleR, Tools.setOffY+getY() +SmallRockerCircleY-SmallRockerCircleR, getOriginX(), getOriginY(), smallTexture.getRegionWidth(), smallTexture.getRegionHeight(), getScaleX(), getScaleY(), getRotation(), smallTexture.getRegionX(), smallTexture.getRegionY(), smallTexture.getRegionWidth(), smallTexture.getRegionHeight(), false, true);
	}
	/**
	 * 根据θ角度返回摇杆滑动的方向
	 * @param angel
	 * @return
	 */
	public static int[] getSpeed(double  angel){
		
		speedXY[1]=(int) (Math.sin(angel)*speedMax);
		// Components are truncated to int: an angle of π/4 gives 8·0.707≈5.66 for both, so the
		// result is (5, 5).
		speedXY[0]=(int) (Math.cos(angel)*speedMax);
		return speedXY;
	}
	
	
	/**
	 *已知两点，求两点的角度(以px1,py1为中心)
	 * @param px1 点一
	 * @param py1 点一
	 * @param px2 点
	 * @param py2 点
	 * @return θ
	 */
	public static	double getRad(float px1,float py1,float px2,float py2)  
	  { 
		 //两点的x、y值 
		 float x=px2-px1; 
		 float y=py1-py2; 
		 float xie=(float) Math.sqrt(Math.pow(x,2)+Math.pow(y,2)); 
		 float cosAngle=x/xie; 
		 // Same computation as GameMath.getRad: positive when the second point has the larger y,
		 // and NaN when the points coincide.
		 float rad=(float) Math.acos(cosAngle); 
		 //第二点在上方时取负角
		 if(py2<py1){ 
		  rad=-rad; 
		 } 
		 return rad; 
	  	}
	/**
	 * 摇杆中心点,摇杆半径,摇杆角度
	 * @param centerX
	 * @param centerY
	 * @param R
	 * @param rad 角度
	 */
	public static void getXY(float centerX,float centerY,float R,double rad){
	
	    
		// Given an angle from getRad, this places the knob R away in the touch direction: a touch
		// straight above gives -π/2, so the knob sits at centreY-R.
		SmallRockerCircleX=(float) (R*Math.cos(rad))+centerX;
		SmallRockerCircleY=(float) (R*Math.sin(rad))+centerY;
	}
	
	/**
	 * 获取摇杆角度
	 * @return 返回顺时针角度
	 */
	public static final float	calcAngle(float x,float y,float tx,float ty){
		float angle =0;
		//两点的横纵距离
		float tempP0 = Math.abs(x-tx);
		float tempP2 = Math.abs(y-ty);
		// tempAngle is truncated to whole degrees. From (0,0): a target at (0,-10) leaves 0,
		// (-10,-10) gives 45, (10,-10) gives 315 and (0,10) gives 180.
		float tempAngle = (int) (Math.atan(tempP0/tempP2)*180/Math.PI);
		if (x > tx) {
			if (y > ty) {
				angle = tempAngle;
			} else {
				angle = 180 - tempAngle;
			}
		} else if (x < tx) {
			if (y > ty) {
				angle = 360 - tempAngle;
			} else {
				angle = 180 + tempAngle;
			}
		} else if (x == tx) {
			if (y < ty) {
				angle = 180;
			}
		}else{
			angle=0;	
		} 
		return angle;
	}
	/**
	 * 摇杆逻辑
	 * @return	
	 */
	public double ctrl(){
		// -1 means no touch; otherwise the result is a calcNormalAngle degree value.
		double cir = -1;
		if(Gdx.input.isTouched()) {
			int posX = Gdx.input.getX();
			int posY = Gdx.input.getY();
			
			double distance=Math.sqrt(Math.pow(RockerCircleX-posX,2)+Math.pow(RockerCircleY-posY,2));
			// A touch on or beyond the base radius clamps the knob to the rim; a nearer touch
			// moves the knob exactly to it.
			if(distance>=RockerCircleR){
				//角度
				double tempRad=getRad(RockerCircleX,RockerCircleY,posX,posY);
			
				//使摇杆在背景范围内移动
				getXY(RockerCircleX,RockerCircleY,RockerCircleR,tempRad);
			}else{
				SmallRockerCircleX=posX;
				SmallRockerCircleY=posY;

			}
			// The angle is taken from the start point to the touch, not from the clamped knob, so
			// it is the same inside or outside the rim.
			cir=GameMath.calcNormalAngle(startX, startY, posX, posY);
		}else { 
			// Releasing the touch snaps the knob back to the start point.
			SmallRockerCircleX=startX;
			SmallRockerCircleY=startY;
			cir=-1;
		}
		return cir;
	}
}
