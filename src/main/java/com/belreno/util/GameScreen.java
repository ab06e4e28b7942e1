/*
 * Base class for game screens: libGDX calls show, which runs init, and then render every frame,
 * which runs run; resize refreshes the shared GameStage viewport. initScreenTouch puts the stage
 * first in an InputMultiplexer, and only touches the stage leaves unhandled reach gTouchDown and
 * gTouchUp, in stage coordinates. Subclasses override those two to react to taps on empty screen;
 * both defaults return false.
 */
package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

/**游戏界面基类: show时init, 每帧run*/
public abstract class GameScreen implements Screen {
	//当前界面的弹出层(商店,帮助,关于)
	public Group curStateGroup = new Group();

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	@Override
	public void show() {
		init();
	}

	@Override
	public void render(float delta) {
		// The frame delta is not passed on; GameStage.render reads its own delta from
		// Gdx.graphics.
		run();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera; the StretchViewport keeps the fixed virtual size and
		// stretches it to the window.
		GameStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/**舞台上没有监听处理的按下, 舞台坐标*/
	public boolean gTouchDown(int x, int y, int pointer) {
		return false;
	}

	/**舞台上没有监听处理的抬起, 舞台坐标*/
	public boolean gTouchUp(int x, int y, int pointer, int button) {
		return false;
	}

	public void initInputProcessor() {
		initScreenTouch();
	}

	public void initGestureProcessor() {
		// Both processor setups do the same thing, so screens get identical touch routing
		// whichever one they call.
		initScreenTouch();
	}

	/**先交给舞台, 舞台不处理的触摸交给本界面*/
	public void initScreenTouch() {
		Gdx.input.setInputProcessor(new InputMultiplexer(GameStage.getStage(), new InputAdapter() {
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// The stage camera is y-down, so stage y grows downward like screen y; fractional
				// stage coordinates are truncated to int before reaching the screen.
				Vector2 pos = GameStage.getStage().screenToStageCoordinates(new Vector2(screenX, screenY));
				return gTouchDown((int) pos.x, (int) pos.y, pointer);
			}

			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				Vector2 pos = GameStage.getStage().screenToStageCoordinates(new Vector2(screenX, screenY));
				return gTouchUp((int) pos.x, (int) pos.y, pointer, button);
			}
		}));
	}
}
