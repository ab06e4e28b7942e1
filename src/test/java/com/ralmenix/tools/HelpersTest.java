/*
 * Checks several helpers under a headless game: Bezier points and frame-scaled values, box,
 * triangle and polygon hits, angle and velocity maths, the rocker, snapping slides, clipped
 * scrolling and clip groups. Touch comes from a Mockito mock that replaces the static Gdx.input
 * before each test and is swapped back after it. touchAt stubs the finger position a test moves.
 */
package com.ralmenix.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.belreno.Headless;
import com.belreno.BezierCurve.MyPoint;
import com.belreno.BezierCurve.MyTools;
import com.belreno.tools.simpalAPE;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Scroll.GClipGroup;
import com.ralmenix.Scroll.GameClipScroll;

public class HelpersTest {
	private Input screenInput;
	private Input touch;

	@Before
	public void startMenu() {
		Headless.startGame();
		screenInput = Gdx.input;
		touch = mock(Input.class);
		// Gdx.input is static, so the real one is kept and put back in restoreInput; otherwise
		// later tests would still read this mock.
		Gdx.input = touch;
	}

	@After
	public void restoreInput() {
		Gdx.input = screenInput;
	}

	private void touchAt(int x, int y) {
		// Both the plain and the pointer-0 forms are stubbed so that code reading either one sees
		// the same finger; unstubbed calls give false and 0.
		when(touch.isTouched()).thenReturn(true);
		when(touch.isTouched(0)).thenReturn(true);
		when(touch.getX()).thenReturn(x);
		when(touch.getY()).thenReturn(y);
		when(touch.getX(0)).thenReturn(x);
		when(touch.getY(0)).thenReturn(y);
	}

	@Test
	public void bezierPointsAndTimeScale() {
		// At t = 0.5 the quadratic gives 0.25·(0,0) + 0.5·(50,100) + 0.25·(100,0) = (50, 50), and
		// the point at index 50 is expected there within 1.
		Array<MyPoint> conic = MyTools.calculatePointsConic(new MyPoint(0, 0), new MyPoint(50, 100), new MyPoint(100, 0));
		assertEquals(0, conic.first().x);
		assertEquals(50, conic.get(50).x, 1);
		assertEquals(50, conic.get(50).y, 1);
		// For the cubic at t = 0.5, x = 0.375·100 + 0.125·100 = 50 and y = 0.375·100 + 0.375·100 =
		// 75.
		Array<MyPoint> cubic = MyTools.calculatePoints(new MyPoint(0, 0), new MyPoint(0, 100), new MyPoint(100, 100),
				new MyPoint(100, 0));
		assertEquals(50, cubic.get(50).x, 1);
		assertEquals(75, cubic.get(50).y, 1);
		MyTools.setGameSpeed(2);
		Headless.delta = 0.1f;
		// A value of 100 with a frame delta of 0.1 and game speed 2 is expected to give 100 × 0.1
		// × 2 = 20.
		assertEquals(20, MyTools.getDeltaValue(100), 0.001f);
	}

	@Test
	public void polygonHitsFollowRotation() {
		// The two calls differ only in the boolean, and it reverses the result.
		assertTrue(MyTools.isHitTriangle(0, 0, 50, false, 40, -5, 10, 10));
		assertFalse(MyTools.isHitTriangle(0, 0, 50, true, 40, -5, 10, 10));
		assertTrue(MyTools.isHitPolygons(0, 0, 100, 10, MyTools.TYPE_TL, 0, 90, 0, 10, 10));
		assertFalse("turned down, away from the box", MyTools.isHitPolygons(0, 0, 100, 10, MyTools.TYPE_TL, 90, 90, 0, 10, 10));
		assertTrue(PolygonHit.isHitPolygons(0, 0, 100, 10, PolygonHit.TYPE_CENTER, 90, 45, 40, 10, 10));
		assertFalse(PolygonHit.isHitPolygons(0, 0, 100, 10, PolygonHit.TYPE_CENTER, 0, 45, 40, 10, 10));
		assertTrue("the second box is w2 by h2", PolygonHit.isHitPolygons(0, 0, 10, 10, PolygonHit.TYPE_TL, 0, -50, 2, 55, 4));
		Polygon square = new Polygon(new float[] { 0, 0, 10, 0, 10, 10, 0, 10 });
		assertTrue(PolygonHit.isHitPolygons(square, 5, 5, 10, 10));
		assertFalse(PolygonHit.isHitPolygons(square, 20, 5, 10, 10));
		assertTrue(simpalAPE.isHitWithCircle(0, 0, 5, 8, 0, 3));
		assertFalse(simpalAPE.hit(0, 10, 10, 10, 20, 10, 10, 10));
		assertEquals(90, simpalAPE.getAngle_XY_X(0, 0, 0, 10), 0.001);
		assertEquals(90, GameMath.calcNormalAngle(0, 10, 0, 0), 0.001);
		// The first triangle check is repeated after the rotated polygon calls, so none of those
		// calls may leave state that changes a later triangle.
		assertTrue("a triangle is not turned by the last box", MyTools.isHitTriangle(0, 0, 50, false, 40, -5, 10, 10));
	}

	@Test
	public void apeVelocityAndAnglesInDegrees() {
		assertEquals(0, simpalAPE.getVX(0, 0, 0, 10), 0.001);
		assertEquals(20, simpalAPE.getVY(0, 0, 0, 10), 0.001);
		assertEquals("a slow push keeps its way", 135, simpalAPE.getAngle_Torque_X(0, 0, 10, 0, 0.5, 0.5), 0.001);
		// At the middle point (0, 0), the arms (10, 0) and (-10, 10) give cos = -100 / (10 ×
		// 14.14) ≈ -0.707, which is 135 degrees; with (10, 10) in place of (-10, 10) the angle is
		// 45.
		assertEquals("obtuse at the middle point", 135, simpalAPE.getAngle(new double[] { 10, 0, 0, 0, -10, 10 }), 0.01);
		assertEquals(45, simpalAPE.getAngle(new double[] { 10, 0, 0, 0, 10, 10 }), 0.01);
	}

