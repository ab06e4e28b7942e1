/*
 * Builds the opening menu screen: a background, start, shop, about, help, sound-toggle and exit
 * buttons, plus an optional libao button, each driven by an InputListener. Most buttons play the
 * click sound and scale to 1.2 on press and back to 1.0 on release, which is why each sets its
 * origin to its center. The shop, help and about popups are added to the inherited curStateGroup
 * and closed together by touchCha, which clears that group. The static gameSound is created lazily
 * by whichever of initSound, playSound or setSound runs first, and is shared with other screens.
 * initLoad moves saved counters between MyGameCanvas.saveData and GameData, and it runs before the
 * libao button is decided.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorSprite;
import com.ralmenix.Sound.GameSound;

public class GameOpen extends GameScreen implements GameConstant {

	/**
	 * Created lazily by initSound, playSound or setSound. Each checks for null first, so only one
	 * instance is ever built.
	 */
	public static GameSound gameSound;

	ActorImage chaImg;
	/**
	 * Set when a popup opens and cleared on every touch-up. gTouchDown reads it to decide whether
	 * isHelp may be reset.
	 */
	private boolean isTouch;
	private boolean isHelp;
	/**
	 * Static and loaded from saveData by initLoad. When true, addLibaoButton adds no button.
	 */
	public static boolean isBuyLibao = false;

	private boolean isSubMenu;
	/**
	 * Holds the flag last passed to setSound; switchShoundImg draws the sound icon from it.
	 */
	public static boolean isSound = true;

	ActorImage openBGImage;
	ActorImage startButton;
	ActorImage setButton;
	ActorImage aboutButton;
	ActorImage helpButton;
	ActorSprite soundButton;
	ActorImage exitButton;
	ActorImage moreGamebutton;
	public static ActorImage libaoButton;

	public void addLibaoButton() {
		// Must run before the check below so isBuyLibao reflects the saved value rather than the
		// static default.
		initLoad();
		System.err.println("isbuyLIbao:" + isBuyLibao);
		if (!isBuyLibao) {
			libaoButton = new ActorImage(IMG_ANNIU6);
			libaoButton.setPosition(0, 50);
			GameStage.addActorByLayIndex(libaoButton, 1, GameLayer.ui);
			// A centered origin makes setScale grow the button around its middle instead of its
			// corner.
			libaoButton.setOrigin(libaoButton.getWidth() / 2, libaoButton.getHeight() / 2);
			libaoButton.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					gameSound.playSound(SOUND_BUTTON);
					// Opens dialog index 7; the shop rows use indices 0 to 5.
					GameMain.myMessage.addSmsDialog(7, true, true);
					libaoButton.setScale(1.2f);
					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					libaoButton.setScale(1.0f);
				}
			});
		}
	}

	@Override
	public void init() {

		initGestureProcessor();
		initInputProcessor();
		// Sound is created and music started only on the first init in the process; later inits
		// reuse the existing gameSound. Both branches start the music, and the disabled branch
		// then mutes music and effects through setSound(false).
		if (gameSound == null) {
			initSound();
			if (GameMain.myMessage.isMusicEnabled()) {
				gameSound.playMusic(MUSIC_BEGINMUSIC);

			} else {
				gameSound.playMusic(MUSIC_BEGINMUSIC);

				setSound(false);
			}
		}
		GameStage.setOnePress(true);
		openBGImage = new ActorImage(IMG_KAIJIJIEMIAN, 0, 0, 0, GameLayer.bottom);
		addLibaoButton();
		aboutButton = new ActorImage(IMG_ANNIU3);
		aboutButton.setPosition(5, 280);
		GameStage.addActorByLayIndex(aboutButton, 1, GameLayer.bottom);
		helpButton = new ActorImage(IMG_ANNIU4);
		helpButton.setPosition(5, 380);
		GameStage.addActorByLayIndex(helpButton, 1, GameLayer.bottom);

		soundButton = new ActorSprite(IMG_ANNIU5, IMG_ANNIU7);
		// Right-aligned with a 5 px margin: a 100 px wide button sits at x 695.
		soundButton.setPosition(795 - soundButton.getWidth(), 280);
		// Texture 0 is shown while music is on, texture 1 while it is off.
		soundButton.setTexture(gameSound.isMusicOpen ? (0) : (1));
		GameStage.addActorByLayIndex(soundButton, 1, GameLayer.bottom);
		setButton = new ActorImage(IMG_ANNIU8);
		setButton.setPosition(795 - setButton.getWidth(), 380);
		GameStage.addActorByLayIndex(setButton, 1, GameLayer.bottom);
		startButton = new ActorImage(IMG_ANNIU2);

		// Centered horizontally at y 360.
		startButton.setPosition((SCREEN_WIDTH - startButton.getWidth()) / 2, 360);
		startButton.setOrigin(startButton.getWidth() / 2, startButton.getHeight() / 2);
		GameStage.addActorByLayIndex(startButton, 1, GameLayer.bottom);

		startButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				startButton.setScale(1.2f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// The screen switch happens on release, after the press scale-up has been seen.
				MyGameCanvas.myGameCanvas.setST(ST_PLAY);

				startButton.setScale(1.0f);
			}
		});

		setButton.setOrigin(setButton.getWidth() / 2, setButton.getHeight() / 2);
		setButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);
				// The shop opens on press, not release.
				changeToShop();

				setButton.setScale(1.2f);

				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				setButton.setScale(1.0f);

			}
		});

		aboutButton.setOrigin(aboutButton.getWidth() / 2, aboutButton.getHeight() / 2);
		aboutButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);
				aboutButton.setScale(1.2f);

				changeToAbout();

				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				aboutButton.setScale(1.0f);

			}
		});

		helpButton.setOrigin(helpButton.getWidth() / 2, helpButton.getHeight() / 2);
		helpButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				changeToHelp();
				gameSound.playSound(SOUND_BUTTON);
				helpButton.setScale(1.2f);

				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				helpButton.setScale(1.0f);

			}
		});

		soundButton.setOrigin(soundButton.getWidth() / 2, soundButton.getHeight() / 2);
		soundButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);
				// Toggles on press and has no scale feedback.
				touchSoundSwith();

				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
		});

		aboutButton.setOrigin(aboutButton.getWidth() / 2, aboutButton.getHeight() / 2);
		aboutButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);
				aboutButton.setScale(1.2f);

				changeToAbout();

				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				aboutButton.setScale(1.0f);

			}
		});

		exitButton = new ActorImage(IMG_ANNIU1KAIJITUICHU);
		// Flush with the right edge at y 0.
		exitButton.setPosition(SCREEN_WIDTH - exitButton.getWidth(), 0);
		GameStage.addActorByLayIndex(exitButton, 1, GameLayer.bottom);
		exitButton.setOrigin(exitButton.getWidth() / 2, exitButton.getHeight() / 2);
		exitButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);
				exitButton.setScale(1.2f);

				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				exitButton.setScale(1.0f);

				// Exit is requested on release.
				GameMain.myMessage.exit();
			}
		});

	}

	private void switchShoundImg() {
		// Reads isSound, which touchSoundSwith updates through setSound just before calling this
		// method.
		soundButton.setTexture(isSound ? (0) : (1));
	}

	public void touchSoundSwith() {
		System.out.println("gameSound.isMusicOpen:" + gameSound.isMusicOpen);
		// The choice comes from gameSound.isMusicOpen, so the toggle follows the player's actual
		// music state.
		if (gameSound.isMusicOpen) {
			setSound(false);
		} else {
			setSound(true);
		}
		switchShoundImg();
	}

	protected void changeToShop() {

		isTouch = true;
		ActorImage actorImage = new ActorImage(IMG_SHANGDIAN);
		// Centers the popup. Every button below is placed relative to its corner.
		float shopPosX = (SCREEN_WIDTH - actorImage.getWidth()) / 2;
		float shopPosY = (SCREEN_HEIGHT - actorImage.getHeight()) / 2;
		actorImage.setPosition(shopPosX, shopPosY);

		ActorImage buy0 = new ActorImage(IMG_ANNIU11);
		// Rows are 55 px apart, with y offsets 75, 130, 185, 240, 295 and 350 for buy0 to buy5;
		// each row calls the pay method with the same number.
		buy0.setPosition(270 + shopPosX, 75 + shopPosY);
		buy0.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				pay_buy0();

				return true;
			}
		});
		ActorImage buy1 = new ActorImage(IMG_ANNIU11);
		buy1.setPosition(270 + shopPosX, 75 + shopPosY + 55);
		buy1.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				pay_buy1();

				return true;
			}
		});
		ActorImage buy2 = new ActorImage(IMG_ANNIU11);
		buy2.setPosition(270 + shopPosX, 75 + shopPosY + 110);
		buy2.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				pay_buy2();

				return true;
			}
		});
		ActorImage buy3 = new ActorImage(IMG_ANNIU11);
		buy3.setPosition(270 + shopPosX, 75 + shopPosY + 165);
		buy3.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				pay_buy3();

				return true;
			}
		});
		ActorImage buy4 = new ActorImage(IMG_ANNIU11);
		buy4.setPosition(270 + shopPosX, 75 + shopPosY + 220);
		buy4.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				pay_buy4();

				return true;
			}
		});
		ActorImage buy5 = new ActorImage(IMG_ANNIU11);
		buy5.setPosition(270 + shopPosX, 75 + shopPosY + 275);
		buy5.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				pay_buy5();

				return true;
			}
		});
		ActorImage cha = new ActorImage(IMG_ANNIU1KAIJITUICHU);

		// The close button sits at offset (356,16) within the shop panel.
		cha.setPosition(356 + shopPosX, 16 + shopPosY);
		cha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				touchCha();

				return true;
			}
		});

		// Adding order sets draw order, so the panel is drawn first and the buttons on top of it.
		curStateGroup.addActor(actorImage);
		curStateGroup.addActor(buy0);
		curStateGroup.addActor(buy1);
		curStateGroup.addActor(buy2);
		curStateGroup.addActor(buy3);
		curStateGroup.addActor(buy4);
		curStateGroup.addActor(buy5);
		curStateGroup.addActor(cha);
		GameStage.addActorToUiLayer(curStateGroup);

	}

	protected void touchCha() {
		// Removes every child of curStateGroup. One call closes whichever of the shop, help or
		// about popups is showing.
		curStateGroup.clear();

	}

	protected void pay_buy0() {
		// Each pay_buyN passes its own index N to addSmsDialog with both flags true.
		GameMain.myMessage.addSmsDialog(0, true, true);

	}

	protected void pay_buy1() {
		GameMain.myMessage.addSmsDialog(1, true, true);

	}

	protected void pay_buy2() {
		GameMain.myMessage.addSmsDialog(2, true, true);

	}

	protected void pay_buy3() {
		GameMain.myMessage.addSmsDialog(3, true, true);

	}

	protected void pay_buy4() {
		GameMain.myMessage.addSmsDialog(4, true, true);

	}

	protected void pay_buy5() {
		GameMain.myMessage.addSmsDialog(5, true, true);

	}

	protected void changeToHelp() {
		// Only this method sets isHelp; gTouchDown clears it.
		isHelp = true;
		isTouch = true;
		ActorImage bg = new ActorImage(IMG_BANGZHU);
		float bgPosX = (SCREEN_WIDTH - bg.getWidth()) / 2;
		float bgPosY = (SCREEN_HEIGHT - bg.getHeight()) / 2;
		bg.setPosition(bgPosX, bgPosY);
		ActorImage cha = new ActorImage(IMG_ANNIU1KAIJITUICHU);
		// The help close button sits at offset (320,17); the about popup uses (320,8).
		cha.setPosition(320 + bgPosX, 17 + bgPosY);
		cha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				touchCha();

				return true;
			}
		});

		curStateGroup.addActor(bg);

		curStateGroup.addActor(cha);

		GameStage.addActorToUiLayer(curStateGroup);
	}

	protected void changeToAbout() {
		isTouch = true;
		ActorImage bg = new ActorImage(IMG_GUANYU);
		float bgPosX = (SCREEN_WIDTH - bg.getWidth()) / 2;
		float bgPosY = (SCREEN_HEIGHT - bg.getHeight()) / 2;
		bg.setPosition(bgPosX, bgPosY);
		ActorImage cha = new ActorImage(IMG_ANNIU1KAIJITUICHU);
		cha.setPosition(320 + bgPosX, 8 + bgPosY);
		cha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gameSound.playSound(SOUND_BUTTON);

				touchCha();

				return true;
			}
		});

		curStateGroup.addActor(bg);
		curStateGroup.addActor(cha);
		GameStage.addActorToUiLayer(curStateGroup);
	}

	protected void changeToMore() {
		GameMain.myMessage.toMore();
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean gTouchDown(int screenX, int screenY, int pointer) {
		// isHelp is cleared only by a touch-down that arrives while no popup-opening touch is
		// pending, that is, after the next touch-up has reset isTouch.
		if (!isTouch) {
			if (isHelp) {
				isHelp = false;
			}

		}

		return super.gTouchDown(screenX, screenY, pointer);
	}

	@Override
	public boolean gTouchUp(int screenX, int screenY, int pointer, int button) {
		// Every release clears isTouch, so the next touch-down may clear isHelp.
		isTouch = false;

		return super.gTouchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Uses the SOUND_NAME and MUSIC_NAME constants inherited through GameConstant; initSound names
	 * them through PAK_ASSETS.
	 */
	public static void playSound(int index) {
		if (gameSound == null) {
			gameSound = new GameSound();
			gameSound.init(SOUND_NAME, MUSIC_NAME);
		}
		gameSound.playSound(index);
	}

	public static void initSound() {
		if (gameSound == null) {
			gameSound = new GameSound();
			gameSound.init(PAK_ASSETS.SOUND_NAME, PAK_ASSETS.MUSIC_NAME);
		}
	}

	/**
	 * A single flag drives both music and sound effects.
	 */
	public static void setSound(boolean b) {
		isSound = b;
		if (gameSound == null) {
			gameSound = new GameSound();
			gameSound.init(SOUND_NAME, MUSIC_NAME);
		}
		gameSound.setMusicOpen(isSound);
		gameSound.setSoundOpen(isSound);

	}
	/**
	 * Records whether a save already exists; initLoad reads it from saveData.
	 */
	boolean isFistSave = false;

	public void initLoad() {
		// Preferences.getBoolean returns false for a missing key, so a fresh install takes the
		// else branch.
		isFistSave = MyGameCanvas.saveData.getBoolean("isFistSave");
		if (isFistSave) {
			GameData.gameScoreMax = MyGameCanvas.saveData.getInteger("gameScoreMax");

			GameData.lifeItemNum = MyGameCanvas.saveData.getInteger("lifeItemNum");
			GameData.xiaoQiuItemNum = MyGameCanvas.saveData.getInteger("xiaoQiuItemNum");
			GameData.fuhuoItemNum = MyGameCanvas.saveData.getInteger("fuhuoItemNum");
			GameData.chargeItemNum = MyGameCanvas.saveData.getInteger("chargeItemNum");
			isBuyLibao = MyGameCanvas.saveData.getBoolean("isBuyLibao");
		}

		else {
			// On first run, gameScoreMax is set to 0 and the four item counters are stored from
			// GameData's current values. isBuyLibao is not written, so it keeps its static default
			// of false.
			MyGameCanvas.saveData.putBoolean("isFistSave", true);
			MyGameCanvas.saveData.putInteger("gameScoreMax", 0);

			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.putInteger("xiaoQiuItemNum", GameData.xiaoQiuItemNum);
			MyGameCanvas.saveData.putInteger("fuhuoItemNum", GameData.fuhuoItemNum);
			MyGameCanvas.saveData.putInteger("chargeItemNum", GameData.chargeItemNum);
		}
	}

}
