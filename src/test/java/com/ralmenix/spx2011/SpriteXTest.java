/*
 * Builds sprite files byte by byte in the 2011 format and in an older one, then reads them with
 * SpriteXData. It checks that a MySpx2011Role plays, draws, flips and gives collision boxes as
 * those bytes describe. The @Before step rewrites the 2011 file before each test. Roles are made
 * by reflection, skipping their constructors, so their fields are set by hand. The last test
 * checks the Trans tables against Rect.transform applied step by step.
 */
package com.ralmenix.spx2011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.Headless;
import com.ralmenix.Actors.GameInterface;

import sun.reflect.ReflectionFactory;

public class SpriteXTest {
	private static final String SPRITE = "target/test-data/role.sprite";
	private static final String IMAGE = "imageAll/imagePartical/062.png";

	/**
	 * Writes four shorts in the order given; in the asserts the last two act as right and bottom
	 * edges, e.g. a tile written as 10, 0, 30, 20 is drawn from a 20 wide source region at x 10.
	 */
	private static void rect(DataOutputStream out, int x, int y, int w, int h) throws IOException {
		out.writeShort(x);
		out.writeShort(y);
		out.writeShort(w);
		out.writeShort(h);
	}

	@Before
	public void writeSprite() throws IOException {
		Headless.startGame();
		writeSprite(2);
	}

