/*
 * Wraps one GameParticle built from an id in a scene2d Group, forwarding start, stop, the add flag
 * and end checks to it.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

public class GameParticleGroup extends Group {
private  GameParticle particle;

	public GameParticleGroup(int id) {
		particle=new GameParticle(id);
		addActor(particle);
	}

	/**
	 * Unlike the one-argument constructor, this also puts the group on the stage at the given
	 * layer index.
	 */
	public GameParticleGroup(int id, int smalllayer, GameLayer lay) {
		particle=new GameParticle(id);
		addActor(particle);
		GameStage.addActorByLayIndex(this, smalllayer, lay);
	}
	public void setAdd(boolean isAdd){
		particle.setAdd(isAdd);
	}
	public boolean isEnd(){
		return particle.isEnd();
	}
	public void start(float x,float y){
		particle.start(x, y);
	}
	public void stop(){
		particle.stop();
	}
	/**
	 * Only defers to Group.draw, which draws the child particle.
	 */
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
