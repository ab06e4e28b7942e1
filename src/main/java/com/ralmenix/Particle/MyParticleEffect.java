/*
 * Particle effect that keeps its emitters in a MyParticleEffectData instead of the inherited list,
 * so each overridden method loops over that data's emitters. An effect built from an id reads the
 * file named by DATAPARTICAL_NAME[id] under dataPartical/ once, keeps the parsed data in a static
 * per-id cache, and gives later effects with that id their own emitter copies. The copy
 * constructors copy emitters the same way from another effect, which is how pooled copies get
 * independent emitters. Images are resolved by MyParticleEffectData.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.belreno.pak.GameConstant;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

public class MyParticleEffect extends ParticleEffect implements GameConstant {
	private BoundingBox bounds;  
	private MyParticleEffectData myParticleEffectData;
	private int id;
	public static TextureAtlas textureAtlas;
	/**
	 * One cache slot per entry of DATAPARTICAL_NAME, indexed by id and filled by the first load of
	 * that id; being static, it outlives every effect.
	 */
	private static MyParticleEffectData[] myParticleData = new MyParticleEffectData[DATAPARTICAL_NAME.length];

	public MyParticleEffect(int id) {
		 this.id=id;
		 load();
	}

	public MyParticleEffect(ParticleEffect effect) {
		myParticleEffectData = new MyParticleEffectData();
		myParticleEffectData.emitters = new Array(true, effect.getEmitters().size);
		for (int i = 0, n = effect.getEmitters().size; i < n; i++)
			myParticleEffectData.emitters.add(new ParticleEmitter(effect.getEmitters().get(i)));
	}

	/**
	 * Used by MyPooledEffect: each source emitter is copied, so every pooled copy animates on its
	 * own while sharing the source's sprites. The source must already hold loaded data, and id
	 * keeps its default value.
	 */
	public MyParticleEffect(MyParticleEffect effect) {
		myParticleEffectData = new MyParticleEffectData();
		myParticleEffectData.emitters = new Array(true, effect.myParticleEffectData.emitters.size);
		for (int i = 0, n = effect.myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.add(new ParticleEmitter(effect.myParticleEffectData.emitters.get(i)));
	}

	private void load(String fileHandle) {
		load(Gdx.files.internal(fileHandle));
	}

	private void load(String fileHandle, TextureAtlas atlas) {
		load(Gdx.files.internal(fileHandle), atlas);
	}
	private void loadDebug(String pFileName){
		load("dataPartical/"+pFileName);
	}
	private void loadNormal(String pFileName){
		if(textureAtlas==null) textureAtlas=new TextureAtlas(Gdx.files.internal("imagePartical")+ ".atlas");
		load("dataPartical/"+pFileName,textureAtlas);
	}
	/**
	 * id must be a valid index into DATAPARTICAL_NAME; the file is loaded by plain path, so images
	 * come from MyParticleEffectData rather than from textureAtlas.
	 */
	private void load() {
		String pFileName= DATAPARTICAL_NAME[id];
		loadDebug(pFileName);
	}

	public void start () {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).start();
	}

	public void reset () {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).reset();
	}

	public void update (float delta) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).update(delta);
	}

	public void draw (Batch spriteBatch) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).draw(spriteBatch);
	}

	/**
	 * ParticleEmitter.draw with a delta advances each emitter by that delta before drawing it, so
	 * this one call both animates and renders a frame.
	 */
	public void draw (Batch spriteBatch, float delta) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).draw(spriteBatch, delta);
	}
	public void setAdd(boolean isAdd){
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			 myParticleEffectData.emitters.get(i).setAdditive(isAdd);
	}
	public void allowCompletion () {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).allowCompletion();
	}

	/**
	 * True only when every emitter is complete; an effect with no emitters counts as complete.
	 */
	public boolean isComplete () {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			if (!emitter.isComplete()) return false;
		}
		return true;
	}

	/**
	 * Makes every emitter a one-shot of the given length and restarts its duration timer from
	 * zero.
	 */
	public void setDuration (int duration) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			emitter.setContinuous(false);
			emitter.duration = duration;
			emitter.durationTimer = 0;
		}
	}

	public void setPosition (float x, float y) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setPosition(x, y);
	}

	public void setFlip (boolean flipX, boolean flipY) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setFlip(flipX, flipY);
	}

	public void flipY () {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).flipY();
	}

	public Array<ParticleEmitter> getEmitters () {
		return myParticleEffectData.emitters;
	}

	/**
	 * Linear search that returns the first emitter whose name matches, or null when none does.
	 */
	public ParticleEmitter findEmitter (String name) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			if (emitter.getName().equals(name)) return emitter;
		}
		return null;
	}

	public void save (Writer output) throws IOException {
		int index = 0;
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			// Emitters are separated by one extra newline, the separator that
			// MyParticleEffectData.loadEmitters skips with readLine.
			if (index++ > 0) output.write("\n");
			emitter.save(output);
		}
	}

	public void load (FileHandle effectFile) {
		// The first effect of an id parses the file and its images and keeps that same data object
		// as the cache entry; later effects with that id never read the file.
		if(myParticleData[id]==null){
			myParticleEffectData = new MyParticleEffectData();
			myParticleEffectData.load(effectFile);
			myParticleData[id]=myParticleEffectData;
		}
		else{
			//同一个id的效果各用一份发射器, 只共用读好的设置和图片
			myParticleEffectData = new MyParticleEffectData();
			for (int i = 0, n = myParticleData[id].emitters.size; i < n; i++)
				myParticleEffectData.emitters.add(new ParticleEmitter(myParticleData[id].emitters.get(i)));
		}
	}

	public void load (FileHandle effectFile, TextureAtlas atlas) {
	}

	public void loadEmitterImages (TextureAtlas atlas) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			// The image name is the file name without directory or extension, for example
			// particles\spark.png becomes spark. It must exist in atlas, or an
			// IllegalArgumentException is thrown.
			String imagePath = emitter.getImagePaths().first();
			if (imagePath == null) continue;
			String imageName = new File(imagePath.replace('\\', '/')).getName();
			int lastDotIndex = imageName.lastIndexOf('.');
			if (lastDotIndex != -1) imageName = imageName.substring(0, lastDotIndex);
			Sprite sprite = atlas.createSprite(imageName);
			if (sprite == null) throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
			emitter.setSprites(Array.with(sprite));
		}
	}



	/** Returns a new texture for the image name referenced in the emitter. */
	protected Texture loadTexture (FileHandle file) {
		return new Texture(file, false);
	}

	public void dispose () {
		// Textures are disposed only when the data created them itself (debug mode), and only the
		// first sprite of each emitter is handled; atlas sprites are freed by
		// MyParticleEffectData.remove.
		if (myParticleEffectData.ownsTexture) {
			for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
				ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
				emitter.getSprites().first().getTexture().dispose();
			}
		}
	}

	/**
	 * One BoundingBox is reused: inf() empties it and each emitter's box is merged in, so every
	 * call returns the same object and a caller must copy it to keep a value.
	 */
	public BoundingBox getBoundingBox () {
		if (bounds == null) bounds = new BoundingBox();
		BoundingBox bounds = this.bounds;
		bounds.inf();
		for (ParticleEmitter emitter:myParticleEffectData.emitters)
			bounds.ext(emitter.getBoundingBox());
		return bounds;
	}
	public void remove(){
	}
}
