/*
 * Checks that MyParticleEffectData loads a two-emitter effect file in three forms: with the
 * singular image-path header, as written by ParticleEffect.save, and as written by
 * MyParticleEffect.save. It also checks that a pooled effect returns to its pool when freed.
 */
package com.ralmenix.Particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;
import com.belreno.Headless;

public class ParticleTest {

	private static ParticleEmitter emitter(String name, String imagePath) {
		ParticleEmitter emitter = new ParticleEmitter();
		emitter.setName(name);
		// Only the name and one image path are set; everything else keeps the ParticleEmitter
		// defaults.
		emitter.setImagePaths(Array.with(imagePath));
		return emitter;
	}

	@Test
	public void effectFileLoadsEveryEmitterWithItsImage() throws IOException {
		Headless.startGame();
		ParticleEffect source = new ParticleEffect();
		// One path has a backslash folder and the other is a bare name. Loading must still give
		// the first emitter its image, whose texture is 64 pixels wide.
		source.getEmitters().add(emitter("spark", "particles\\062.png"));
		source.getEmitters().add(emitter("smoke", "063.png"));
		StringWriter gdx = new StringWriter();
		source.save(gdx);
		StringWriter own = new StringWriter();
		new MyParticleEffect(source).save(own);
		// Renames the header to its singular form, to cover files with one image path per emitter.
		String editor = gdx.toString().replace("- Image Paths -", "- Image Path -");
		FileHandle file = Gdx.files.local("target/test-data/effect.p");
		// The same checks run on each of the three texts, each one overwriting the single file.
		for (String text : new String[] { editor, gdx.toString(), own.toString() }) {
			file.writeString(text, false);
			MyParticleEffectData data = new MyParticleEffectData();
			data.load(file);
			assertEquals(2, data.emitters.size);
			assertEquals("smoke", data.emitters.get(1).getName());
			assertEquals("063.png", data.emitters.get(1).getImagePaths().first());
			assertEquals(64, data.emitters.get(0).getSprites().first().getTexture().getWidth());
		}
	}

	@Test
	public void pooledEffectGoesBackToItsPool() {
		ParticleEffect source = new ParticleEffect();
		source.getEmitters().add(emitter("spark", "062.png"));
		MyParticleEffectPool pool = new MyParticleEffectPool(new MyParticleEffect(source), 1, 2);
		MyPooledEffect effect = pool.obtain();
		// After free the pool holds one free effect, and the next obtain hands back that same
		// instance.
		effect.free(effect);
		assertEquals(1, pool.getFree());
		assertSame(effect, pool.obtain());
	}
}