	/** 2011格式: 一张图(1000), 图块组模式2有两个图块(模式1一个), 两帧(各一个图块和一个碰撞框), 一个动作(帧0, 帧1). */
	private static void writeSprite(int tileMode) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1397774387);
		out.writeByte(11);
		out.writeShort(1);
		out.writeShort(1000);
		out.writeShort(1);
		out.writeShort(0);
		out.writeShort(1);
		out.writeByte(tileMode);
		out.writeShort(1000);
		// Mode 2 writes a tile count and then two tiles; mode 1 writes neither the count nor the
		// second tile.
		if (tileMode == 2) {
			out.writeShort(2);
		}
		rect(out, 0, 0, 10, 20);
		if (tileMode == 2) {
			rect(out, 10, 0, 30, 20);
		}
		out.writeShort(2);
		// Frame 0 is 10 wide and uses tile 0, while frame 1 is 20 wide, uses tile 1 and has its
		// collision box moved by (2, 3).
		for (int frame = 0; frame < 2; frame++) {
			out.writeInt(0);
			rect(out, 0, 0, 10 + 10 * frame, 20);
			out.writeShort(1);
			out.writeByte(1);
			out.writeShort(0);
			out.writeShort(frame);
			out.writeByte(0);
			out.writeShort(0);
			out.writeShort(0);
			out.writeShort(1);
			rect(out, 2 * frame, 3 * frame, 10, 20);
		}
		// A single action whose sequence is frame 0 and then frame 1.
		out.writeShort(1);
		out.writeByte(2);
		rect(out, 0, 0, 0, 0);
		out.writeShort(2);
		out.writeShort(0);
		out.writeShort(1);
		Gdx.files.local(SPRITE).writeBytes(bytes.toByteArray(), false);
	}

	/** 角色只能按SPX2011_NAME的编号创建, 那张表是空的: 越过构造方法, 字段按类里的初值给. */
	private MySpx2011Role role(SpriteXData spx) throws Exception {
		// newConstructorForSerialization allocates the role and runs only GameInterface's
		// no-argument constructor, so MySpx2011Role's own constructors and field initialisers
		// never run, and the fields below would otherwise stay zero or null.
		MySpx2011Role role = (MySpx2011Role) ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(MySpx2011Role.class, GameInterface.class.getConstructor()).newInstance();
		String[] names = { "spx", "delay", "playCount", "initPlayerCount" };
		Object[] values = { spx, 5, -1, -1 };
		for (int i = 0; i < names.length; i++) {
			Field field = MySpx2011Role.class.getDeclaredField(names[i]);
			field.setAccessible(true);
			field.set(role, values[i]);
		}
		role.visible = true;
		role.update = true;
		role.play();
		return role;
	}

	@Test
	public void roleReadsPlaysDrawsFlipsAndGivesCollisionBoxes() throws Exception {
		SpriteXData spx = new SpriteXData(SPRITE, IMAGE);
		assertEquals(1, spx.getActionCount());
		assertNotNull(spx.getImageFromID(1000));
		MySpx2011Role role = role(spx);
		role.setPosition(100, 50);
		assertEquals(10, role.getWidth(), 0);
		// Frame 0's box, 0..10 placed at x 100, is expected as x 100 and w 110.
		Rect box = role.getColBox(0);
		assertEquals(100, box.x);
		assertEquals(110, box.w);
		Batch batch = mock(Batch.class);
		role.draw(batch, 1);
		// Unflipped, frame 0 draws tile 0's 10 by 20 region at (100, 50).
		verify(batch).draw(same(spx.getImageFromID(1000)), eq(100f), eq(50f), anyFloat(), anyFloat(), eq(10f), eq(20f), eq(1f),
				eq(1f), eq(0f), eq(0), eq(0), eq(10), eq(20), eq(false), eq(true));
		// With a delay of 5, five run calls move the sequence from frame 0 to frame 1.
		for (int i = 0; i < 5; i++) {
			role.run();
		}
		assertEquals("next frame after the delay", 1, role.sequenceIndex);
		assertEquals(20, role.getWidth(), 0);
		role.setFilpX(true);
		role.draw(batch, 1);
		// Flipped, the 20 wide frame is drawn from 100 - 20 = 80, using tile 1's region at x 10
		// with flipX set.
		verify(batch).draw(same(spx.getImageFromID(1000)), eq(80f), eq(50f), anyFloat(), anyFloat(), eq(20f), eq(20f), eq(1f),
				eq(1f), eq(0f), eq(10), eq(0), eq(20), eq(20), eq(true), eq(true));
		box = role.getColBox(0);
		// Frame 1's box, 2..10, is expected at 82..90 inside the frame drawn from 80.
		box.normalize();
		assertEquals("mirrored box", 82, box.x);
		assertEquals(90, box.w);
		role.setFilpX(false);
		role.stop();
		role.setPlayCount(1);
		// With a play count of 1, ten run calls are more than the two frames need, and the role
		// must stay on frame 1.
		role.play();
		for (int i = 0; i < 10; i++) {
			role.run();
		}
		assertEquals("played once, held on the last frame", 1, role.sequenceIndex);
	}

	@Test
	public void oldHeaderAndOneTileSetsLoad() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Older-format header values as its reader expects them; the file holds one 10 by 20 rect
		// and no actions, yet image 1000 must still be found.
		out.writeInt(1397772888);
		out.writeByte(0x22);
		out.writeByte(0);
		out.writeInt(1);
		rect(out, 0, 0, 10, 20);
		out.writeInt(0);
		out.writeInt(0);
		Gdx.files.local("target/test-data/old.sprite").writeBytes(bytes.toByteArray(), false);
		SpriteXData old = new SpriteXData("target/test-data/old.sprite", IMAGE);
		assertNotNull(old.getImageFromID(1000));
		assertEquals(0, old.getActionCount());
		writeSprite(1);
		SpriteXData spx = new SpriteXData(SPRITE, IMAGE);
		Batch batch = mock(Batch.class);
		// The role is never positioned, so frame 0 draws at (0, 0).
		role(spx).draw(batch, 1);
		verify(batch).draw(same(spx.getImageFromID(1000)), eq(0f), eq(0f), anyFloat(), anyFloat(), eq(10f), eq(20f), eq(1f),
				eq(1f), eq(0f), eq(0), eq(0), eq(10), eq(20), eq(false), eq(true));
	}

	/**
	 * Applies each transform in order to one 1, 2, 5, 9 rect.
	 */
	private static Rect transformed(int... transforms) {
		Rect rect = new Rect(1, 2, 5, 9);
		for (int t : transforms) {
			rect.transform(t);
		}
		return rect;
	}

	@Test
	public void transformTablesFollowRectTransform() {
		for (int s = 0; s < 8; s++) {
			for (int p = 0; p < 8; p++) {
				// TRANSFORM_TABLE[s][p] must match applying p first and then s.
				assertEquals(true, transformed(p, s).equals(transformed(Trans.TRANSFORM_TABLE[s][p])));
			}
			int[] turn = Trans.ROTATE_TABLE[s];
			// Taking column 0 four times returns to s, column 1 undoes column 0, and columns 2 and
			// 3 each undo themselves.
			assertEquals("four turns", s, Trans.ROTATE_TABLE[Trans.ROTATE_TABLE[Trans.ROTATE_TABLE[turn[0]][0]][0]][0]);
			assertEquals(s, Trans.ROTATE_TABLE[turn[0]][1]);
			assertEquals(s, Trans.ROTATE_TABLE[turn[2]][2]);
			assertEquals(s, Trans.ROTATE_TABLE[turn[3]][3]);
		}
		assertEquals(2, Trans.ROTATE_TABLE[0][2]);
		assertEquals(1, Trans.ROTATE_TABLE[0][3]);
		assertEquals(5, Trans.ROTATE_TABLE[0][0]);
	}
}
