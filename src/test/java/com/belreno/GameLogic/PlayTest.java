/*
 * Each test enters the play screen by tapping the menu's start button, then advances it with
 * render calls. The tests check scrolling, rolling balls, jumping, hits, the distance and score
 * counted each second, pausing, life items, the revive dialog and the sound switch. Hits are
 * forced by putting a ball on the monkey, and on-screen numbers are read back through
 * Headless.shown.
 */
package com.belreno.GameLogic;

import static com.belreno.Headless.frames;
import static com.belreno.Headless.shown;
import static com.belreno.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.belreno.Headless;
import com.belreno.GameEntry.GameMain;

public class PlayTest {
	private GameMain game;
	private GamePlay play;

	@Before
	public void startPlay() {
		game = Headless.startGame();
		tap(400, 385);
		play = MyGameCanvas.myGameCanvas.getGamePlay();
	}

	/** 把第一个球放到猴子身上, 下一帧碰撞. */
	private void hitMonkey() {
		// hitCD is set to 0 so that the render just after counts the overlap as a hit.
		play.ball[0].setPosition(play.role.getX(), play.role.getY());
		play.hitCD = 0;
		game.render();
	}

	private int heartsShown() {
		int shown = 0;
		for (int i = 0; i < GamePlay.lifefg.length; i++) {
			// Counts visible heart images, which matches GameData.life only once the display has
			// been updated.
			shown += GamePlay.lifefg[i].isVisible() ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void playScrollsRollsBallsJumpsAndHitsCostHearts() {
		assertEquals(2, MyGameCanvas.gameStatus);
		float bgX = play.mapbgImage.getX();
		frames(game, 2);
		// Two frames at the default 1/30 s move the background exactly 2 * speed_default.
		assertEquals(bgX - 2 * GamePlay.speed_default, play.mapbgImage.getX(), 0);
		boolean rolling = false;
		for (Ball ball : play.ball) {
			// At least one ball must be moving with a negative speedX, that is, leftward.
			rolling |= ball.curStatus == Ball.ST_MOVE && ball.speedX < 0;
		}
		assertTrue("a ball rolls in from the right", rolling);
		assertEquals(GameSprite.ST_MOVE, play.role.getSta());
		// A tap on open screen starts a jump; the assertion below treats a smaller y as upward.
		tap(400, 250);
		assertEquals(GameSprite.ST_JUMP, play.role.getSta());
		float y = play.role.getY();
		game.render();
		assertTrue("jumps up", play.role.getY() < y);
		hitMonkey();
		// One hit takes one of the three hearts.
		assertEquals(2, GameData.life);
		assertEquals(2, heartsShown());
	}

	@Test
	public void distanceAndScoreRiseEachSecondAndCountdownEndsInScoreScreen() {
		// Frames just over a second long count one second each, so three frames give distance 3
		// and score 45, which is 15 per second.
		Headless.delta = 1.01f;
		frames(game, 3);
		assertEquals(3, GameData.moveRang);
		assertEquals(45, GameData.gameScore);
		assertEquals("3", shown(play.timeActorNum));
		assertEquals("45", shown(play.gameScoreNum2));
		// The pause button holds the distance at 3 over two frames. Continue at (400, 240) lets
		// the next frame add one, making 4.
		tap(775, 25);
		frames(game, 2);
		assertEquals("pause stops the distance", 3, GameData.moveRang);
		tap(400, 240);
		game.render();
		assertEquals(4, GameData.moveRang);
		GameData.life = 1;
		// Losing the last heart ends the run. The hit frame adds the fifth second, so the score is
		// 5 * 15 = 75, and it is saved as the best.
		hitMonkey();
		assertEquals(75, Gdx.app.getPreferences("duobiqiuSave").getInteger("gameScoreMax"));
		// The revive countdown shows images 0 to 4, one per 1.01 s frame, and the frame after them
		// opens the score screen.
		for (int second = 0; second < 5; second++) {
			game.render();
			assertEquals("countdown image", second, play.fuhuoTime.curIndex);
		}
		assertNull(play.gameScoreUiBg);
		game.render();
		assertNotNull("score screen", play.gameScoreUiBg);
		assertEquals("5", shown(play.gameMoveRang));
		assertEquals("75", shown(play.gameScoreActorNum));
		assertEquals(75, GameData.gameScoreMax);
	}

	@Test
	public void pauseStopsAndContinueResumesOrReturnsToMenu() {
		tap(775, 25);
		assertTrue(GamePlay.isPause);
		float bgX = play.mapbgImage.getX();
		float roleY = play.role.getY();
		frames(game, 3);
		assertEquals(bgX, play.mapbgImage.getX(), 0);
		assertEquals(roleY, play.role.getY(), 0);
		tap(400, 240);
		assertFalse(GamePlay.isPause);
		game.render();
		assertTrue(play.mapbgImage.getX() < bgX);
		tap(775, 25);
		assertEquals("one tap, one handler", 1, play.continueActorImage.getListeners().size);
		assertEquals(1, play.returnMainMenu.getListeners().size);
		tap(660, 210);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertFalse(GamePlay.isPause);
	}

	@Test
	public void lifeItemGivesAHeartWhenOneIsMissing() {
		// Life is set directly, so setlife refreshes the hearts before the item box is tapped.
		GameData.life = 2;
		GamePlay.setlife();
		tap(700, 420);
		assertEquals(3, GameData.life);
		assertEquals(3, heartsShown());
		assertEquals(4, GameData.lifeItemNum);
		assertEquals("4", shown(play.itemNum1));
		// The spent item is written to the save straight away.
		assertEquals(4, Gdx.app.getPreferences("duobiqiuSave").getInteger("lifeItemNum"));
		tap(700, 420);
		assertEquals("not spent with all hearts", 4, GameData.lifeItemNum);
	}

	@Test
	public void withoutLifeItemsTheBoxIsATapOnTheScreen() {
		GameData.lifeItemNum = 0;
		GameData.life = 2;
		// With no items left, the tap on the box falls through to a screen tap and starts a jump.
		tap(700, 420);
		assertEquals(2, GameData.life);
		assertEquals(GameSprite.ST_JUMP, play.role.getSta());
	}

	@Test
	public void gameOverRevivesUnpaidThenRetryOrMenu() {
		GameData.life = 1;
		hitMonkey();
		assertEquals(0, GameData.life);
		assertNotNull("revive dialog", play.fuhuoBGActorImage);
		// The revive button requests billing item 6; because it stays unpaid, life remains 0.
		tap(429, 308);
		verify(GameMain.myMessage).addSmsDialog(6, true, true);
		assertEquals("revive is not granted", 0, GameData.life);
		// Closing the revive dialog leads to the score screen, where (312, 300) retries and (485,
		// 300) returns to the menu.
		tap(605, 128);
		assertNull(play.fuhuoBGActorImage);
		assertNotNull(play.gameScoreUiBg);
		tap(312, 300);
		assertEquals("retry starts a new run", 3, GameData.life);
		assertFalse(GamePlay.isPause);
		assertNull(play.gameScoreUiBg);
		GameData.life = 1;
		hitMonkey();
		tap(605, 128);
		tap(485, 300);
		assertEquals(1, MyGameCanvas.gameStatus);
	}

	@Test
	public void soundSwitchInPlay() {
		// The play screen's own sound switch, where curIndex 1 means off.
		tap(718, 32);
		assertEquals(1, play.soundSetup.curIndex);
		assertFalse(GameOpen.gameSound.isMusicOpen);
		tap(718, 32);
		assertEquals(0, play.soundSetup.curIndex);
		assertTrue(GameOpen.gameSound.isMusicOpen);
	}
}
