/*
 * Runs one fishing round as a screen with a three-state machine (play, pause, lose). While playing
 * and with no mid-menu open, each frame it spawns a Fish on a timer, runs every fish and drops the
 * finished ones. Touches are routed by state to circular or rectangular hit regions. The
 * constructor sets the static engine reference and loads two item counters from libGDX
 * Preferences, seeding 3 of each on first launch, and the buyItem methods add to these counters
 * and persist them.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.belreno.BezierCurve.MyTools;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;

public class GameEngine extends GameScreen implements GameConstant {

	/**
	 * Set in the constructor, so it points at the most recently constructed engine.
	 */
	public static GameEngine engine;

	private static final int STATE_PLAY = 0;
	private static final int STATE_PAUSE = 1;
	private static final int STATE_LOSE = 2;
	public static final float YUXIAN_SPEED = 10;
	/**
	 * Seconds between spawns, compared against the sum of MyTools.getDeltaTime() values.
	 */
	private static final float ADD_ENEMY_TIME = 2;

	private static final int YUXIAN_X = 162;
	private static final int YUXIAN_Y = 108;
	public static boolean isMidMenu = false;
	public GameMap map = new GameMap();
	/**
	 * Static, so the fish survive across engine instances until initGame removes them from the
	 * stage and clears the list.
	 */
	private static Array<Fish> arrayFish = new Array<Fish>();
	private int myScore;
	private Group subMenuGroup;
	private int touchPose;
	public static boolean isTouched = true;
	private int playerSpeed = 50;
	private boolean isFastDiaoyu;
	/**
	 * Starts true, so gTouchDown swallows touches until initGame clears it; touchExit sets it
	 * again.
	 */
	private boolean isExit = true;
	private int state;
	private int gameTime;
	private int hp;
	private int itemNum_fastDiao = 3, itemNum_qingli = 3;
	private boolean isFirst = true;
	private int firstRun;
	public static Preferences saveData;
	private float addEnemyTimer;
	private int addEnemyNextInt;

	public GameEngine() {
		engine = this;
		initGestureProcessor();
		initInputProcessor();
		saveData = Gdx.app.getPreferences("diaoyu");

		// Preferences.getInteger returns 0 for a missing key, so firstRun == 0 marks a first
		// launch.
		itemNum_fastDiao = saveData.getInteger("itemNum_fastDiao");
		itemNum_qingli = saveData.getInteger("itemNum_qingli");
		firstRun = saveData.getInteger("firstRun");
		System.out.println("firstRun:" + firstRun);
		if (firstRun == 0) {
			itemNum_fastDiao = 3;
			itemNum_qingli = 3;
			firstRun = 1;
			saveData.putInteger("itemNum_fastDiao", itemNum_fastDiao);
			saveData.putInteger("itemNum_qingli", itemNum_qingli);
			saveData.putInteger("firstRun", firstRun);
			saveData.flush();
		}

	}

	@Override
	public void init() {
		MyTools.setGameSpeed(1);
		GameStage.setOnePress(true);
		initGame();
	}

	public void initGame() {
		isExit = false;

		state = STATE_PLAY;

		for (int i = 0; i < arrayFish.size; i++) {
			Fish fish = arrayFish.get(i);
			fish.remove();
		}
		arrayFish.clear();

		isMidMenu = false;
		// Starting at the threshold means the first frame with any positive delta spawns a fish at
		// once.
		addEnemyTimer = ADD_ENEMY_TIME;
	}

	/**
	 * 刷怪
	 */
	private void runAddEnemy() {
		// At about 0.016 s per frame, roughly 125 frames pass before the sum exceeds 2. Resetting
		// to 0 discards the overshoot.
		addEnemyTimer += MyTools.getDeltaTime();
		if (addEnemyTimer > ADD_ENEMY_TIME) {
			addEnemyTimer = 0;
			addEnemy();
		}
	}

	/**
	 * 怪物运行与删除怪
	 */
	private void runEnemy() {
		int i;
		// Every fish runs before any is removed, so a removal cannot skip a fish's run this frame.
		for (i = 0; i < arrayFish.size; i++) {
			Fish fish = arrayFish.get(i);
			fish.run();
		}
		for (i = 0; i < arrayFish.size; i++) {
			Fish fish = arrayFish.get(i);
			if (fish.canRemove()) {
				fish.remove();
				// The i-- keeps the index on the element that shifted into slot i.
				arrayFish.removeIndex(i--);
			}
		}
	}

	/**
	 * 加鱼
	 */
	public void addEnemy() {
		Fish fish = new Fish(addEnemyNextInt);
		arrayFish.add(fish);
	}

	@Override
	public boolean gTouchDown(int x, int y, int pointer) {
		// After exit, touches are consumed here and never reach super.
		if (!isExit) {
			switch (state) {
			case STATE_PLAY:
				// A UI hit returns without calling super; any other touch in play falls through to
				// super.
				if (touchUI(x, y)) {
					return true;
				} else {
					touchDiaoyu();
				}
				break;

			case STATE_PAUSE:
				touchPause(x, y);
				break;
			case STATE_LOSE:
				touchLose(x, y);
				break;
			}

			return super.gTouchDown(x, y, pointer);
		}
		return true;
	}

	private void touchLose(int x, int y) {
		// Same two rectangles as touchPause, with exclusive bounds: x 339..525, with y 160..217
		// for retry and y 267..362 for exit.
		if (x > 339 && x < 525 && y > 160 && y < 217) {
			touchRetry();
		} else if (x > 339 && x < 525 && y > 267 && y < 362) {
			touchExit();
		}
	}

	private void touchRetry() {
		// Relies on changeToLose having created subMenuGroup.
		subMenuGroup.clear();
		subMenuGroup = null;
		state = STATE_PLAY;
		initGame();

	}

	private void touchPause(int x, int y) {
		if (x > 339 && x < 525 && y > 160 && y < 217) {
			touchResume();
		} else if (x > 339 && x < 525 && y > 267 && y < 362) {
			touchExit();
		}
	}

	private void touchDiaoyu() {
	}

	private boolean touchUI(int x, int y) {
		// Circles are tested in order. The item circles at x 630 and 729 are 99 px apart with
		// radius 50, so a touch in their thin overlap goes to the first item. A touch at (767,60)
		// is 29 px from the pause center and pauses.
		if (Math.hypot(x - 767, y - 31) < 40) {
			touchPause();
			return true;
		} else if (Math.hypot(x - 630, y - 411) < 50) {
			touchItem_diaoyu();
			return true;

		} else if (Math.hypot(x - 729, y - 414) < 50) {
			touchItem_qingli();
			return true;

		}
		return false;
	}

	private void touchItem_qingli() {

	}

	private void touchItem_diaoyu() {

	}

	private void touchPause() {
		// Setting isMidMenu also stops runPlay's work even before run() checks the state.
		isMidMenu = true;
		changeToPause();
	}

	private void changeToPause() {
		state = STATE_PAUSE;
		// A group is created and added to the UI layer only when none exists; otherwise the
		// existing one is reused.
		if (subMenuGroup == null) {
			subMenuGroup = new Group();
			GameStage.addActorToUiLayer(subMenuGroup);
		}

	}

	private void changeToLose() {
		state = STATE_LOSE;
		if (subMenuGroup == null) {
			subMenuGroup = new Group();
			GameStage.addActorToUiLayer(subMenuGroup);
		}
	}

	protected void touchResume() {

		state = STATE_PLAY;

		subMenuGroup.clear();
		// Nulling lets the next changeToPause or changeToLose build and add a fresh group.
		subMenuGroup = null;

		isMidMenu = false;

	}

	protected void touchExit() {
		isExit = true;
		subMenuGroup.clear();
		subMenuGroup = null;
		// Clears every layer, then switches the canvas to the opening screen.
		GameStage.clearAllLayers();
		MyGameCanvas.myGameCanvas.setST(ST_OPEN);
	}

	@Override
	public void run() {
		// Only STATE_PLAY advances the game, so pause and lose freeze every fish.
		switch (state) {
		case STATE_PLAY:
			runPlay();
			break;
		case STATE_PAUSE:

			break;
		}
	}

	private void runPlay() {
		if (!isMidMenu) {
			runAddEnemy();
			runEnemy();
			runNumbel();
		}
	}

	private void runNumbel() {
	}

	@Override
	public void dispose() {

	}

	public void buyItem0() {
		// Each purchase adds a fixed amount and flushes at once: item0 gives +2 fast, item1 +2
		// qingli, item2 +5 fast, item3 +8 qingli, and item4 +10 of each.
		itemNum_fastDiao += 2;
		saveData.putInteger("itemNum_fastDiao", itemNum_fastDiao);
		saveData.flush();
	}

	public void buyItem1() {
		itemNum_qingli += 2;
		saveData.putInteger("itemNum_qingli", itemNum_qingli);

		saveData.flush();
	}

	public void buyItem2() {
		itemNum_fastDiao += 5;
		saveData.putInteger("itemNum_fastDiao", itemNum_fastDiao);

		saveData.flush();
	}

	public void buyItem3() {
		itemNum_qingli += 8;
		saveData.putInteger("itemNum_qingli", itemNum_qingli);
		saveData.flush();
	}

	public void buyItem4() {
		itemNum_qingli += 10;
		itemNum_fastDiao += 10;
		saveData.putInteger("itemNum_qingli", itemNum_qingli);
		saveData.putInteger("itemNum_fastDiao", itemNum_fastDiao);

		saveData.flush();
	}

	@Override
	public void pause() {
		// A lifecycle pause only switches state during an active round. It does not set isMidMenu,
		// but run() skips runPlay outside STATE_PLAY anyway.
		if (!isExit) {
			changeToPause();
		}
	}
}
