/*
 * Checks how actors turn their settings into draw calls, recording those calls on a mocked batch.
 * The tests cover image anchors and grey copies, clipped images, animation frames, and the
 * placement and digits of number actors. Each test starts a fresh headless game, so images load
 * through Tools against the mocked GL.
 */
package com.ralmenix.Actors;

import static com.belreno.Headless.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.Headless;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameAnimation;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.MyAnimation;
import com.ralmenix.tools.Tools;

public class ActorsTest {
	private Batch batch;

	@Before
	public void startMenu() {
		Headless.startGame();
		batch = mock(Batch.class);
		// getColor is stubbed so that actors reading the batch colour do not get null.
		when(batch.getColor()).thenReturn(new Color());
	}

	@Test
	public void imageAnchorsAndGreyCopy() {
		// The anchor results imply a 64-pixel image: centred at 100 gives 100 - 32 = 68, and
		// bottom-right gives 100 - 64 = 36.
		ActorImage centred = new ActorImage(96, 100, 100, 0, false, GameConstant.HCENTER_VCENTER, GameLayer.top);
		assertEquals(68, centred.getX(), 0);
		assertEquals(68, centred.getY(), 0);
		assertSame(GameStage.getLayer(GameLayer.top), centred.getParent());
		ActorImage bottomRight = new ActorImage(96, 100, 100, 0, false, GameConstant.BOTTOM_RIGHT, GameLayer.top);
		assertEquals(36, bottomRight.getX(), 0);
		assertEquals(36, bottomRight.getY(), 0);
		// 灰图的像素在上传给GL时读出 (上传后图片就释放了)
		GL20 gl = Gdx.gl;
		int[] rgb = new int[3];
		// Wraps the GL mock to read one pixel of the grey texture while it is uploaded, passing
		// every call on to the previous mock.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			if (invocation.getMethod().getName().equals("glTexImage2D")) {
				ByteBuffer pixels = invocation.getArgument(8);
				// Bytes per pixel are 4 for RGBA and 3 otherwise. Argument 3 is the width, so
				// pixel (5, 5) starts at byte (5 * width + 5) * size.
				int size = invocation.<Integer> getArgument(2) == GL20.GL_RGBA ? 4 : 3;
				for (int i = 0; i < 3; i++) {
					rgb[i] = pixels.get((5 * invocation.<Integer> getArgument(3) + 5) * size + i) & 0xFF;
				}
			}
			return invocation.getMethod().invoke(gl, invocation.getArguments());
		});
		centred.setGrayColor();
		// Restored right away so that later loads use the plain mock.
		Gdx.gl = Gdx.gl20 = gl;
		assertNotSame(centred.normalImg, centred.img);
		// Grey means equal channels, allowing a difference of 1 for rounding.
		assertEquals(rgb[0], rgb[1], 1);
		assertEquals(rgb[1], rgb[2], 1);
		centred.setNormalColor();
		assertSame(centred.normalImg, centred.img);
		ActorImage_color coloured = new ActorImage_color(96, 1);
		// Both images must be the very objects held in the Tools cache.
		assertSame(Tools.getImage(96, 1), coloured.grayImage);
		assertSame(Tools.getImage(96), coloured.img);
	}

	@Test
	public void clipImageDrawsOnlyItsClip() {
		// Clip 8, 4 of size 30 by 40, placed at 10, 20.
		ActorClipImage clip = new ActorClipImage(96, 10, 20, 8, 4, 30, 40, 0, GameLayer.top);
		clip.draw(batch, 1);
		verify(batch).draw(same(Tools.getImage(96).getTexture()), eq(10f), eq(20f), anyFloat(), anyFloat(), eq(30f), eq(40f),
				eq(1f), eq(1f), eq(0f), eq(8), eq(4), eq(30), eq(40), eq(false), eq(true));
	}

	@Test
	public void animationDrawsTheModulesOfTheCurrentFrame() {
		// Row 0 holds the module clips as x, y, w, h, matching the source rectangles expected
		// below. Frame 0 draws module 0 offset by 5, 6 from the actor, which gives 105, 206.
		short[][] data = { { 0, 0, 10, 10, 10, 0, 20, 10 }, {}, { 0, 0, 5, 6 }, { 0, 4, 0, 0, 1, 2, 0, 0 } };
		GameAnimation animation = new GameAnimation(new MyAnimation(96, data));
		animation.setPosition(100, 200);
		animation.setOrigin(3, 4);
		animation.draw(batch, 1);
		Texture texture = Tools.getImage(96).getTexture();
		verify(batch).draw(same(texture), eq(105f), eq(206f), eq(3f), eq(4f), eq(10f), eq(10f), eq(1f), eq(1f), eq(0f),
				eq(0), eq(0), eq(10), eq(10), eq(false), eq(true));
		// Frame 1 draws both modules: one with a different flip and one rotated 270 degrees, as
		// the two expected calls show.
		animation.curIndex = 1;
		animation.draw(batch, 1);
		verify(batch).draw(same(texture), eq(100f), eq(190f), anyFloat(), anyFloat(), eq(20f), eq(10f), eq(1f), eq(1f), eq(0f),
				eq(10), eq(0), eq(20), eq(10), eq(false), eq(false));
		verify(batch).draw(same(texture), eq(100f), eq(200f), anyFloat(), anyFloat(), eq(10f), eq(10f), eq(1f), eq(1f), eq(270f),
				eq(0), eq(0), eq(10), eq(10), eq(false), eq(true));
	}

	/**
	 * Draws on a separate mocked batch and returns the x of the first digit drawn.
	 */
	private float firstDigitX(ActorNum num) {
		Batch numBatch = mock(Batch.class);
		when(numBatch.getColor()).thenReturn(new Color());
		num.draw(numBatch, 1);
		ArgumentCaptor<Float> x = ArgumentCaptor.forClass(Float.class);
		verify(numBatch, atLeastOnce()).draw(any(Texture.class), x.capture(), anyFloat(), anyFloat(), anyFloat(), anyInt(),
				anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());
		return x.getAllValues().get(0);
	}

	@Test
	public void numberDrawsItsDigitsAnchoredAtX() {
		ActorNum centred = new ActorNum(0, 305, GameConstant.NUMBER_CENTER);
		centred.setPosition(100, 50);
		assertEquals("305", shown(centred));
		// The expected values imply 23-pixel digits. Centred, "305" starts at 100 - 69/2 = 65.5;
		// right-aligned, it starts at 100 - 69 = 31.
		assertEquals(100 - 3 * 23 / 2f, firstDigitX(centred), 0.01f);
		ActorNum right = new ActorNum(0, 305, GameConstant.NUMBER_RIGHT);
		right.setPosition(100, 50);
		assertEquals(100 - 3 * 23, firstDigitX(right), 0.01f);
		// This constructor adds the number to the given layer and places its first digit at x.
		ActorNum left = new ActorNum(5, 42, 100, 50, 0, GameLayer.top);
		assertSame(GameStage.getLayer(GameLayer.top), left.getParent());
		assertEquals(100, firstDigitX(left), 0.01f);
		// After setNum, only the new single digit is drawn.
		left.setNum(7);
		assertEquals("7", shown(left));
	}
}
