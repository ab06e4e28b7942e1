/*
 * Drives the fishing engine frame by frame with a fixed delta. It checks fish spawning, pausing,
 * fish leaving the screen, item purchases and the exit button against the engine's own
 * preferences.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.Headless;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

public class GameEngineTest {

	@Test
	public void fishingScreenAddsAndRemovesFishPausesAndSavesItems() {
		Headless.startGame();
		Preferences save = Gdx.app.getPreferences("diaoyu");
		// Cleared first so the constructor takes its first-run path and writes the starting counts
		// of 3.
		save.clear();
		GameEngine engine = new GameEngine();
		assertEquals("items on the first run", 3, save.getInteger("itemNum_fastDiao"));
		assertEquals(1, save.getInteger("firstRun"));
		engine.init();
		SnapshotArray<Actor> fish = GameStage.getLayer(GameLayer.map).getChildren();
		// Each frame is just over a second. The first run spawns a fish at once, the second has
		// 1.01 s elapsed, and the third reaches 2.02 s, which passes the two-second spawn
		// interval.
		Headless.delta = 1.01f;
		engine.run();
		assertEquals("a fish at once", 1, fish.size);
		engine.run();
		assertEquals(1, fish.size);
		engine.run();
		assertEquals("then one every two seconds", 2, fish.size);
		Actor first = fish.first();

		// The top-right tap pauses, so two runs add no fish. The centre tap resumes, and one
		// 40-second frame carries the first fish off the screen.
		engine.gTouchDown(767, 31, 0);
		engine.run();
		engine.run();
		assertEquals("paused", 2, fish.size);
		engine.gTouchDown(400, 190, 0);
		Headless.delta = 40;
		engine.run();
		assertNull("swum off the screen", first.getParent());

		engine.buyItem0();
		engine.buyItem4();
		// The expected counts are the first-run 3 plus what each purchase adds to that item.
		assertEquals(3 + 2 + 10, save.getInteger("itemNum_fastDiao"));
		assertEquals(3 + 10, save.getInteger("itemNum_qingli"));
		engine.gTouchDown(767, 31, 0);
		engine.gTouchDown(400, 300, 0);
		// Pause, then the exit button returns to the menu, which is status 1.
		assertEquals("exit goes to the menu", 1, MyGameCanvas.gameStatus);
	}
}
