/*
 * Tests collisions between convex polygons with libGDX's Intersector, building axis-aligned
 * rectangles into reused static polygons and vertex arrays, so each call overwrites the shapes of
 * the call before it. Two outline actors mirror the tested shapes. One shared isAdd flag means
 * whichever overload runs first adds those actors to the stage, once for all three overloads, and
 * so picks their layer. isShowRect decides whether later calls refresh the outlines.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;

public class PolygonHit implements GameConstant {
	/**
	 * These set the origin anchor for the rotated rectangle in the ten-argument isHitPolygons:
	 * CENTER is (w/2,h/2), TL is (0,0), BR is (w,h), and the others are the matching edge
	 * midpoints or corners.
	 */
	public static final int TYPE_BC = 3;
	public static final int TYPE_BL = 7;
	public static final int TYPE_BR = 5;
	public static final int TYPE_CENTER = 0;
	public static final int TYPE_LC = 2;
	public static final int TYPE_RC = 4;
	public static final int TYPE_TC = 8;
	public static final int TYPE_TL = 1;
	public static final int TYPE_TR = 6;
	/**
	 * This starts true and is cleared on the first call to any overload, so the outline actors are
	 * added to the stage only once.
	 */
	private static boolean isAdd = true;
	public static boolean isShowRect = true;

	private static Polygon fixedPolygon = new Polygon();
	private static float[] fixedVertices = new float[8];
	private static Polygon movingPolygon = new Polygon();
	/**
	 * Eight floats hold the four x,y corners of a rectangle.
	 */
	private static float[] movingVertices = new float[8];

	private static ActorShapeSprite fixedRectSprite = new ActorShapeSprite();
	private static ActorShapeSprite movingRectSprite = new ActorShapeSprite();

	/**
	 * 
	 * <p>
	 * 静止多边形和运动多边形的碰撞检测
	 * 
	 * @param polygon
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return
	 */
	public static boolean isHitPolygons(Polygon polygon, float x, float y,
			float w, float h) {

		// Corners are built around (0,0) and moved by setPosition, so getTransformedVertices
		// reports them at (x, y).
		movingVertices[0] = 0;
		movingVertices[1] = 0;
		movingVertices[2] = 0 + w;
		movingVertices[3] = 0;
		movingVertices[4] = 0 + w;
		movingVertices[5] = 0 + h;
		movingVertices[6] = 0;
		movingVertices[7] = 0 + h;
		movingPolygon.setVertices(movingVertices);
		movingPolygon.setPosition(x, y);

		if (isShowRect) {
			fixedRectSprite.createMyRect(false, polygon.getTransformedVertices());
			movingRectSprite.createMyRect(false,movingPolygon.getTransformedVertices());
		}

		if (isAdd) {
			isAdd = false;
			GameStage.addActorToMyStage(GameLayer.top, movingRectSprite);
			GameStage.addActorToMyStage(GameLayer.top,fixedRectSprite);
	
		}

		// The separating-axis test holds only for convex shapes, so the passed polygon must be
		// convex.
		return Intersector.overlapConvexPolygons(polygon, movingPolygon);
	}

	public static void setShowRect(boolean isShow) {
		isShowRect = isShow;
	}

	/**
	 * <p>
	 * 两个多边形是否碰撞
	 * 
	 * @param first
	 *            多边形1
	 * @param second
	 *            多边形2
	 * @return true 碰撞 false 没碰撞
	 */
	public static boolean isHitPolygons(Polygon first, Polygon second) {
		// A missing polygon on either side counts as no hit.
		if (first == null || second == null)
			return false;

		if (isShowRect) {
			fixedRectSprite.createMyRect(false, first.getTransformedVertices());
			movingRectSprite.createMyRect(false,
					second.getTransformedVertices());

		}

		if (isAdd) {
			// On the first call, the first polygon's world vertices are printed to standard
			// output.
			float[] temp = first.getTransformedVertices();
			for (int i = 0; i < temp.length; i++) {
				float vertex = temp[i];
				System.out.println(i + ":" + vertex);
			}
			isAdd = false;
			GameStage.addActorByLayIndex(fixedRectSprite, 11, GameLayer.max);
			GameStage.addActorByLayIndex(movingRectSprite, 11, GameLayer.max);
		}

		return Intersector.overlapConvexPolygons(first, second);
	}

	/**
	 * <p>
	 * 两个多边形碰撞检测
	 * 
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param OriginType
	 * @param angle
	 * @param x2
	 * @param y2
	 * @param w2
	 * @param h2
	 * @return
	 */
	public static boolean isHitPolygons(float x, float y, float w, float h,
			int OriginType, float angle, float x2, float y2, float w2, float h2) {

		fixedVertices[0] = 0;
		fixedVertices[1] = 0;
		fixedVertices[2] = 0 + w;
		fixedVertices[3] = 0;
		fixedVertices[4] = 0 + w;
		fixedVertices[5] = 0 + h;
		fixedVertices[6] = 0;
		fixedVertices[7] = 0 + h;
		fixedPolygon.setVertices(fixedVertices);
		fixedPolygon.setPosition(x, y);
		// With no default case, an OriginType outside the listed constants keeps the origin from
		// the previous call on the shared fixedPolygon.
		switch (OriginType) {
		case TYPE_CENTER:
			// For w=40 and h=20 the rectangle rotates about (20,10), its centre.
			fixedPolygon.setOrigin(w / 2, h / 2);
			break;
		case TYPE_TL:
			fixedPolygon.setOrigin(0, 0);
			break;
		case TYPE_LC:
			fixedPolygon.setOrigin(0, h / 2);
			break;
		case TYPE_BC:
			fixedPolygon.setOrigin(w / 2, h);
			break;
		case TYPE_RC:
			fixedPolygon.setOrigin(w, h / 2);
			break;
		case TYPE_BR:
			fixedPolygon.setOrigin(w, h);
			break;
		case TYPE_TR:
			fixedPolygon.setOrigin(w, 0);
			break;
		case TYPE_BL:
			fixedPolygon.setOrigin(0, h);
			break;
		case TYPE_TC:
			fixedPolygon.setOrigin(w / 2, 0);
			break;
		}
		// The rotation is in degrees about the chosen origin; the moving rectangle is never
		// rotated.
		fixedPolygon.setRotation(angle);
		movingVertices[0] = 0;
		movingVertices[1] = 0;
		movingVertices[2] = 0 + w2;
		movingVertices[3] = 0;
		movingVertices[4] = 0 + w2;
		movingVertices[5] = 0 + h2;
		movingVertices[6] = 0;
		movingVertices[7] = 0 + h2;
		movingPolygon.setVertices(movingVertices);
		movingPolygon.setPosition(x2, y2);
		// Unlike the other overloads, this one builds the outlines only on its first call, so they
		// show the first tested shapes and ignore isShowRect.
		if (isAdd) {
			isAdd = false;
			fixedRectSprite.createMyRect(false,
					fixedPolygon.getTransformedVertices());
			movingRectSprite.createMyRect(false,
					movingPolygon.getTransformedVertices());
			GameStage.addActorByLayIndex(fixedRectSprite, 11, GameLayer.max);
			GameStage.addActorByLayIndex(movingRectSprite, 11, GameLayer.max);

		}
		return Intersector.overlapConvexPolygons(fixedPolygon, movingPolygon);
	}
}
