package com.belreno.BezierCurve;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Array;
import com.ralmenix.Actors.ActorShapeSprite;
import com.ralmenix.tools.GameRandom;

public class MyTools {
	/**
	 * Step of the curve parameter t. The float sum rounds a little, so whether the last sample
	 * lands exactly on t = 1 depends on that rounding.
	 */
	private final static float MyPoint_ACCURACY = 0.01f;

	private static float gameSpeed;
	private static boolean isAdd;

	public static final boolean isTest = false;

	/** 测试相撞用 */
	private static Polygon hitPolygon = new Polygon();
	/**
	 * Static scratch shapes and buffers shared by every call. A result holds only until the next
	 * call, and calls must not overlap across threads.
	 */
	private static float[] hitPolygonVertices = new float[8];
	/** 测试相撞用 */
	private static Polygon rectPolygon = new Polygon();
	private static float[] rectPolygonVertices = new float[8];

	/** 测试相撞用 */
	private static ActorShapeSprite hitShape = new ActorShapeSprite();
	/** 测试相撞用 */
	private static ActorShapeSprite actorTriangle = new ActorShapeSprite();
	/**
	 * Three x,y pairs, for the triangle test only.
	 */
	private static float[] tianglFloat = new float[6];
	
	
	/**
	 * 判断2个图形 是否相交
	 * @param polygon 原图形
	 * @param x 2的位置
	 * @param y 2的位置
	 * @param w 2的宽度
	 * @param h 2的高度
	 * @return 是否相交
	 */
	public static boolean isHitPolygons(Polygon polygon, float x, float y, float w, float h){
		// 测试相撞
		float curX;
		float curY;
		// Axis-aligned rectangle with its corner at the local origin: (0,0), (w,0), (w,h), (0,h).
		// setPosition then moves it to (x, y).
		rectPolygonVertices[0] = curX = 0;
		rectPolygonVertices[1] = curY = 0;
		rectPolygonVertices[2] = curX += w;
		rectPolygonVertices[3] = curY = 0;
		rectPolygonVertices[4] = curX;
		rectPolygonVertices[5] = curY += h;
		rectPolygonVertices[6] = curX = 0;
		rectPolygonVertices[7] = curY;
		rectPolygon.setVertices(rectPolygonVertices);
		rectPolygon.setPosition(x , y);
		
		boolean isHitLast = false;
		// overlapConvexPolygons works on the transformed vertices and needs both shapes convex.
		// Rectangles and the triangle meet that.
		if (Intersector.overlapConvexPolygons(polygon, rectPolygon))
		{
			isHitLast = true;
			// The colour marks the result on the debug shape: red on a hit, white otherwise.
			hitShape.setColor(Color.RED);
		}else{
			hitShape.setColor(Color.WHITE);
		}
		
		return isHitLast;
	}
	
	