	@Test
	public void rockerFollowsTheFingerWithinItsCircle() {
		// SmallRockerCircleX and SmallRockerCircleY are static, so the knob position is read
		// through the class and not through this rocker.
		GameRocker rocker = new GameRocker(null, 96, 96, 100, 300);
		touchAt(100, 100);
		// A finger at (100, 100) gives an angle of 90, and the knob must stop 32 short of the
		// centre's y of 300 instead of following the finger.
		assertEquals("straight up", 90, rocker.ctrl(), 0.001);
		assertEquals("held on the circle", 300 - 32, GameRocker.SmallRockerCircleY, 0.01f);
		touchAt(110, 300);
		rocker.ctrl();
		assertEquals("under the finger inside the circle", 110, GameRocker.SmallRockerCircleX, 0.01f);
		// Releasing returns -1 and puts the knob back at y 300.
		when(touch.isTouched()).thenReturn(false);
		assertEquals(-1, rocker.ctrl(), 0);
		assertEquals(300, GameRocker.SmallRockerCircleY, 0);
		assertEquals(8, GameRocker.getSpeed(0)[0]);
	}

	@Test
	public void slidingSnapsToTheNearestCell() {
		SlidingOperation sliding = SlidingOperation.getSo(SlidingOperation.MOD_X);
		sliding.setMoveDistance(100);
		sliding.setSpeed(70);
		// With cells 100 apart, sx -120 is 20% into the next cell and snaps back to index 1; -140
		// is 40%, past the 30% mark, and moves on to index 2.
		sliding.sx = -120;
		sliding.setMoveState(SlidingOperation.MST_MOVE);
		while (!sliding.isStop()) {
			sliding.run();
		}
		assertEquals(1, sliding.getIndex());
		sliding.sx = -140;
		sliding.setMoveState(SlidingOperation.MST_MOVE);
		while (!sliding.isStop()) {
			sliding.run();
		}
		assertEquals("past 30% of a cell: the next one", 2, sliding.getIndex());
	}

	@Test
	public void clipScrollStopsAtItsBorderAndRollsBack() {
		// A 600 pixel drag must stop 50 past the resting 280, and once released the group is
		// expected back at 280 within 60 frames.
		GameClipScroll scroll = new GameClipScroll(new ActorImage(153), 0, 0, 100, 200, 0, GameLayer.ui, false);
		touchAt(0, 0);
		scroll.run();
		touchAt(0, 600);
		scroll.run();
		assertEquals("held at the border", 280 + 50, scroll.getscrollGroupY(), 0.001f);
		when(touch.isTouched()).thenReturn(false);
		when(touch.isTouched(0)).thenReturn(false);
		for (int i = 0; i < 60; i++) {
			scroll.run();
		}
		assertEquals("rolled back", 280, scroll.getscrollGroupY(), 0.001f);
		GameClipScroll across = new GameClipScroll(new ActorImage(153), 50, 0, 100, 200, 0, GameLayer.ui, false);
		// setIsPortait(false) makes this one scroll sideways; it is dragged 2000 pixels and
		// released.
		across.setIsPortait(false);
		touchAt(0, 0);
		across.run();
		touchAt(2000, 0);
		across.run();
		when(touch.isTouched()).thenReturn(false);
		when(touch.isTouched(0)).thenReturn(false);
		for (int i = 0; i < 60; i++) {
			across.run();
		}
		assertEquals("the clip's own x is no part of the scroll", new ActorImage(153).getWidth() - 100, across.getscrollGroupX(),
				0.001f);
	}

	@Test
	public void clipGroupDrawsItsChildrenInsideItsScissorOnly() {
		GClipGroup outer = new GClipGroup();
		GClipGroup inner = new GClipGroup();
		Actor child = spy(new Actor());
		inner.addActor(child);
		outer.addActor(inner);
		GameStage.addActorByLayIndex(outer, 0, GameLayer.ui);
		Batch batch = mock(Batch.class);
		// An unstubbed mock returns null for the transform matrix, so a real Matrix4 is supplied.
		when(batch.getTransformMatrix()).thenReturn(new Matrix4());
		outer.setClipArea(0, 0, 100, 100);
		// The inner area at (200, 200) lies outside the outer 100 by 100 area, so the child must
		// not be drawn and every pushed scissor must be popped again.
		inner.setClipArea(200, 200, 50, 50);
		outer.draw(batch, 1);
		verify(child, never()).draw(batch, 1);
		assertEquals("nothing left pushed", null, ScissorStack.peekScissors());
		inner.setClipArea(10, 10, 50, 50);
		outer.draw(batch, 1);
		InOrder order = inOrder(batch, child);
		// The batch is flushed before the child draws and again after it, so only the child's
		// sprites are cut by the scissor.
		order.verify(batch).flush();
		order.verify(child).draw(batch, 1);
		order.verify(batch).flush();
	}

	@Test
	public void spriteRegionIsItsOwnClip() {
		// A 30 by 40 clip at (8, 4) of image 96 must keep that offset and width in its region.
		MySprite clip = new MySprite(new MySprite(Tools.getImage(96)), 8, 4, 30, 40);
		TextureRegion region = clip.getTextureRegion();
		assertEquals(8, region.getRegionX());
		assertEquals(30, region.getRegionWidth());
	}
}
