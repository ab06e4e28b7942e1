/*
 * Pairs an actor with its layer and an index; GameLayer's comparators sort by this index, read
 * from the actor's user object.
 */
package com.belreno.util;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**图层小部件*/
public class LayerData {
	//图层下标
	private int layindex;
	//图层
	private GameLayer lay;
	//图层小部件
	private Actor curActor;
	public LayerData(Actor curActor,int layindex,GameLayer lay) {
		super();
		this.curActor = curActor;
		this.layindex = layindex;
		this.lay = lay;
	}
	public Actor getActor() {
		return curActor;
	}
	public int getLayIndex() {
		return layindex;
	}
	public GameLayer getGameLayer() {
		return lay;
	}

	
}
