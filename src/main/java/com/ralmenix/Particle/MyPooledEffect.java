/*
 * Pooled copy of an effect that holds its own emitter copies and the pool it goes back to when
 * freed.
 */
package com.ralmenix.Particle;

public class MyPooledEffect extends MyParticleEffect {
	private final MyParticleEffectPool pool;

	MyPooledEffect (MyParticleEffect effect, MyParticleEffectPool pool) {
		super(effect);
		this.pool = pool;
	}

	@Override
	public void reset () {
		super.reset();
	}

	public void free (MyPooledEffect myPooledEffect) {
		pool.free(this);
	}
}
