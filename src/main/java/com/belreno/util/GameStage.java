/*
 * Holds the one static Stage shared by all screens; init must be called before the methods that
 * read the stage or the layer groups. init builds a y-down orthographic camera inside a
 * StretchViewport and adds one Group per GameLayer in enum order, so later layers draw above
 * earlier ones. Actors go in through addActorByLayIndex, which tags each with a LayerData and
 * re-sorts the layer when it has a comparator; clearAllLayers empties every group but keeps the
 * groups themselves.
 */
package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**舞台: 每个GameLayer一个Group, y轴向下*/
public class GameStage {
	private static Stage stage;
	//只响应第一个触点
	private static boolean isOnePress;

	public static void init(int w, int h) {
		OrthographicCamera camera = new OrthographicCamera();
		// yDown = true puts the origin at the top left, which is why the actors draw their regions
		// with flipY set.
		camera.setToOrtho(true, w, h);
		stage = new Stage(new StretchViewport(w, h, camera)) {
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// With isOnePress set, touches from any pointer other than 0 return false before
				// reaching actors, so a second finger is ignored.
				return (!isOnePress || pointer == 0) && super.touchDown(screenX, screenY, pointer, button);
			}

			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				return (!isOnePress || pointer == 0) && super.touchUp(screenX, screenY, pointer, button);
			}
		};
		for (GameLayer layer : GameLayer.values()) {
			Group group = new Group();
			stage.addActor(group);
			// Each GameLayer keeps its group, handed back later by getGroup.
			layer.init(group);
		}
	}

	public static void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Acting before drawing lets actions move actors before this frame is drawn.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public static Stage getStage() {
		return stage;
	}

	public static OrthographicCamera getCamera() {
		return (OrthographicCamera) stage.getCamera();
	}

	public static int getFPS() {
		return Gdx.graphics.getFramesPerSecond();
	}

	public static void setOnePress(boolean onePress) {
		isOnePress = onePress;
	}

	/**按小图层编号加入大图层, 有比较器的图层随即排序*/
	public static void addActorByLayIndex(Actor actor, int layIndex, GameLayer layer) {
		actor.setUserObject(new LayerData(actor, layIndex, layer));
		layer.getGroup().addActor(actor);
		if (layer.getComparator() != null) {
			// The whole child list is re-sorted on every add to a sorted layer.
			layer.getGroup().getChildren().sort(layer.getComparator());
		}
	}

	public static void addActorToUiLayer(Actor actor) {
		addActorByLayIndex(actor, 0, GameLayer.ui);
	}

	public static void addActorToMyStage(GameLayer layer, Actor actor) {
		addActorByLayIndex(actor, 0, layer);
	}

	public static Group getLayer(GameLayer layer) {
		return layer.getGroup();
	}

	public static void removeActor(Actor actor) {
		// Detaches the actor from whatever parent it has, unlike the overload below, which only
		// removes it from the given layer's group.
		actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		layer.getGroup().removeActor(actor);
	}

	public static void clearAllLayers() {
		for (GameLayer layer : GameLayer.values()) {
			layer.getGroup().clearChildren();
		}
	}
}
