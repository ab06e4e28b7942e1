/*
 * Runs one round of a side-scrolling dodge game on a libGDX scene2d stage: a looping background, a
 * player sprite that jumps on touch, a fixed pool of obstacle balls launched leftward on frame
 * timers, and lives, distance and score. init builds every actor in a fixed order, and run is
 * called each frame. TimeRun counts whole seconds, while the per-frame gameplay steps run only
 * when isPause and the revive and score-panel flags are all clear. Losing the last life opens a
 * five-second revive panel, which leads to a score panel whose buttons either rebuild the round
 * through refreshGame or go back to the main menu. The static isTouch flag is raised by the UI
 * buttons while they are pressed, so the screen-level touch handlers ignore those touches and a
 * button press does not also make the character jump.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.Actors.ActorSprite;
import com.ralmenix.tools.GameRandom;

public class GamePlay extends GameScreen implements PAK_ASSETS,GameConstant{
	/**
	 * Size of the obstacle pool; balls are reused rather than created during play, and only
	 * non-moving ones are launched, so no more than this many move at once.
	 */
	public static final int BallMax = 10; 
	/**
	 * Scroll speeds in pixels per frame; TimeRun adds mapSpeed/8 to the distance each second, so 8
	 * adds 1 per second and 16 adds 2.
	 */
	public static final int speed_default=8;
	public static final int speed_chongfeng=16;
	/**
	 * Static and shared with the button listeners; while true, run skips the gameplay steps and
	 * TimeRun stops counting seconds.
	 */
	public static boolean isPause = false;  //游戏状态
	/**
	 * True while a UI button is held down, so gTouchDown and gTouchUp drop the same touch instead
	 * of making the role jump.
	 */
	public static boolean isTouch = false;
	public static int mapSpeed= speed_default;
	
	ActorNum ballNum;
	Ball ball[] = new Ball[BallMax];
	public ActorNum itemNum1;
	public ActorNum itemNum2;
	public ActorNum itemNum3;

	/**
	 * Static so that the static setlife can reach it; addLife rebuilds it on every init.
	 */
	static  ActorImage lifefg[];  //血条
	ActorNum timeActorNum;  //时间
	GameSprite role; //角色
	ActorSprite soundSetup;
	ActorImage mapbgImage, mapbgImage2,mapbgImage3;  //地图
	/********************************暂停UI******************************/
	ActorImage pausebgActorImage;
	ActorImage continueActorImage;
	ActorImage returnMainMenu;
	/********************************************************************/
	/******************UI************************/
	ActorImage gameScoreUiBg;
	ActorImage continueGame;
	ActorImage reMainMenu;
	ActorNum gameMoveRang;
	ActorNum gameScoreActorNum;
	ActorNum gameScoreNum2;
	/********************************************/
	/*****************复活UI********************/
	ActorImage fuhuoBGActorImage;
	ActorSprite fuhuoTime;
	ActorNum fuhuoItemNum;
	ActorImage fuhuobutton;
	ActorImage exitButton;
	/*******************************************/
	
	final int addBallCD = 200;  //障碍物之间距离
	int addBallIndex1;
	int addBallIndex2;
	int addBallIndex3;
	int addBallIndex4;
	int[] posX = {900,900,900,900,900};						// 障碍物初始位置  X
	int[] posY = {260,260,260,260,260};						// 障碍物初始位置  Y
	/**
	 * Frames left before collision checks run; it starts at 30 and is set to 50 after each hit,
	 * giving a grace period.
	 */
	int hitCD = 30;			 //碰撞间隔
	int hitIndex = 0;
	float tempTime = 0;
	/**
	 * Seconds left on the revive countdown; it is driven down by TimeRun while the revive panel
	 * exists.
	 */
	int fuhuoTimeCD = 5;
	boolean isAddFuHuo = false;
	boolean isAddGameScoreUI = false;
	@Override
	public void init() {
		initScreenTouch();
		initGameData();
		addGameMap();
		addGameUI();
		addRole();
		initBall();
		initAddBallData();
		initPauseMenuSource();
	}
	
	@Override
	public void run() {
		// TimeRun sits outside the gate below, so the revive countdown keeps ticking while
		// gameplay is frozen behind the revive panel.
		TimeRun(Gdx.graphics.getDeltaTime());
		if (!isPause &&isAddFuHuo==false&& isAddGameScoreUI==false) {
			if(role!=null){
				role.run();
			}
			mapRun();
			ballRun();
			addBallRun();
			hitRun();
		}
	}

	@Override
	public void dispose() {
		// Removes actors from every layer; refreshGame depends on this clearing the old round
		// before init adds the new one.
		GameStage.clearAllLayers();
	}
	
	public void initGameData(){
		GameData.initGameData();
		fuhuoTimeCD = 5;
		// mapSpeed is static and would otherwise carry its value into the next round, so it is
		// reset here along with the revive countdown.
		mapSpeed= speed_default;
	}
	
	public void UIRun(){
		// Keeps the obstacle counter in step with GameData.ballNum; it does nothing until
		// addBallNum has created ballNum.
		ballNumRun();
	}
	
	
	public void addGameUI(){
		addLife(0, 0);
		addTime(0, 0);
		addPauseButton();
		addItemUI();
		addGameScore();
	}
	
	public void setGameScore(int num){
		// Guard for calls made before addGameScore has built the number actor.
		if(gameScoreNum2!=null){
			gameScoreNum2.setNum(num);
		}
	}
	public void addGameScore(){
		ActorImage gameScoreBgActorImage = new ActorImage(IMG_DHT);
		gameScoreBgActorImage.setPosition(0, SCREEN_HEIGHT-gameScoreBgActorImage.getHeight());
		GameStage.addActorByLayIndex(gameScoreBgActorImage, 0, GameLayer.ui);
		gameScoreNum2 = new ActorNum(NUMBER_STYLE_6, GameData.gameScore, NUMBER_LEFT);
		gameScoreNum2.setPosition(602, 447);
		GameStage.addActorByLayIndex(gameScoreNum2, 0, GameLayer.ui);
	}
	/**
	 * Hides all hearts, then shows the first GameData.life of them; with life 2, icons 0 and 1 are
	 * visible. It expects life to be no more than the three icons made by addLife, and a value of
	 * 0 or less leaves all of them hidden.
	 */
	public static void setlife(){
		if(lifefg!=null){
			for(int i=0; i<lifefg.length; i++)
				lifefg[i].setVisible(false);
			for(int i=0; i<GameData.life; i++)
				lifefg[i].setVisible(true);
		}
	}
	/*
	 * 加载生命图标
	 */
	public void addLife(float x, float y){
		// Only foreground hearts are created; lifebg serves only as the loop bound. The 55-pixel
		// spacing puts the three icons at x+10, x+65 and x+120.
		int lifeMax = 3;
		ActorImage lifebg[] = new ActorImage[lifeMax];
		lifefg = new ActorImage[lifeMax];
		for (int i = 0; i < lifebg.length; i++) {
			lifefg[i] = new ActorImage(IMG_XIN);
			lifefg[i].setPosition(x + 10+i*55, y + 5);
			GameStage.addActorByLayIndex(lifefg[i], 1,GameLayer.ui);
		}
	}
	/*
	 * 加载时间条
	 */
	public void addTime(float x, float y){
		ActorImage timebgActorImage = new ActorImage(IMG_HBM);
		// Centres the background horizontally; the number is placed at a fixed offset inside it.
		float xx = (SCREEN_WIDTH-timebgActorImage.getWidth())/2;
		timebgActorImage.setPosition(xx, y+2);
		GameStage.addActorByLayIndex(timebgActorImage, 0,GameLayer.ui);
		// Shows the distance counter GameData.moveRang rather than a time value, and TimeRun
		// refreshes it once per second.
		timeActorNum = new ActorNum(NUMBER_STYLE_6, GameData.moveRang, NUMBER_CENTER);
		timeActorNum.setPosition(xx+82, y+15);
		GameStage.addActorByLayIndex(timeActorNum, 0,GameLayer.ui);
	}
	
	/*
	 * 障碍物总数ui
	 */
	public void addBallNum(float x, float y){
		ActorImage timeStrActorImage = new ActorImage(IMG_QIUSHU);
		timeStrActorImage.setPosition(x+2, y+7);
		GameStage.addActorByLayIndex(timeStrActorImage, 0,GameLayer.ui);
		ballNum = new ActorNum(NUMBER_STYLE_2, GameData.ballNum, NUMBER_LEFT);
		ballNum.setPosition(x+90, y+20);
		GameStage.addActorByLayIndex(ballNum, 0,GameLayer.ui);
	}
	public void ballNumRun(){
		if(ballNum!=null){
			ballNum.setNum(GameData.ballNum);
		}
	}
	
	public void addPauseButton(){
		//暂停按钮
		final ActorImage pausebutton = new ActorImage(IMG_ANNIU9);
		pausebutton.setPosition(SCREEN_WIDTH - pausebutton.getWidth(), 0);
		GameStage.addActorByLayIndex(pausebutton, 0,GameLayer.ui);
		pausebutton.setOrigin(pausebutton.getWidth()/2,pausebutton.getHeight()/2);
		pausebutton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The game pauses as soon as the button is pressed, but the menu only appears on
				// release.
				pausebutton.setScale(0.95f);
				GameOpen.gameSound.playSound(SOUND_BUTTON);
				GamePlay.isTouch = true;
				isPause = true;
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				pausebutton.setScale(1f);
				addPauseMenu();
				GamePlay.isTouch = false;
				super.touchUp(event, x, y, pointer, button);
			}

		});
		/*******************游戏声音开关*************************/
		soundSetup = new ActorSprite(IMG_SY,IMG_SYGB);
		soundSetup.setPosition(SCREEN_WIDTH - soundSetup.getWidth() - 50,0);
		// Texture 0 is the sound-on image and 1 is the sound-off image.
		soundSetup.setTexture(GameOpen.gameSound.isMusicOpen?0:1);
		soundSetup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GamePlay.isTouch = true;
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GamePlay.isTouch = false;
				// Flips the sound state from the current music flag, then redraws the icon from
				// the updated GameOpen.isSound.
				if(GameOpen.gameSound.isMusicOpen){
					GameOpen.setSound(false);
					GameOpen.isSound = false;
				}else{
					GameOpen.setSound(true);
					GameOpen.isSound = true;
				}
				soundSetup.setTexture(GameOpen.isSound?0:1);
				super.touchUp(event, x, y, pointer, button);
			}

		});
		GameStage.addActorByLayIndex(soundSetup, 0,GameLayer.ui);
				
	}
	
	public void initPauseMenuSource(){
		// Created once per init and reused by every pause, which is why addPauseMenu repositions
		// them and resets their listeners.
		continueActorImage = new ActorImage(IMG_ANNIU12);
		returnMainMenu = new ActorImage(IMG_ANNIU1KAIJITUICHU);
	}
	public void addPauseMenu(){
		// Set again here because the menu can also be opened without going through the pause
		// button's touchDown.
		GamePlay.isPause = true;
		float x = (SCREEN_WIDTH-continueActorImage.getWidth())/2;
		float y = (SCREEN_HEIGHT-continueActorImage.getHeight())/2;	
		continueActorImage.setPosition(x, y);
		GameStage.addActorByLayIndex(continueActorImage, 0,GameLayer.ui);
		continueActorImage.setOrigin(continueActorImage.getWidth()/2,continueActorImage.getHeight()/2);
		// The same actors are re-added on every pause, so old listeners are cleared first; stacked
		// listeners would run removePauseMenu several times for one release.
		continueActorImage.clearListeners();
		continueActorImage.addListener(
				new InputListener(){
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GameOpen.gameSound.playSound(SOUND_BUTTON);
						GamePlay.isTouch = true;
						continueActorImage.setScale(0.95f);
						return true;
					}
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = false;
						continueActorImage.setScale(1f);
						removePauseMenu();
						super.touchUp(event, x, y, pointer, button);
					}
				}		
		);
		// Placed at a fixed offset from the centred continue button.
		returnMainMenu.setPosition(x+260, y-30);
		returnMainMenu.setOrigin(returnMainMenu.getWidth()/2,returnMainMenu.getHeight()/2);
		returnMainMenu.clearListeners();
		returnMainMenu.addListener(
				new InputListener(){
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GameOpen.gameSound.playSound(SOUND_BUTTON);
						GamePlay.isTouch = true;
						returnMainMenu.setScale(0.95f);
						return true;
					}
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = false;
						returnMainMenu.setScale(1f);
						removePauseMenu();
						// Hands control to the canvas state ST_OPEN after the pause menu is
						// removed and the pause is cleared.
						MyGameCanvas.myGameCanvas.setST(ST_OPEN);
						super.touchUp(event, x, y, pointer, button);
					}
				}		
		);
		GameStage.addActorByLayIndex(returnMainMenu, 0,GameLayer.ui);
	}
	public void removePauseMenu(){
		// Unpausing here lets run resume the gameplay steps on the next frame.
		isPause =false;
		GameStage.removeActor(continueActorImage);
		GameStage.removeActor(returnMainMenu);
	}

	public void addGameMap(){
		addMapBG();
		addMapFG();
	}
	public void addMapBG(){
		// A fixed backdrop sits under two copies of the same image, laid side by side, that mapRun
		// scrolls.
		mapbgImage3 = new ActorImage(IMG_YOUXIJIEMIAN1);
		mapbgImage3.setPosition(0, 0);
		GameStage.addActorByLayIndex(mapbgImage3, 0, GameLayer.map);
		
		mapbgImage = new ActorImage(IMG_YOUXIJIEMIAN2);
		mapbgImage.setPosition(0, 0);
		GameStage.addActorByLayIndex(mapbgImage, 0, GameLayer.map);
		mapbgImage2 = new ActorImage(IMG_YOUXIJIEMIAN2);
		mapbgImage2.setPosition(mapbgImage.getWidth(), 0);
		GameStage.addActorByLayIndex(mapbgImage2, 0, GameLayer.map);

	}
	public void initMapPosition(){
		
	}
	public void mapRun(){
		// Both copies move left by mapSpeed each frame. If the image were 800 wide at speed 8,
		// copy one reaches -808 while copy two is at -8, and is moved to -8+800=792, so the strip
		// stays seamless.
		mapbgImage.setPosition(-mapSpeed + mapbgImage.getX(), 0);
		mapbgImage2.setPosition(-mapSpeed + mapbgImage2.getX(), 0);

		if (mapbgImage.getX() < -mapbgImage.getWidth()) {
			mapbgImage.setPosition(mapbgImage2.getX()+mapbgImage2.getWidth(), 0);
		}
		// Checked after both copies have moved, so each one is re-placed against the other's
		// position for this frame.
		if (mapbgImage2.getX() < -mapbgImage2.getWidth()) {
			mapbgImage2.setPosition(mapbgImage.getX()+mapbgImage.getWidth(), 0);
		}
	}
	
	public void addMapFG(){

	}
	public void addRole(){
		// Spawns the player at (100,170); role.run is driven from run.
		role = new GameSprite(100, 170);
		ActorSprite curRoleActorSprite = role.getGameSprite();
		// Touching the character sprite itself requests a jump on both press and release.
		curRoleActorSprite.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("!!!!!!!!!!!!!!!!jump!!!!!!!!!!!!!!");
				role.setST(GameSprite.ST_JUMP);
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("!!!!!!!!!!!!!!!!jump!!!!!!!!!!!!!!");
				role.setST(GameSprite.ST_JUMP);
			}
		});
	}
	
	public void roleCortol(int touchx,int touchy){
		if(role!=null){
			// Screen taps start a jump only when one is not already in progress; the touch
			// coordinates are not used.
			if((role.getSta()!=GameSprite.ST_JUMP)){
				role.setST(GameSprite.ST_JUMP);
			}
		}
	}
	
	public void initAddBallData(){
		addBallIndex1 = 0;
		// Preloading the counter with 200 means that when max is 200, the first check sees 201 >
		// 200 and launches a ball on the first frame.
		addBallIndex2 = addBallCD;
	}
	public void addBallRun(){
		// The spawn interval in frames shrinks with play time: 200 at 0 seconds, 140 at 30
		// seconds, and the floor of 50 from 75 seconds on.
		int max = Math.max(200-GameData.gameTime*2, 50);
		if(++addBallIndex2>max){
			addBallIndex2 =0;
			addBallIndex1 = getDeadBall();
			if(addBallIndex1 !=-1){
				System.out.println("addBall");
				// A free ball is launched by giving it the scroll speed as a leftward velocity; if
				// none is free (-1), the timer still resets and no ball is added.
				ball[addBallIndex1].addSpeed(-mapSpeed, 0);
				GameData.ballNum++;
				// Returning skips the second timer this frame, so the two timers never launch
				// balls on the same frame.
				return;
			}
		}
		// A second timer with an interval 100 frames longer adds extra launches on top of the
		// first.
		if(++addBallIndex3>max+100){
			addBallIndex3 =0;
			addBallIndex1 = getDeadBall();
			if(addBallIndex1 !=-1){
				ball[addBallIndex1].addSpeed(-mapSpeed, 0);
				GameData.ballNum++;
			}
		}
	}
	public int getDeadBall(){
		// Draws random indices until it finds a ball not in ST_MOVE; after 1000 misses it gives up
		// and returns -1 so the caller can skip the launch.
		int temp = GameRandom.result(0, ball.length-1);
		int index = 0;
		while(ball[temp].curStatus==Ball.ST_MOVE){
			temp = GameRandom.result(0, ball.length-1);
			index++;
			if(index>=1000){
				temp = -1;
				break;
			}
		}
		return temp;
	}
	public void delBall(){
		// Treats addBallIndex1 as a count: it stops ball addBallIndex1-1 at the right screen edge
		// with a random offset of 0 to 50, resets the main spawn timer and counts down by one.
		if(addBallIndex1>=1){
			System.out.println("addBallIndex1:"+addBallIndex1);
			ball[addBallIndex1-1].setStop(SCREEN_WIDTH, GameRandom.result(0, 50));
			addBallIndex2 = 0;
			addBallIndex1--;
		}
	}
	public void initBall(){
		for (int i=0; i<ball.length; i++){			
			// Every ball starts at x 900 (all posX entries are equal) and y 330, with its first
			// constructor argument drawn from 0 to 4 and its pool index as the last argument.
			ball[i] = new Ball(GameRandom.result(0, 4), posX[GameRandom.result(0, posX.length-1)], 330 ,i);
			GameStage.addActorByLayIndex(ball[i], 0,GameLayer.sprite);
		}
	}
	public void ballRun(){
		if(ball!=null){
			for (int i = 0; i < ball.length; i++) {
				if(ball[i]!=null){
					ball[i].run();
				}
			}
		}
	}
	
	public static boolean hit(float x1,float y1,float w1,float h1,float  x2,float y2,float w2,float h2){
		// Axis-aligned box overlap; edges that only touch do not count. For example, x1=0,w1=10
		// and x2=10 gives x2>=x1+w1, so there is no hit.
		return !(x1>=x2+w2||x2>=x1+w1||y1>=y2+h2||y2>=y1+h1);
	}
	public void hitRun(){
		// Counts down every gameplay frame, even when no collision happens.
		hitCD--;
		if(ball!=null && role !=null&& hitCD<=0){
			for (int i=0; i<ball.length; i++) {
				if(ball[i]!=null){
					// The role's box is moved in 5 pixels and cut to 80% of its size, so grazing
					// contacts are not counted.
					boolean isHit = hit(role.getX()+5, role.getY()+5, role.getW()*0.8f, role.getH()*0.8f, ball[i].getX(), ball[i].getY(), ball[i].getW(), ball[i].getH());
					if (isHit&&hitCD<=0) {
						hitCD = 50;
						System.out.println("发生碰撞了！！！！！！  "+hitIndex);
						reduceLife();
						hitIndex++;
						// Only the first overlapping ball costs a life; the 50-frame cooldown then
						// stops the same contact from hitting again on the following frames.
						break;
					}
				}
			}
		}
	}
	
	
	public boolean gTouchDown(int screenX, int screenY, int pointer) { 
		// Returning false without forwarding means a UI button press reaches neither the jump
		// control nor the base screen handler.
		if(isTouch){
			return false;
		}
		roleCortol(screenX, screenY);
		return super.gTouchDown(screenX, screenY, pointer);
	}
	public boolean gTouchUp(int screenX, int screenY, int pointer, int button) {
		if(isTouch){
			return false;
		}
		return super.gTouchUp(screenX, screenY, pointer, button);
	}
	
	public void reduceLife(){
		role.getSta();
		// The hearts are updated and the injure state is set on every hit; the game-over branch
		// runs only when life lands exactly on 0.
		GameData.life--;
		setlife();
		role.setST(GameSprite.ST_INJURE);
		if (GameData.life == 0) {
			GameData.life = 0;
			// A new best score is stored under "gameScoreMax" and flushed at once, so it survives
			// even if the revive panel is left without playing on.
			if(GameData.gameScore>GameData.gameScoreMax){
				GameData.gameScoreMax = GameData.gameScore;
				MyGameCanvas.saveData.putInteger("gameScoreMax", GameData.gameScoreMax);
				MyGameCanvas.saveData.flush();
			}
			// Restarts the revive countdown at 5 seconds for the panel opened next.
			fuhuoTimeCD = 5;
			addFuHuoUI();
			System.out.println("game over!!!!!!!!!");
		}
	}
		
	public void TimeRun(float delta){
		tempTime += delta;
		// Resetting to 0 rather than subtracting 1 drops the leftover fraction, so each tick takes
		// slightly over a second of frame time.
		if(tempTime>1){
			tempTime = 0;
			if(!isPause){
				if(isAddFuHuo){
					
				}else{
					GameData.gameTime++;
					// Integer division: at speed 8, distance grows by 1 per second, and score is
					// distance times 15, so after 10 seconds it is 10 and 150.
					GameData.moveRang += mapSpeed/8;
            	    GameData.gameScore = (GameData.moveRang)*15;
				}
				if(timeActorNum!=null){
					timeActorNum.setNum(GameData.moveRang);
					setGameScore(GameData.gameScore);
				}
				
				if(fuhuoTime!=null){
					fuhuoTimeCD--;
					// The countdown goes from 5 to 4 on the first tick and shows frame 0; 3 shows
					// 1, and so on until 0 shows 4. At -1 the revive panel is replaced by the
					// score panel.
					int temp = Math.max(0, 4-fuhuoTimeCD);
					fuhuoTime.setTexture(temp);
					if(fuhuoTimeCD<0){
						removeFuHuoUI();
						addGameEndSocreUI();
					}
				}
			}
		}
	}
	

	public void addFuHuoUI(){
		// This flag stops the gameplay steps in run and the distance counting in TimeRun, while
		// the countdown keeps going.
		isAddFuHuo = true;
		fuhuoBGActorImage = new ActorImage(IMG_FUHUOD);
		float x = (SCREEN_WIDTH- fuhuoBGActorImage.getWidth())/2;
		float y = (SCREEN_HEIGHT- fuhuoBGActorImage.getHeight())/2;
		fuhuoBGActorImage.setPosition(x, y);
		GameStage.addActorByLayIndex(fuhuoBGActorImage, 0, GameLayer.ui);
		
		// The five frames are stored in falling order so that TimeRun's texture index 0..4 walks
		// the countdown down.
		fuhuoTime = new ActorSprite(new int[]{IMG_DAOJISHI5,IMG_DAOJISHI4,IMG_DAOJISHI3,IMG_DAOJISHI2,IMG_DAOJISHI1});
		fuhuoTime.setPosition(x+(256-60+36), y+(84-72+12));
		GameStage.addActorByLayIndex(fuhuoTime, 0, GameLayer.ui);
		
		fuhuobutton = new ActorImage(IMG_ANNIU14);
		fuhuobutton.setPosition(x+289-fuhuobutton.getWidth()/2, y+218-fuhuobutton.getHeight()/2);
		GameStage.addActorByLayIndex(fuhuobutton, 0, GameLayer.ui);
		fuhuobutton.setOrigin(fuhuobutton.getWidth()/2, fuhuobutton.getHeight()/2);
		fuhuobutton.addListener(
				new InputListener(){
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch =  true;
						return true;
					}
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch =  false;
						// Releasing the revive button only opens message dialog 6; the panel stays
						// up and the countdown keeps running.
						GameMain.myMessage.addSmsDialog(6, true,true);
						super.touchUp(event, x, y, pointer, button);
					}
				}
		);
				
		
		exitButton = new ActorImage(IMG_ANNIU1KAIJITUICHU);
		exitButton.setPosition(x+335-exitButton.getWidth()/2+130, y+38-exitButton.getHeight()/2);
		GameStage.addActorByLayIndex(exitButton, 0, GameLayer.ui);
		exitButton.setOrigin(exitButton.getWidth()/2, exitButton.getHeight()/2);
		exitButton.addListener(
				new InputListener(){
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = true;
						return true;
					}
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = false;
						// Leaving the revive panel goes straight to the score panel, the same path
						// the countdown takes when it runs out.
						removeFuHuoUI();
						addGameEndSocreUI();
						super.touchUp(event, x, y, pointer, button);
					}
				}
		);
        
	}
	public void removeFuHuoUI(){
		isAddFuHuo = false;
		GameStage.removeActor(fuhuoBGActorImage);
		GameStage.removeActor(fuhuoTime);
		GameStage.removeActor(fuhuobutton);
		GameStage.removeActor(exitButton);
		
		// Nulling fuhuoTime is what stops TimeRun's countdown, since TimeRun only counts while
		// fuhuoTime is non-null.
		fuhuoBGActorImage = null;
		fuhuoTime = null;
		fuhuobutton = null;
		exitButton = null;
	}
	public void removeGameScrceUI(){
		GameStage.removeActor(gameScoreUiBg);
		GameStage.removeActor(continueGame);
		GameStage.removeActor(reMainMenu);
		GameStage.removeActor(gameMoveRang);
		GameStage.removeActor(gameScoreActorNum);
		
		gameScoreUiBg = null;
		continueGame = null;
		reMainMenu = null;
		gameMoveRang = null;
		gameScoreActorNum = null;
	}
	public void addGameEndSocreUI(){
		// Both flags stay set until one of the panel's buttons is released, so gameplay and time
		// counting stay frozen while the score panel is up.
		isPause = true;
		isAddGameScoreUI = true;
		gameScoreUiBg = new ActorImage(IMG_DEFEN);
		float x = (SCREEN_WIDTH- gameScoreUiBg.getWidth())/2;
		float y = (SCREEN_HEIGHT- gameScoreUiBg.getHeight())/2;
		gameScoreUiBg.setPosition(x, y);
		GameStage.addActorByLayIndex(gameScoreUiBg, 0, GameLayer.ui);
		
		gameMoveRang = new ActorNum(NUMBER_STYLE_6, GameData.moveRang, NUMBER_CENTER);
		gameMoveRang.setPosition(x+167,y+64);
		GameStage.addActorByLayIndex(gameMoveRang, 0, GameLayer.ui);
				
		gameScoreActorNum = new ActorNum(NUMBER_STYLE_6, GameData.gameScore, NUMBER_CENTER);
		gameScoreActorNum.setPosition(x+173,y+101);
		GameStage.addActorByLayIndex(gameScoreActorNum, 0, GameLayer.ui);
				
		continueGame = new ActorImage(IMG_ANNIU13);
		continueGame.setPosition(x+32, y+135);
		GameStage.addActorByLayIndex(continueGame, 0, GameLayer.ui);
		continueGame.setOrigin(continueGame.getWidth()/2, continueGame.getHeight()/2);
		continueGame.addListener(
				new InputListener(){
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = true;
						GameOpen.gameSound.playSound(SOUND_BUTTON);
						continueGame.setScale(0.95f);
						return true;
					}
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = false;
						// The flags are cleared before refreshGame so that the rebuilt round can
						// run.
						isAddGameScoreUI = false;
						isPause = false;
						removeGameScrceUI();
						refreshGame();
						super.touchUp(event, x, y, pointer, button);
					}
				}
		);
		reMainMenu = new ActorImage(IMG_TC);
		reMainMenu.setPosition(x+205, y+135);
		GameStage.addActorByLayIndex(reMainMenu, 0, GameLayer.ui);
		reMainMenu.setOrigin(reMainMenu.getWidth()/2, reMainMenu.getHeight()/2);
		reMainMenu.addListener(
				new InputListener(){
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GameOpen.gameSound.playSound(SOUND_BUTTON);
						GamePlay.isTouch = true;
						reMainMenu.setScale(0.95f);
						return true; 
					}
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						GamePlay.isTouch = false;
						isAddGameScoreUI = false;
						isPause = false;
						removeGameScrceUI();
						// Leaves for the canvas state ST_OPEN instead of rebuilding the round.
						MyGameCanvas.myGameCanvas.setST(ST_OPEN);
						super.touchUp(event, x, y, pointer, button);
					}
				}
		);
	}
	public void refreshGame(){
		// The order matters: dispose clears the stage before init builds a fresh set of actors, or
		// the old round's actors would remain on top of the new ones.
		dispose();
		init();
	}
		
	
	public void setNum(int index,int num){
		// Index 0 updates itemNum1 and index 1 updates itemNum2; any other index is ignored, and a
		// null actor is skipped.
		switch(index){
		case 0:
			if(itemNum1!=null){
				itemNum1.setNum(num);
			}
			break;
		case 1:
			if(itemNum2!=null){
				itemNum2.setNum(num);
			}
			break;
		default:
			break;
		}
	}
	public void addItemUI(){
		ActorImage itemBGActorImage = new ActorImage(IMG_JIAXUE);
		float x = SCREEN_WIDTH-itemBGActorImage.getWidth()-20;
		float y = 330;
		itemBGActorImage.setPosition(x, y);
		GameStage.addActorByLayIndex(itemBGActorImage, 0, GameLayer.ui);
		ActorImage chenhaoActorImage = new ActorImage(IMG_X);
		chenhaoActorImage.setPosition(x + 36, y +50);
		// The sign and the count do not take touches, so touches on them can reach the item
		// background beneath, which owns the listener.
		chenhaoActorImage.setTouchable(Touchable.disabled);
		GameStage.addActorByLayIndex(chenhaoActorImage, 0, GameLayer.ui);
		itemNum1 = new ActorNum(NUMBER_STYLE_3, GameData.lifeItemNum, NUMBER_LEFT);
		itemNum1.setPosition(x + 36 + 15, y +50);
		itemNum1.setTouchable(Touchable.disabled);
		GameStage.addActorByLayIndex(itemNum1, 0, GameLayer.ui);	
		
		itemNum3 = new ActorNum(NUMBER_STYLE_3, GameData.chargeItemNum, NUMBER_LEFT);
		// Shows the charge item count at a fixed position, separate from the life-item panel.
		itemNum3.setPosition(355   , 768);
		itemNum3.setTouchable(Touchable.disabled);
		GameStage.addActorByLayIndex(itemNum3, 0, GameLayer.ui);

        itemBGActorImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Refusing the touch when no life items are left means touchUp never fires, so the
				// count cannot drop below zero through this button.
				boolean flag = false;
				if(GameData.lifeItemNum>0){
					GamePlay.isTouch = true;
					GameOpen.gameSound.playSound(SOUND_BUTTON);
					flag = true;
				}
				return flag;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GamePlay.isTouch = false;
				// An item is used and saved only when the player is missing a heart; at full life
				// (3) the release does nothing and nothing is consumed.
				if (GameData.life<3) {
					GameData.lifeItemNum--;
					itemNum1.setNum(GameData.lifeItemNum);
					MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
					MyGameCanvas.saveData.flush();
					if (GameData.life<3) {
						GameData.life ++;
						GamePlay.setlife();
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		
	}
}
