/*
 * Checks the main menu through taps at stage coordinates on a fresh headless game. It covers the
 * default save values, the gift pack, opening and closing dialogs, unpaid purchases, the sound
 * switch and the exit button. Each test starts through startGame, which clears the save and resets
 * shared statics, so the tests do not depend on their order.
 */
package com.belreno.GameLogic;

import static com.belreno.Headless.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.Headless;
import com.belreno.GameEntry.GameMain;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorSprite;

public class MenuTest {
	private GameMain game;

	@Before
	public void startMenu() {
		game = Headless.startGame();
	}

	private Actor at(float x, float y) {
		// Hit-tests only touchable actors, which gives the actor that a tap at (x, y) would reach.
		return GameStage.getStage().hit(x, y, true);
	}

	@Test
	public void startOpensMenuPlaysMusicAndWritesDefaults() {
		assertEquals(1, MyGameCanvas.gameStatus);
		// The number of actors the menu puts on the bottom layer; adding or removing a menu
		// element changes it.
		assertEquals(7, GameStage.getLayer(GameLayer.bottom).getChildren().size);
		assertEquals("gift pack", 1, GameStage.getLayer(GameLayer.ui).getChildren().size);
		// The headless audio makes every Music a Mockito mock, so play can be verified.
		verify(GameOpen.gameSound.music[0]).play();
		Preferences save = Gdx.app.getPreferences("duobiqiuSave");
		assertTrue(save.getBoolean("isFistSave"));
		assertEquals(5, save.getInteger("lifeItemNum"));
		assertEquals(0, save.getInteger("gameScoreMax"));
	}

	@Test
	public void savedDataIsLoaded() {
		Preferences save = Gdx.app.getPreferences("duobiqiuSave");
		save.putInteger("gameScoreMax", 450);
		save.putInteger("lifeItemNum", 2);
		save.putBoolean("isBuyLibao", true);
		// Re-entering status 1 reloads the values that were just written to the save.
		MyGameCanvas.myGameCanvas.setST(1);
		assertEquals(450, GameData.gameScoreMax);
		assertEquals(2, GameData.lifeItemNum);
		assertEquals("no gift pack once bought", 0, GameStage.getLayer(GameLayer.ui).getChildren().size);
	}

	@Test
	public void dialogsOpenAndCloseByTheirX() {
		tap(745, 405);
		// The first buy button's parent is the dialog group reused by the shop, help and about
		// dialogs, so its child count shows which dialog is open.
		Group dialog = at(490, 135).getParent();
		assertEquals("shop, six buy buttons and X", 8, dialog.getChildren().size);
		tap(576, 76);
		assertEquals(0, dialog.getChildren().size);
		tap(55, 405);
		assertEquals("help and X", 2, dialog.getChildren().size);
		tap(550, 132);
		assertEquals(0, dialog.getChildren().size);
		tap(55, 305);
		// Only a lower bound is checked for the about dialog.
		assertTrue("about and X", dialog.getChildren().size >= 2);
		tap(550, 123);
		assertEquals(0, dialog.getChildren().size);
		// The start button switches to play, which is status 2.
		tap(400, 385);
		assertEquals(2, MyGameCanvas.gameStatus);
	}

	@Test
	public void buyingIsAnsweredUnpaid() {
		tap(745, 405);
		for (int i = 0; i < 6; i++) {
			// Buy buttons are 55 pixels apart, so button i sits at y = 135 + 55i (the sixth at
			// 410) and requests billing item i.
			tap(490, 135 + 55 * i);
			verify(GameMain.myMessage).addSmsDialog(i, true, true);
		}
		tap(50, 75);
		verify(GameMain.myMessage).addSmsDialog(7, true, true);
		// The spied billing only opens its dialog and never reports success, so nothing is
		// granted.
		verify(GameMain.myMessage, never()).sendSucess(anyInt());
		assertFalse(GameOpen.isBuyLibao);
		assertEquals(5, GameData.lifeItemNum);
		tap(576, 76);
		tap(400, 385);
		assertEquals(2, MyGameCanvas.gameStatus);
	}

	@Test
	public void soundSwitchFlipsIconAndMusic() {
		// Tapping switches the icon to frame 1 and turns the music off; tapping again brings back
		// frame 0.
		ActorSprite sound = (ActorSprite) at(745, 305);
		tap(745, 305);
		assertEquals(1, sound.curIndex);
		assertFalse(GameOpen.gameSound.isMusicOpen);
		verify(GameOpen.gameSound.music[0], atLeastOnce()).stop();
		tap(745, 305);
		assertEquals(0, sound.curIndex);
		assertTrue(GameOpen.gameSound.isSoundOpen);
	}

	@Test
	public void exitButtonEndsTheProgram() {
		// Spied so that exit can be verified; the real headless exit still runs.
		Gdx.app = spy(Gdx.app);
		tap(750, 25);
		verify(Gdx.app).exit();
	}
}
