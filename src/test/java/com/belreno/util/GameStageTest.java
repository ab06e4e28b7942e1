/*
 * Checks two GameStage rules in a fresh headless game. Actors added to the sprite layer are
 * ordered by their layer index rather than by when they were added, and only pointer 0 presses
 * reach the menu.
 */
package com.belreno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.Headless;
import com.belreno.GameLogic.MyGameCanvas;

public class GameStageTest {

	@Test
	public void spriteLayerIsKeptInOrderOfTheSmallLayerIndex() {
		Headless.startGame();
		Actor far = new Actor(), near = new Actor(), middle = new Actor();
		// Added in the order 9, 1, 5; the layer must end up ordered 1, 5, 9.
		GameStage.addActorByLayIndex(near, 9, GameLayer.sprite);
		GameStage.addActorByLayIndex(far, 1, GameLayer.sprite);
		GameStage.addActorByLayIndex(middle, 5, GameLayer.sprite);
		SnapshotArray<Actor> children = GameStage.getLayer(GameLayer.sprite).getChildren();
		assertSame(far, children.get(0));
		assertSame(middle, children.get(1));
		assertSame(near, children.get(2));
	}

	@Test
	public void onePressTakesOnlyTheFirstPointer() {
		Headless.startGame();
		// Pointer 1 on the start button does nothing, while the same press with pointer 0 opens
		// play, which is status 2.
		Gdx.input.getInputProcessor().touchDown(400, 385, 1, 0);
		Gdx.input.getInputProcessor().touchUp(400, 385, 1, 0);
		assertEquals("second finger ignored in the menu", 1, MyGameCanvas.gameStatus);
		Gdx.input.getInputProcessor().touchDown(400, 385, 0, 0);
		Gdx.input.getInputProcessor().touchUp(400, 385, 0, 0);
		assertEquals(2, MyGameCanvas.gameStatus);
	}
}
