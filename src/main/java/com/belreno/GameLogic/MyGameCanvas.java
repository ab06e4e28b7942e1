/*
 * Runs the game as a set of screen states (splash, opening, play), each built once in init and
 * driven one frame at a time through paint. setST records the state being left, disposes it, then
 * starts the new one. The static fields let other code read the current state and reach this
 * instance. Two helpers animate a group of actors in or out, and another gathers every layered
 * actor into one group.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.Actors.GameAction;
import com.ralmenix.tools.Tools;

public class MyGameCanvas extends GameScreen implements GameConstant {
	public static Preferences saveData;
	/**
	 * The value 999 marks that no state has been set yet, so the first setST leaves gameLastStatus
	 * at -1.
	 */
	public static int gameStatus = 999;
	
	public static int gameLastStatus = -1;

	public static int gameTime = 0;
	
	public static MyGameCanvas myGameCanvas;
	
	public GamePlay getGamePlay(){
		return playST;
	}
	
	public MyGameCanvas() {// 初始化全局变量

		myGameCanvas=this;
	}
	public void setST(int index) {
		if (gameStatus != 999) {
			gameLastStatus = gameStatus;
		}
		gameStatus = index;
		stateChange();
	}

	/**
	 * Disposal reads gameLastStatus, which setST has just set to the state being left, so the old
	 * state is torn down before the new one starts.
	 */
	public void stateChange() {
		stateDispose();
		stateInit();
	}
	
	
	public void stateInit() {
		switch (gameStatus) {
		case ST_SP:
			gameSP.init();
			break;
		case ST_OPEN:
			openST.init();
			break;
		case ST_PLAY:
			playST.init();
			break;
	    }
	}
 public void stateDispose(){

	 
 	// Leaving the opening clears every stage layer and leaving play hands cleanup to GamePlay,
 	// while other states, including the initial -1, dispose nothing.
 	switch (gameLastStatus) {
 	case ST_OPEN:
 		if(openST==null){
 			System.out.println("openST ==null");
 		}else if(openST.curStateGroup==null){
 			System.out.println("curStaGroup == null");
 		}
 		
 		GameStage.clearAllLayers();
 		break;
 	case ST_PLAY:		
 		playST.dispose();
 		break;
 	}
 
 
 }
	private GameOpen openST;
	private GamePlay playST;
	GameSP gameSP;
		protected Group curStateGroup;

		public  void addFpsNumber() {
			// Shows the FPS only once, at creation, and nothing here refreshes it later.
			fpsActorNum=new ActorNum(NUMBER_STYLE_0, 0, 0,0, 100, GameLayer.top);
			fpsActorNum.setNum(GameStage.getFPS());
			GameStage.addActorByLayIndex(fpsActorNum, 100, GameLayer.top);
		}


		@Override
		public void dispose() {

		}

		ActorNum fpsActorNum;

		@Override
		public void init() {
			Tools.initTools(true);
			
			openST=new GameOpen();
			playST=new GamePlay();
			gameSP=new GameSP();
			
			// The splash state's init runs here, before saveData is assigned below.
			setST(ST_SP);

			saveData=Gdx.app.getPreferences("duobiqiuSave");
		}

		@Override
		public void run() {
			paint();
		}
		
		int index;
		public void paint() {
			// Counts frames, not seconds.
			gameTime++;
			switch (gameStatus) {
			case ST_SP:
				gameSP.run();
				break;
			case ST_OPEN:
				openST.run();
				break;
			case ST_PLAY:
				playST.run();
				break;
		    }
		}
		public void closeScreenEff(final Group group){
			// The effects spin and scale about this point.
			group.setOrigin(400,240);
			GameAction.clean();
			GameAction.alpha(0, 0.5f);
			GameAction.rotateBy(360, 0.5f);
			GameAction.scaleTo(0, 0, 0.5f);
			// This is queued last, so the group is emptied once the 0.5-second fade, spin and
			// shrink are done.
			Action a = Actions.run(new Runnable() {
				@Override
				public void run() {
						group.clear();
				}
			});
			GameAction.addAction(a);
			GameAction.setAction(new int[]{0,1,2}, false);
			GameAction.setAction(new int[]{3}, false);
			GameAction.startAction(group, true, 1);
		}
		public void openScreenEff(final Group group){
			group.setOrigin(400,240);
			GameAction.clean();
			// Starts invisible at zero scale, so the fade-in and grow-in begin from nothing.
			GameAction.alpha(0);
			GameAction.scaleTo(0, 0, 0);
			
			GameAction.alpha(1f, 0.5f);
			GameAction.scaleTo(1, 1, 0.5f);
			GameAction.rotateBy(360, 0.5f);

			Action a = Actions.run(new Runnable() {
				@Override
				public void run() {
					System.out.println("111111111");
					GameStage.removeActor(GameLayer.bottom, group);
				}
			});
			GameAction.addAction(a);
			GameAction.setAction(new int[]{0,1}, false);
			GameAction.setAction(new int[]{2,3,4}, false);
			GameAction.setAction(new int[]{5}, true);
			GameAction.startAction(group, true, 1);
		}
		public void addAllActor(Group group){
			SnapshotArray<Actor> actors = GameStage.getLayer(GameLayer.bottom).getChildren();
			// The index never advances because addActor detaches the actor from its old parent,
			// which shrinks this children array until the layer is drained.
			for (int i = 0; i < actors.size;) {
				group.addActor(actors.get(i));
			}
			actors = GameStage.getLayer(GameLayer.map).getChildren();
			for (int i = 0; i < actors.size;) {
				group.addActor(actors.get(i));
			}
			actors = GameStage.getLayer(GameLayer.sprite).getChildren();
			for (int i = 0; i < actors.size;) {
				group.addActor(actors.get(i));
			}
			actors = GameStage.getLayer(GameLayer.ui).getChildren();
			for (int i = 0; i < actors.size;) {
				group.addActor(actors.get(i));
			}
			actors = GameStage.getLayer(GameLayer.top).getChildren();
			for (int i = 0; i < actors.size;) {
				group.addActor(actors.get(i));
			}
		}
}
