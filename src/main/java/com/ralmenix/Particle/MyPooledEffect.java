package com.ralmenix.Particle;

public class MyPooledEffect extends MyParticleEffect {
	MyPooledEffect (MyParticleEffect effect) {
		super(effect);
	}

	@Override
	public void reset () {
		super.reset();
	}

	public void free (MyPooledEffect myPooledEffect) {
		free(this);
	}
}
