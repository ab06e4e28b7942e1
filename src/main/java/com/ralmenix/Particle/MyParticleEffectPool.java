package com.ralmenix.Particle;

import com.badlogic.gdx.utils.Pool;

/**
 * Each new pooled effect deep-copies the source effect's emitters, taking whatever settings the
 * source has at that moment.
 */
public class MyParticleEffectPool extends Pool<MyPooledEffect> {
	private final MyParticleEffect effect;

	/** Creates a pool that hands out copies of the given effect.
	 * @param effect The source effect to copy the emitters from when new pooled effects are created.
	 * @param initialCapacity The initial capacity of the pool.
	 * @param max The maximum number of free effects kept in the pool. */
	public MyParticleEffectPool (MyParticleEffect effect, int initialCapacity, int max) {
		super(initialCapacity, max);
		this.effect = effect;
	}

	protected MyPooledEffect newObject () {
		return new MyPooledEffect(effect, this);
	}

	public MyPooledEffect obtain () {
		MyPooledEffect pooledEffect = super.obtain();
		// Every obtained effect is reset, so a reused one restarts rather than continuing from
		// where it ended.
		pooledEffect.reset();
		return pooledEffect;
	}
}
