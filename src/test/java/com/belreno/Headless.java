/*
 * Runs the game without a window for the tests. start builds a headless application once and
 * replaces the GL, graphics, input and audio back ends with mocks. startGame then clears the save,
 * resets shared statics and builds a new GameMain on top of those mocks. Tests send input through
 * tap, advance time with frames and the public delta, and read numbers back from what shown sees
 * drawn.
 */
package com.belreno;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GameOpen;
import com.belreno.GameLogic.GamePlay;
import com.belreno.billing.SmsBilling;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.tools.Tools;

/** 无窗口运行游戏: 模拟的GL、声音和输入, 帧时间由测试设定. */
public class Headless {
	/**
	 * The seconds each frame reports. Tests raise it to jump ahead, and startGame sets it back to
	 * 1/30.
	 */
	public static float delta = 1 / 30f;
	private static HeadlessApplication app;

	public static void start() {
		// The application and mocks are built once and shared by every later test in the JVM.
		if (app != null) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs-duobiqiu-test/";
		app = new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Shader and program status queries get 1 written into their result buffer, so compiles
		// and links read as successful. Int returns are 1, for example a non-zero handle, String
		// returns are empty, and everything else takes the Mockito defaults.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				invocation.getArgument(2, IntBuffer.class).put(0, 1);
			}
			Class<?> type = invocation.getMethod().getReturnType();
			return type == int.class ? 1 : type == String.class ? "" : RETURNS_DEFAULTS.answer(invocation);
		});
		// A fixed 800 by 480 screen that matches the coordinates the tests tap; each frame's time
		// comes from delta.
		Gdx.graphics = new MockGraphics() {
			public float getDeltaTime() {
				return delta;
			}

			public int getWidth() {
				return 800;
			}

			public int getHeight() {
				return 480;
			}
		};
		// Keeps the processor the game sets, so that tap and the tests can call it directly.
		Gdx.input = new MockInput() {
			private InputProcessor processor;

			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		// Each Audio method returns a new mock of its return type, so music and sound calls can be
		// verified.
		Gdx.audio = mock(Audio.class, invocation -> mock(invocation.getMethod().getReturnType()));
	}

	/** 清空存档和上一局留下的静态状态, 启动GameMain, 第一帧后到主菜单. */
	public static GameMain startGame() {
		start();
		delta = 1 / 30f;
		// Cleared before GameMain starts, so the game writes its first-run defaults.
		Gdx.app.getPreferences("duobiqiuSave").clear();
		// These statics outlive each test in the same JVM, so they are set back here.
		GameOpen.gameSound = null;
		GameOpen.isBuyLibao = false;
		GameOpen.isSound = true;
		GamePlay.isPause = false;
		GamePlay.isTouch = false;
		GameData.gameScoreMax = 0;
		GameData.lifeItemNum = 5;
		// Spied so that tests can verify billing requests.
		GameMain.myMessage = spy(new SmsBilling());
		GameMain game = new GameMain();
		game.create();
		game.render();
		return game;
	}

	/** 在舞台坐标(x, y)按下再抬起, 经过界面设置的输入处理. */
	public static void tap(float x, float y) {
		// Uses pointer 0 and button 0; GameStageTest shows that pointer 1 presses are ignored.
		Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
	}

	public static void frames(GameMain game, int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** 画出数字, 从画出的数字图片读回它显示的数 (数字图片id 12~81, 每种样式10张). */
	public static String shown(ActorNum num) {
		// The mocked batch records each draw call instead of drawing.
		Batch batch = mock(Batch.class);
		when(batch.getColor()).thenReturn(new Color());
		num.draw(batch, 1);
		ArgumentCaptor<Texture> textures = ArgumentCaptor.forClass(Texture.class);
		// atLeast(0) lets the captor gather every call without failing when nothing was drawn.
		verify(batch, atLeast(0)).draw(textures.capture(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyInt(), anyInt(),
				anyInt(), anyInt(), anyBoolean(), anyBoolean());
		StringBuilder digits = new StringBuilder();
		for (Texture texture : textures.getAllValues()) {
			// Textures are matched by identity with cached images 12 to 81. (id - 12) % 10 gives
			// the digit, so image 35 shows 3.
			for (int id = 12; id < 82; id++) {
				if (Tools.getImage(id).getTexture() == texture) {
					digits.append((id - 12) % 10);
				}
			}
		}
		return digits.toString();
	}
}
