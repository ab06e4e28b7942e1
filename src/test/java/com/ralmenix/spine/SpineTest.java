/*
 * Loads a JSON skeleton and atlas written to local files, then places the loaded data in
 * MySpineRole's static cache by reflection. It then drives a MySpine role through its motions, the
 * return to status 1 when attack ends, its hit checks and its slot colour. The cache entry must be
 * in place before createSpineRole is called.
 */
package com.ralmenix.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.Headless;

public class SpineTest {

	/** 一个JSON骨骼和它的图集, 图集的图片用占位图. */
	private static FileHandle writeSkeleton() {
		FileHandle dir = Gdx.files.local("target/test-data/spine");
		dir.child("hero.png").write(Gdx.files.internal("imageAll/imagePartical/062.png").read(), false);
		dir.child("hero.atlas").writeString("hero.png\nsize: 64,64\nformat: RGBA8888\nfilter: Nearest,Nearest\nrepeat: none\n"
				+ "body\n  bounds: 0,0,32,32\n", false);
		FileHandle json = dir.child("hero.json");
		// The JSON reader takes an animation's largest key time as its length, so run lasts 0.5
		// and attack lasts 1.2.
		json.writeString("{\"skeleton\": {\"width\": 40, \"height\": 80}, \"slots\": [{\"name\": \"body\"}, {\"name\": \"sword\"}],"
				+ " \"animations\": {\"run\": {\"bones\": {\"root\": {\"rotate\": [{\"time\": 0}, {\"time\": 0.5}]}}},"
				+ " \"attack\": {\"slots\": {\"sword\": {\"color\": [{\"time\": 0}, {\"time\": 1.2}]}}}}}", false);
		return json;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void roleLoadsItsSkeletonPlaysMotionsAndHits() throws Exception {
		Headless.startGame();
		MySpineData data = new MySpineData();
		data.scaleF = 1;
		data.loadSkeleton(writeSkeleton(), false);
		assertNotNull(data.skeleton);
		assertEquals("target/test-data/spine/hero.json", Gdx.app.getPreferences("spine-skeletontest").getString("lastFile"));
		// SPINE_NAME is empty: the role finds its data in its cache under id 0
		Field cache = MySpineRole.class.getDeclaredField("arraySpineRole");
		cache.setAccessible(true);
		// The cache maps an id to a map from scale to data, and get(null) reads it because the
		// field is static; createSpineRole(0, 1f) asks for scale 1.
		HashMap<Float, MySpineData> byScale = new HashMap<Float, MySpineData>();
		byScale.put(1f, data);
		((HashMap<Integer, HashMap<Float, MySpineData>>) cache.get(null)).put(0, byScale);

		MySpine role = new MySpine();
		// Each row links a status number to an animation name: status 1 plays run and status 2
		// plays attack.
		role.initMotion(new String[][] { { "1", "1", "run" }, { "2", "1", "attack" } });
		MySpineRole.initYingzi(96);
		role.createSpineRole(0, 1f);
		role.setScaleF(1f);
		role.setSkeleon(0, 1);
		assertEquals("run", role.getAnnimationName());
		role.setStatus(2);
		assertEquals("attack", role.getAnnimationName());
		assertFalse(role.isRepeat);
		// Attack lasts 1.2, so after 1.0 it is still playing, and after another 0.3 the total of
		// 1.3 passes its end.
		role.state.update(1.0f);
		assertFalse(role.isEnd());
		role.state.update(0.3f);
		assertTrue(role.isEnd());
		role.statusToAnimation();
		assertEquals(1, role.curStatus);
		assertEquals("run", role.getAnnimationName());

		role.setPosition(100, 200);
		role.draw(mock(Batch.class), 1);
		// The 40 by 80 skeleton standing at (100, 200) spans x 80..120, so a box from 70 to 90
		// overlaps it and one starting at 130 does not.
		assertTrue(role.isHitBox(70, 150, 20, 20));
		assertFalse(role.isHitBox(130, 150, 20, 20));
		assertTrue(role.isHitPoint(100, 190));
		assertTrue(role.isHitPolygon("sword", 90, 150, 5, 5));
		assertNull(role.findSlot("shield"));
		role.setColor(Color.RED);
		assertEquals(Color.RED, role.findSlot("body").getColor());
	}
}
