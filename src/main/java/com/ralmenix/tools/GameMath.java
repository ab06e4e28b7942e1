/*
 * Static angle helpers for screen points: getR measures from one actor's centre to another's
 * position through calcNormalAngle, getRad returns a signed radian angle, and getAngel and
 * calcNormalAngle return degrees. Each method has its own zero direction and turning sense, so
 * their results are not interchangeable.
 */
package com.ralmenix.tools;

import com.ralmenix.Actors.GameInterface;

/**
* 说明：一个游戏数学工具类
*/
public class GameMath {
	/**
	 * 两个精灵之间的角度
	 * @param sprite
	 * @param conSprite
	 * @return
	 */
	   public static final float	getR(GameInterface sprite,GameInterface conSprite){
	    	  //向量1
		   float x1=sprite.getX();
		   float y1=sprite.getY();
	    	  //向量2
		   float x2=conSprite.getX();
		   float y2=conSprite.getY();
		   // Only the first sprite is offset by half its w and h to its centre; the second is used
		   // at its raw x, y.
		   return calcNormalAngle(sprite.w/2+x1,sprite.h/2+y1,x2, y2);
	    	   
	    }
	/**
	 * 已知两点，求两点的角度(以px1,py1为中心)
	 * @param px1
	 * @param py1
	 * @param px2
	 * @param py2
	 * @return
	 */
	public static	double getRad(float px1,float py1,float px2,float py2)
			  {   
		 //两点的x、y值   
		 float x=px2-px1;
		 // The sign comes from the py2<py1 test, so a point with larger y gives a positive angle:
		 // (0,0) to (0,10) yields acos(0)=π/2. Coincident points divide 0 by 0 and give NaN.
		 float y=py1-py2;
		 float xie=(float) Math.sqrt(Math.pow(x,2)+Math.pow(y,2));
		 float cosAngle=x/xie;
		 float rad=(float) Math.acos(cosAngle);
		 //第二点在上方时取负角
		 if(py2<py1){
		  rad=-rad;
		 }
		 return rad;
		  }
	/**
	 * 根据两个点获取角度
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static int getAngel(final int x1, final int y1, final int x2, final int y2) {

		// The arguments passed are (y1-y2, x2-x1): (0,10) to (0,0) gives getA(10,0)=90, and (0,0)
		// to (10,0) gives getA(0,10)=0.
		return getA(y1 - y2, -(x1 - x2));
	}

	static int getA(int x, int y) {
		int i = 0;
		if (x == 0) {
			if (y > 0) {
				return 0;
			} else {
				return 180;
			}
		} else {
			// This is atan2 in degrees, truncated toward zero; when x<0 it is negative and 360 is
			// added, and when x>0 it is kept.
			int angele = (int) (Math.atan2(x, y) * 180 / Math.PI);
			if (x > 0 && y >= 0) {
				i = angele;
			} else if (x > 0 && y < 0) {
				i = angele;
			} else if (x < 0 && y >= 0) {
				i = angele + 360;
			} else {
				i = angele + 360;
			}
		}
		return i;
	}
	 //起点x, 起点y, 目标点x, 目标点y
    public static final float calcNormalAngle(float x,float y,float tx,float ty){
              float angle = 0;
              // 两点的横纵距离
              float tempP0 = Math.abs(x - tx);
              float tempP2 = Math.abs(y - ty);
              // tempAngle is measured from the vertical, and a zero dy makes atan return 90. From
              // (0,0): (10,-10) gives 45, (-10,-10) gives 135, (0,10) gives 270 and (10,0) gives
              // 360. Equal points take the x==tx branch and give 90.
              float tempAngle = (float) (Math.atan(tempP0 / tempP2) * 180 / Math.PI);
              if (x > tx) {
                  if (y > ty) {
                      angle = 90 + tempAngle;
                  } else {
                      angle = 270 - tempAngle;
                  }
              } else if (x < tx) {
                  if (y > ty) {
                      angle = 90 - tempAngle;
                  } else {
                      angle = 270 + tempAngle;
                  }
              } else if (x == tx) {
                  if (y < ty) {
                      angle = 270;
                  } else {
                      angle = 90;
                  }
              } else if (y == ty) {
                  if (x < tx) {
                      angle = 0;
                  } else {
                      angle = 180;
                  }
              }
              return angle;
        }
}
