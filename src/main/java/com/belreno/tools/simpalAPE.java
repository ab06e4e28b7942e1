/*
 * Static 2D geometry helpers for game objects: overlap tests between circles, rectangles and
 * points, degree and radian conversion, distances and directions between points, rotating a point
 * about another, and an angular-velocity estimate from a push velocity. Directions are in degrees,
 * counterclockwise from the positive X axis, except where a method returns radians. Several
 * methods build on getAngle_XY_X, getRadian and getRange rather than repeating the trigonometry.
 * No state is kept; angleV is the constant scale used by getAngleV.
 */
package com.belreno.tools;

public class simpalAPE {
public static final int R = 16;//主球半径
public static final double angleV = 100d;
//圆圆碰撞
public static  boolean isHitWithCircle(double poinx1,double poiny1,int r1,
		double poinx2,double poiny2,int r2){
	// True when the centre distance is at most r1+r2, so touching circles count as a hit: centres
	// (0,0) and (5,0) with radii 3 and 2 give 5 <= 5, true.
	return Math.sqrt(Math.pow((poinx1-poinx2),2)+Math.pow((poiny1-poiny2), 2))<=r1+r2;
}
//矩形与矩形碰撞检测
public static boolean hit(int x0, int y0, int width0, int height0,int x1, int y1, int width1, int height1){
    // The y passed in is taken as the rectangle's larger-y edge and moved to the smaller one. The
    // test uses strict <, so rectangles that only share an edge miss: x0=0, width0=10 and x1=10
    // give 10<10, false.
    y0 = y0-height0;
    y1 = y1-height1;
    if(x0<x1+width1 && x1<x0+width0 && y0<y1+height1 && y1 <y0+height0)
        return true;
    else
        return false;
}

//矩形与点碰撞检测
public static boolean hit(int x, int y, int rectx, int recty,int wide, int heigh)
{
	// Same y convention as above; the low edges are inside and the high edges are outside.
	recty = recty-heigh;
    return (x>=rectx && x<rectx+wide) && (y>=recty && y<recty+heigh);
}

/**
*
*为了判断圆型是否与点碰撞
*
*mx2，my2：点坐标
*/
public static boolean Hit(double circleX,double circleY,int r,double mx2,double my2)
{

// Tests the circle's bounding square, not the circle itself: with r=10 at (0,0), the point (9,9)
// is a hit although its distance is about 12.7.
return mx2>circleX-r && mx2<=circleX+r && my2>circleY-r && my2<=circleY+r;
}

public static double getCorrectionAngle(double angle){//计算方链修正角度
	int temp = (int) angle;
	// Truncates to an int, then snaps to the centre of its 60-degree sector: 125.7 becomes 125,
	// 125/60=2, and 2*60+30=150.
	return (temp/60)*60+30;
}

public static float myround(double f){
// Keeps two decimals: 1.23456 times 100 rounds to 123, giving 1.23.
return (float) (Math.round(f*100)/100.0);
}
public static double myround2(double f){
	return  Math.round(f);
	}
public static double[] getCorrectionPosXY(double x,double y,double angle,double objx,double objy){
	double range = 32;
	double tempAngle = getAngle_XY_X(x, y, objx, objy);
	double CorAngle = getCorrectionAngle(tempAngle);
	// Places a point 32 units from (x,y) in the direction 90-angle plus the snapped sector angle;
	// that direction is also returned as the third element.
	double x1 = x+Math.cos(simpalAPE.getRadian(90-angle+CorAngle))*range;
	double y1 = y+Math.sin(simpalAPE.getRadian(90-angle+CorAngle))*range;
	return new double[]{x1,y1,90-angle+CorAngle};
}
public static float[] getRotationPosXY2(float X1,float Y1,float Mx,float My,float iRota){
	float myround = myround(iRota);
	float x = Mx-X1;
	float y = My-Y1;
	// Standard rotation of (Mx,My) about (X1,Y1) by the rounded degrees: rotating (1,0) about the
	// origin by 90 gives about (0,1).
	float x3 = (float) (x * Math.cos(myround * Math.PI/180) - y * Math.sin(myround * (Math.PI/180)));
	float y3 = (float) (x * Math.sin(myround * Math.PI/180) + y * Math.cos(myround * (Math.PI/180)));
	x3 = x3+X1;
	y3 = y3+Y1;
	return new float[]{x3,y3};
	
}
public static double[] getRotationPosXY(double L,double angle1,double angle2){
	// The result is an offset of length L, not an absolute position.
	double x = L*Math.cos(getRadian(angle1+angle2));
	double y = L*Math.sin(getRadian(angle1+angle2));
	return new double[]{x,y};
	
}
public static double getRange(double x1, double y1, double x2, double y2) {
	double x=x2-x1;
	double y=y2-y1;
	return Math.sqrt(x*x+y*y);
}
/**
 * 角度(X轴正方向 逆时针)
 *
 */
public static  double getAngle_XY_X(double x, double y, double mx, double my) { 
	double disx = mx-x;
	double disy = my -y;
	double angle = Math.atan2(disy, disx)*180d/Math.PI;
	// atan2 gives -180 to 180; adding 360 maps the result to [0,360), so -90 becomes 270.
	if(angle<0){
		angle+=360;
	}
	return angle;
}
public static double getAngle_xl(double x1,double y1,double x2,double y2){   /*两个向量的夹角*/
   double n=x1*x2+y1*y2;
   double m=Math.sqrt(x1*x1+y1*y1)*Math.sqrt(x2*x2+y2*y2);
   double d=0;
   // m is zero when either vector has zero length; then only a message is printed and 0 is
   // returned.
   if(m==0){
      System.out.println("求两个向量夹角参数错误");
   }
   else{
      d=Math.acos(n/m)*(180/Math.PI);
   }
   return d;
}
/**
 * 算与X轴正方向的浮点夹角
 * @param x
 * @param y
 * @param mx
 * @param my
 * @return
 */
public static float getRadian_XY_X(float x, float y, float mx, float my) { 
	float disx = mx-x;
	float disy = my -y;
	// Returns radians in (-π, π] without the wrap to positive that getAngle_XY_X applies.
	return (float) Math.atan2(disy, disx);
}
private static void conforMainCilcle(int x ,int y ,int r,int angular_velocity,int r2){
}
 private static double getX(int x,int y,int l,int angle){
	 return x+l*Math.cos(getRadian(angle));
 }
 private static double getY(int x,int y,int l,int angle){
	 return y+l*Math.sin(getRadian(angle));
	 
 }
 /**
  * 角度转弧度
  * @param angle
  * @return
  */
 public static double getRadian(double angle){
	 return Math.PI*angle/180d;
 }
 public static double getAngle(double radian){
	 return 180d*radian/Math.PI;
	 
 }
 public static double getVX(int srcx,int srcy,int x,int y){
	 double l=getRange(srcx,srcy,x,y);
	 double angle=getAngle_XY_X(srcx,srcy,x,y);
	  // l*cos(angle) equals x-srcx, so the result is x plus the same offset again, the source
	  // mirrored through (x,y): src 0 and x 3 give 6. Equal points give l=0 and return x.
	  return x+Math.cos(getRadian(angle))*l;
 }
 public static double getVY(int srcx,int srcy,int x,int y){
	 double l=getRange(srcx,srcy,x,y);
	 double angle=getAngle_XY_X(srcx,srcy,x,y);
	  return y+Math.sin(getRadian(angle))*l;
 }
 