	/**
	 * 判断2个图形 是否相交
	 * @param x 原图形位置
	 * @param y 原图形位置
	 * @param w 原图形的宽度
	 * @param h 原图形的高度
	 * @param originType 原图形的 rotation的原点
	 * @param angle 原图形的旋转角度
	 * @param x2 被测图形位置
	 * @param y2 被测图形位置
	 * @param w2 被测图形的宽度
	 * @param h2 被测图形的高度
	 * @return 是否相交
	 * */
	public static boolean isHitPolygons(float x, float y, float w, float h, int originType, int angle, float x2, float y2, float w2, float h2){
		// 测试相撞
		float curX;
		float curY;
		// The first rectangle is built the same way, but it gets an origin and a rotation before
		// the test.
		hitPolygonVertices[0] = curX = 0;
		hitPolygonVertices[1] = curY = 0;
		hitPolygonVertices[2] = curX += w;
		hitPolygonVertices[3] = curY = 0;
		hitPolygonVertices[4] = curX;
		hitPolygonVertices[5] = curY += h;
		hitPolygonVertices[6] = curX = 0;
		hitPolygonVertices[7] = curY;
		hitPolygon.setVertices(hitPolygonVertices);
		hitPolygon.setPosition(x , y);
		// 设原点
		switch (originType) {
		case MyTools.TYPE_CENTER:
			// 中心
			hitPolygon.setOrigin(w/2, h/2);
			break;
		case MyTools.TYPE_BC:
			// 下中
			hitPolygon.setOrigin(w/2, h);
			break;
		case MyTools.TYPE_BL:
			// 下左
			hitPolygon.setOrigin(0, h);
			break;
		case MyTools.TYPE_BR:
			// 下右
			hitPolygon.setOrigin(w, h);
			break;
		case MyTools.TYPE_LC:
			// 左中
			hitPolygon.setOrigin(0, h/2);
			break;
		case MyTools.TYPE_RC:
			// 右中
			hitPolygon.setOrigin(w, h/2);
			break;
		case MyTools.TYPE_TC:
			// 上中
			hitPolygon.setOrigin(w/2, 0);
			break;
		case MyTools.TYPE_TL:
			// 上左
			hitPolygon.setOrigin(0, 0);
			break;
		case MyTools.TYPE_TR:
			// 上右
			hitPolygon.setOrigin(w, 0);
			break;
		default:
			break;
		}
		// Angle in degrees about the origin set above. An originType outside the constants leaves
		// whatever origin hitPolygon last had, such as (0,0) from isHitTriangle.
		hitPolygon.setRotation(angle);

		// The second rectangle stays axis-aligned; rectPolygon is never rotated here.
		rectPolygonVertices[0] = curX = 0;
		rectPolygonVertices[1] = curY = 0;
		rectPolygonVertices[2] = curX += w2;
		rectPolygonVertices[3] = curY = 0;
		rectPolygonVertices[4] = curX;
		rectPolygonVertices[5] = curY += h2;
		rectPolygonVertices[6] = curX = 0;
		rectPolygonVertices[7] = curY;
		rectPolygon.setVertices(rectPolygonVertices);
		rectPolygon.setPosition(x2 , y2);
		
		boolean isHitLast;
		if (Intersector.overlapConvexPolygons(hitPolygon, rectPolygon)){
			hitShape.setColor(Color.RED);
			isHitLast = true;
		}else{
			hitShape.setColor(Color.WHITE);
			isHitLast = false;
		}
		
		return isHitLast;
	}
	/**
	 * 测试三角形相撞
	 * @param x 旋转点 x
	 * @param y 旋转点 y
	 * @param r 三角形 高
	 * @param isLeft 是否 倒置！！！！
	 * @param x2 被相交的 x
	 * @param y2 被相交的 y
	 * @param w2 被相交的 w
	 * @param h2 被相交的 h
	 * @return 是否相交
	 */
	public static boolean isHitTriangle(float x, float y, float r, boolean isLeft, float x2, float y2, float w2, float h2) {
		// 测试相撞
		if (!isLeft) {
			// Apex at the rotation point, with the base r away along +x and 1.5r wide. For
			// example, r = 40 gives (0,0), (40,-30), (40,30). isLeft mirrors it to -x.
			tianglFloat[0] = 0;
			tianglFloat[1] = 0;
			tianglFloat[2] = 0 + r;
			tianglFloat[3] = 0 - r * 0.75f;
			tianglFloat[4] = 0 + r;
			tianglFloat[5] = 0 + r * 0.75f;
		} else {
			tianglFloat[0] = 0;
			tianglFloat[1] = 0;
			tianglFloat[2] = 0 - r;
			tianglFloat[3] = 0 - r * 0.75f;
			tianglFloat[4] = 0 - r;
			tianglFloat[5] = 0 + r * 0.75f;
		}

		hitPolygon.setVertices(tianglFloat);
		hitPolygon.setPosition(x, y);
		// hitPolygon is shared with the rotated-rectangle test, so its origin and rotation must be
		// reset or the old ones would still apply.
		hitPolygon.setOrigin(0, 0);
		hitPolygon.setRotation(0);

		// Reuses the single-rectangle test, which also sets the debug colour.
		return isHitPolygons(hitPolygon, x2, y2, w2, h2);
	}
	
