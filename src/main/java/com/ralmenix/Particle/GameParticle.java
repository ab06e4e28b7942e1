/*
 * Stage actor that plays one particle effect, chosen by id, as any number of overlapping bursts.
 * The constructor loads one template effect and a pool of copies of it (5 initial, at most 10 kept
 * free). Each start takes a reset copy from the pool, places it at the given point and adds it to
 * the live list. Every draw advances and renders all live copies with the frame delta, then drops
 * the finished ones, so isEnd turns true once the last running copy completes.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.GameInterface;

import java.util.ArrayList;

public class GameParticle extends GameInterface implements PAK_ASSETS {
	 int aa;
	 private MyParticleEffect particle;
	 private MyParticleEffect tem;
	 private ArrayList<MyParticleEffect> particlelist;
	 private MyParticleEffectPool particlepool;
	 private float delta;
	 private boolean isEnd;
    public GameParticle(int id)
    {  particle=new MyParticleEffect(id);
       particle.getEmitters();
       particlepool = new MyParticleEffectPool(particle, 5,10);
       particlelist=new ArrayList<MyParticleEffect>();
    }
    public void setAdd(boolean isAdd){
    	particle.setAdd(isAdd);
    }
    /**
     * Same setup as the one-argument constructor, then passes this actor to
     * GameStage.addActorByLayIndex with the given sub-layer and layer.
     */
    public GameParticle(int id,int smalllayer,GameLayer lay) {
        particle=new MyParticleEffect(id);
       particle.getEmitters();
       particlepool = new MyParticleEffectPool(particle, 5,10);
       particlelist=new ArrayList<MyParticleEffect>();
       GameStage.addActorByLayIndex(this, smalllayer, lay);
  }
    public void act(float delta)
    {   this.delta=delta;
    	super.act(delta);
    }
    private float mx,my;
    public void start(float x,float y)
    {
             mx=x;
    		 my=y;
    		 // obtain resets the pooled copy, so a reused copy plays from the beginning instead of
    		 // staying finished.
    		 tem=particlepool.obtain();
    		 tem.setPosition(x, y);
    		 isEnd=false;
    		 particlelist.add(tem);
    }
    public void stop(){
    	particlelist.clear();
    }
    private void update(){
    	for (int i = 0; i < particlelist.size(); i++) {
			ParticleEffect temparticle=particlelist.get(i);
			if (temparticle.isComplete()) {
				// Decrementing i keeps the element that shifts into slot i from being skipped;
				// isEnd becomes true only when this removal empties the list.
				particlelist.remove(i--);
				isEnd=particlelist.isEmpty();
			}
		}
    }
    public boolean isEnd(){
    	return isEnd;
    }
    public void setPosition(float x, float y)
    {   
    	for (int i = 0; i < particlelist.size(); i++) {
    		particlelist.get(i).setPosition(x, y);
		}
    }
    private void drawParticle(Batch batch){
    	for (int i = 0; i < particlelist.size(); i++) {
			ParticleEffect temparticle=particlelist.get(i);
			temparticle.draw(batch, Gdx.graphics.getDeltaTime());
		}
    }
    public void draw(Batch batch, float parentAlpha) {
    	drawParticle(batch);
 	    // Completion is checked after drawing, so a copy that finishes this frame is still drawn
 	    // once before it is removed.
 	    update();
    }
}