 //力矩与X轴正方向的夹角
 public static double getAngle_Torque_X(double x1,double y1,double x2,double y2,double vx,double vy){
	 double angle1 = getAngle_XY_X(x1,y1,x2,y2);
	 double angle2 = getAngle_XY_X(0,0,vx,vy);
	 // Velocity direction minus the direction from the first point to the second, plus 90.
	 return 90+angle2-angle1;
 }
 //力矩大小
 public static double getTorque(double angle,double vx,double vy){
	 return Math.sqrt(vx*vx+vy*vy)*Math.cos(simpalAPE.getRadian(angle));
 }
 
 public static double getAngleV(double x1,double y1,double x2,double y2,double vx,double vy,double L){
	 double tempAngle = simpalAPE.getAngle_Torque_X(x1, y1, x2, y2, vx, vy);
	 double torque=getTorque(tempAngle,vx,vy);
	 // L of zero makes the double division infinite or NaN.
	 return torque*angleV/L;
 }
 /**
	 * 求三点 {x0,y0,x1,y1,x2,y2} 在中间点 (dPoint[2],dPoint[3]) 处的夹角
	 * 
	 * @return
	 */
 public static double getAngle(double[] dPoint){
	 // s1 runs from the first point to the middle point, s2 from the last point to the middle, and
	 // s3 between the two ends.
	 double s1=Math.sqrt(Math.pow((dPoint[0]-dPoint[2]), 2)+Math.pow((dPoint[1]-dPoint[3]), 2));
	 double s2=Math.sqrt(Math.pow((dPoint[4]-dPoint[2]), 2)+Math.pow((dPoint[5]-dPoint[3]), 2));
	 double s3=Math.sqrt(Math.pow((dPoint[0]-dPoint[4]), 2)+Math.pow((dPoint[1]-dPoint[5]), 2));
	 //根据三角形形3边求得角度
	 double p=(s1+s2+s3)/2.0d;
	 // Heron's formula gives the area, and 2S/(s1*s2) is the sine of the middle angle:
	 // (1,0),(0,0),(0,1) give S=0.5 and asin(1), 90 degrees. A middle point that coincides with an
	 // end makes s1 or s2 zero and divides by zero.
	 double S=Math.sqrt((p-s1)*p*(p-s2)*(p-s3));
	 double angle = 180d*Math.asin(2*S/(s1*s2)) / Math.PI;
	 //中间点处是钝角时, asin给出的是它的补角
	 return myround(s3*s3>s1*s1+s2*s2 ? 180d-angle : angle);	 
 }
 
}