	/**
	 * 计算每经过一个距离点 A为开始点 B为结束点 C为搞出来的点
	 * @param start A
	 * @param conic C
	 * @param end B
	 * @return 曲线上的点
	 */
	public static Array<MyPoint> calculatePointsConic(MyPoint start, MyPoint conic, MyPoint end) {
		Array<MyPoint> MyPoints = new Array<MyPoint>();
		// Quadratic Bezier: (1-t)² start + 2t(1-t) conic + t² end. With start (0,0), conic
		// (50,100), end (100,0) and t = 0.5, the point is (50, 50).
		for (float i = 0; i <= 1; i += MyPoint_ACCURACY) {
			// 由B点的一元二次方程推出来的
			float tempX = (1-i)*(1-i) * start.x + 2*i*(1-i) * conic.x+ i*i * end.x;
			float tempY = (1-i)*(1-i) * start.y + 2*i*(1-i) * conic.y+ i*i * end.y;
			// Neighbouring samples can truncate to the same pixel, so the array may hold equal
			// points.
			MyPoint temp = new MyPoint((int) tempX, (int) tempY);
			MyPoints.add(temp);
		}
		return MyPoints;
	}

	/**
	 * 计算每经过一个距离点 A为开始点 B为结束点 C为搞出来的点
	 * @param start A
	 * @param con1 C
	 * @param con2 C
	 * @param end B
	 * @return 曲线上的点
	 */
	public static Array<MyPoint> calculatePoints(MyPoint start, MyPoint con1, MyPoint con2, MyPoint end) {
		Array<MyPoint> MyPoints = new Array<MyPoint>();
		// Cubic Bezier. At t = 0.5 the weights of start, con1, con2 and end are 1/8, 3/8, 3/8 and
		// 1/8.
		for (float i = 0; i <= 1; i += MyPoint_ACCURACY) {
			// 由B点的三次一元方程推出来的
			float tempX = (1-i)*(1-i)*(1-i) * start.x + 3*i*(1-i)*(1-i) * con1.x + 3*i*i*(1-i) * con2.x + i*i*i * end.x;
			float tempY = (1-i)*(1-i)*(1-i) * start.y + 3*i*(1-i)*(1-i) * con1.y + 3*i*i*(1-i) * con2.y + i*i*i * end.y;
			MyPoint temp = new MyPoint((int) tempX, (int) tempY);
			MyPoints.add(temp);
		}
		return MyPoints;
	}


	/**
	 * 得到自己的时间 通过 修改 gameSpeed 修改
	 * @return 快或者慢放的 时间
	 */
	public static float getDeltaTime() {
		// gameSpeed starts at 0, so this returns 0 until setGameSpeed is called. With speed 2 and
		// a 1/30 s frame, the result is 1/15.
		return Gdx.graphics.getDeltaTime() * gameSpeed;
	}

	/**
	 * 根据速度得到增长值
	 * @param num 速度或者其他
	 * @return 增长值
	 */
	public static float getDeltaValue(float num) {
		// A per-second rate turned into this frame's step. For example, 300 at 1/30 s and speed 1
		// gives 10.
		return (MyTools.getDeltaTime() * num);
	}

	/**
	 * 设置游戏的速度
	 * @param speed 比率
	 */
	public static void setGameSpeed(float speed) {
		gameSpeed = speed;
	}
	
	/**
	 * 得到一个随机数
	 * @param i 范围
	 * @return 随机数
	 */
	public static int nextInt(int i) {
		return GameRandom.result(i);
	}
	
	// 原点的位置
	public static final int TYPE_CENTER = 0;
	public static final int TYPE_TL = 1;
	public static final int TYPE_LC = 2;
	public static final int TYPE_BC = 3;
	public static final int TYPE_RC = 4;
	public static final int TYPE_BR = 5;
	public static final int TYPE_TR = 6;
	public static final int TYPE_BL = 7;
	public static final int TYPE_TC = 8;
}
