/*
 * Builds a small map by hand, 4 by 3 cells of 32 pixels, with a prop table. It checks passability,
 * directions, prop lookups, tile drawing, the camera following the role, and adding and removing
 * map objects.
 */
package com.belreno.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.Headless;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

public class GameMapTest {
	private GameMap map;

	/** 4列3行, 32像素的格子; 属性: 第一行 0,1,2,-1 第二行 11,4,-1,13 第三行全部-1. */
	@Before
	public void smallMap() {
		Headless.startGame();
		map = new GameMap();
		map.mapSize = new int[] { 4, 3 };
		map.tileWidth = map.tileHight = 32;
		map.mapWidth = 2000;
		map.mapHight = 480;
		// Row-major order, so cell index = row * 4 + column; index 7 is row 1, column 3.
		map.propData = new short[] { 0, 1, 2, -1, 11, 4, -1, 13, -1, -1, -1, -1 };
	}

	@Test
	public void cellsDirectionsAndPassability() {
		assertTrue("no map loaded: every cell is free", map.canRun(40, 8));
		// Two layers of 12 zero cells. The point (40, 8) is cell 1 with prop 1 and is blocked;
		// (80, 40) is cell 6 with prop -1 and is free.
		map.mapData = new short[2][12];
		assertFalse(map.canRun(40, 8));
		assertTrue(map.canRun(80, 40));
		assertTrue("outside the map", map.canRun(-5, 8));
		// (100, 40) is cell 7 with prop 13, and (40, 8) is cell 1 with prop 1.
		assertTrue(map.canRunFor障碍(100, 40));
		assertFalse(map.canRunFor障碍(40, 8));
		assertEquals(3, map.getDir(0));
		assertEquals(1, map.getDir(1));
		assertEquals(0, map.getDir(2));
		map.dir = 0;
		assertEquals("keeps its way", 0, map.getDir(5));
		assertEquals("spawn with a free cell before it goes right", 1, map.getDir(4));
		// Prop 1 sits in cell 1, at column 1 and row 0, whose centre is 1*32+16 = 48, 0*32+16 =
		// 16.
		assertArrayEquals(new int[][] { { 48, 16 } }, map.getPropXY(1));
		assertArrayEquals(new byte[] { 2, 0 }, map.getAreaProp(5));
		assertEquals(4, map.getPropDir(-1));
		assertEquals(1, map.getPropDir(0));
		// Only cell 7 holds a prop now.
		map.propData = new short[] { -1, -1, -1, -1, -1, -1, -1, 2, -1, -1, -1, -1 };
		// Corners 0 and 8 have no neighbour holding it, and nothing outside the map is read; cell
		// 11 sits directly below cell 7.
		assertArrayEquals("corners read no cell outside the map", new byte[0], map.getAreaProp(0));
		assertArrayEquals(new byte[0], map.getAreaProp(8));
		assertArrayEquals(new byte[] { 2 }, map.getAreaProp(11));
		assertEquals("no way out of the corner", 3, map.getPropDir(0));
	}

	@Test
	public void tileDrawsItsClipAtItsCell() {
		Batch batch = mock(Batch.class);
		// The expected y of 28 is the given 60 minus the 32-pixel height. The clip is 8, 4, 32 by
		// 32 of image 96, drawn with a 90-degree rotation.
		ActorMapTiled tile = new ActorMapTiled(96, 40, 60, 8, 4, 32, 32, 0, GameLayer.map);
		tile.draw(batch, 1);
		verify(batch).draw(same(Tools.getImage(96).getTexture()), eq(40f), eq(28f), eq(0f), eq(0f), eq(32f), eq(32f), eq(1f),
				eq(1f), eq(90f), eq(8), eq(4), eq(32), eq(32), eq(false), eq(true));
	}

	@Test
	public void cameraFollowsTheRoleAtItsSpeed() {
		// setOffX is static, so it is zeroed before and after the check.
		Tools.setOffX = 0;
		Headless.delta = 0.1f;
		float cameraX = GameStage.getCamera().position.x;
		// One 0.1 s step moves the offset by CAMERA_SPEED * 0.1, and the camera moves by that same
		// offset.
		map.AdjustSrceen(1000, 240, false);
		assertEquals(GameMap.CAMERA_SPEED * 0.1f, Tools.setOffX, 0.01f);
		assertEquals(cameraX + Tools.setOffX, GameStage.getCamera().position.x, 0.01f);
		Tools.setOffX = 0;
	}

	@Test
	public void objectsAreAddedToTheSpriteLayerAndRemoved() {
		// mapObjs is static and shared, so it is emptied first.
		GameMap.mapObjs.clear();
		// Two object rows; the second row's 50 shows up as that object's x.
		map.Obj = new int[][] { { 0, 10, 20, 96 }, { 1, 50, 60, 97 } };
		map.initObjs();
		map.addObjs();
		assertEquals(2, GameMap.mapObjs.size);
		assertEquals(50, GameMap.mapObjs.get(1).x, 0);
		assertEquals(64, GameMap.mapObjs.get(1).w, 0);
		assertSame(GameStage.getLayer(GameLayer.sprite), GameMap.mapObjs.get(0).getParent());
		map.removeObjs();
		// removeObjs leaves the sprite layer empty.
		assertEquals(0, GameStage.getLayer(GameLayer.sprite).getChildren().size);
	}
}
