/*
 * Tests the screen open and close effects and the four-piece mask on a menu started headless. Each
 * test sets the frame delta so that every render advances the actions by a known time. The screen
 * groups sit on the bottom layer with one child, so both their removal from the layer and the
 * clearing of their children can be observed.
 */
package com.belreno.GameLogic;

import static com.belreno.Headless.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.belreno.Headless;
import com.belreno.GameEntry.GameMain;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

public class ScreenEffectTest {
	private GameMain game;

	@Before
	public void startMenu() {
		game = Headless.startGame();
	}

	private Group screen() {
		// One child, so that the close effect's clearing shows as the count dropping from 1 to 0.
		Group group = new Group();
		group.addActor(new Actor());
		GameStage.addActorByLayIndex(group, 0, GameLayer.bottom);
		return group;
	}

	@Test
	public void openEffectGrowsThenLeavesTheBottomLayer() {
		Group group = screen();
		MyGameCanvas.myGameCanvas.openScreenEff(group);
		// The first 0.25 s frame only finishes the instant step 1. The second frame puts step 2 at
		// 0.25 s of its 0.5 s: alpha 0.5, scale 0.5 and rotation 180 of 360.
		Headless.delta = 0.25f;
		frames(game, 2);
		assertEquals("step 2 half way, after step 1 at once", 0.5f, group.getColor().a, 0.01f);
		assertEquals(0.5f, group.getScaleX(), 0.01f);
		assertEquals(180, group.getRotation(), 1);
		// The third frame completes step 2, and the fourth runs step 3, which takes the group off
		// its layer.
		frames(game, 2);
		assertEquals(1, group.getColor().a, 0);
		assertEquals("a full turn", 0, group.getRotation(), 0.01f);
		assertNull("step 3 removes it", group.getParent());
	}

	@Test
	public void closeEffectShrinksThenClearsTheScreen() {
		Group group = screen();
		MyGameCanvas.myGameCanvas.closeScreenEff(group);
		// One 0.5 s frame shrinks and fades the group to 0 while its child is still there; the
		// next frame empties it.
		Headless.delta = 0.5f;
		game.render();
		assertEquals(0, group.getScaleX(), 0);
		assertEquals(0, group.getColor().a, 0);
		assertEquals(1, group.getChildren().size);
		game.render();
		assertEquals(0, group.getChildren().size);
	}

	@Test
	public void everyLayersActorsMoveIntoTheGroupInOrder() {
		// The expected order is each layer's children in turn, from the bottom layer to the top.
		Array<Actor> all = new Array<Actor>();
		for (GameLayer layer : new GameLayer[] { GameLayer.bottom, GameLayer.map, GameLayer.sprite, GameLayer.ui, GameLayer.top }) {
			all.addAll(GameStage.getLayer(layer).getChildren());
		}
		Group group = new Group();
		MyGameCanvas.myGameCanvas.addAllActor(group);
		// Array equality compares the children element by element in order.
		assertEquals(all, group.getChildren());
	}

	@Test
	public void maskMovesAndScalesItsFourPiecesTogether() {
		// The hole is given as x, y, w, h on the 800 by 480 screen. Piece 1 starts at the hole's
		// right edge and piece 3 at its top edge, and each is scaled to the covered length divided
		// by 64.
		ActorMask2 mask = new ActorMask2(96, new int[] { 100, 100, 200, 100 }, 0, GameLayer.top);
		assertEquals(4, GameStage.getLayer(GameLayer.top).getChildren().size);
		mask.addAction(new int[] { 200, 150, 300, 200 }, 0.5f);
		Headless.delta = 0.25f;
		game.render();
		// Halfway through 0.5 s, x moves from 100 + 200 = 300 toward 200 + 300 = 500, so it is
		// 400. The width moves from 800 - 300 = 500 toward 300, so the scale is 400 / 64.
		assertEquals(400, mask.maskArray[1].getX(), 0.01f);
		assertEquals((500 + 300) / 2f / 64, mask.maskArray[1].getScaleX(), 0.01f);
		game.render();
		assertEquals(500, mask.maskArray[1].getX(), 0);
		assertEquals(300 / 64f, mask.maskArray[1].getScaleX(), 0.001f);
		// Piece 3 sits at y = 150 + 200 = 350 with height 480 - 350 = 130.
		assertEquals(350, mask.maskArray[3].getY(), 0);
		assertEquals(130 / 64f, mask.maskArray[3].getScaleY(), 0.001f);
		// Starting from a hole that covers the whole screen, the pieces end in the same place as
		// before.
		ActorMask2 full = new ActorMask2(96, new int[] { 0, 0, 800, 480 }, 0, GameLayer.top);
		full.addAction(new int[] { 200, 150, 300, 200 }, 0.5f);
		game.render();
		game.render();
		assertEquals("opens from the full screen to the same hole", 500, full.maskArray[1].getX(), 0);
		assertEquals(130 / 64f, full.maskArray[3].getScaleY(), 0.001f);
	}
}
