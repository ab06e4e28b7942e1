/*
 * Parses a particle effect file into ParticleEmitter objects and gives each one a sprite. load
 * reads the emitters first, then resolves images. In debug mode each image becomes its own
 * Texture; otherwise it becomes a region from one of two static atlases, chosen by whether the
 * image's pack path contains _jpg. Those atlases are created on first need and shared by all
 * instances until remove disposes them.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import com.ralmenix.tools.Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MyParticleEffectData {
	public Array<ParticleEmitter> emitters;
	private static TextureAtlas textureAtlas;
	private static TextureAtlas textureAtlas_jpg;
	private static TextureAtlas textureAtlas_normal;
	public boolean ownsTexture;
	/**
	 * Read when images are loaded; it decides where images come from and whether this data owns
	 * their textures, which MyParticleEffect.dispose then frees.
	 */
	public static boolean isDebug;
	public MyParticleEffectData () {
		emitters = new Array(8);
	}

	public void load (FileHandle effectFile) {
		loadEmitters(effectFile);
		loadEmitterImages();
	}

	public void loadEmitters (FileHandle effectFile) {
		BufferedReader reader = null;
		InputStream input = effectFile.read();
		try {
			// Clearing first means loading again replaces the existing emitters instead of
			// appending to them.
			emitters.clear();
			reader = new BufferedReader(new InputStreamReader(input), 512);
			// Reads emitter blocks in order until the line after a block is end of file; a read
			// error surfaces as a GdxRuntimeException naming the file, and the reader is closed
			// either way.
			for (;;) {
				ParticleEmitter emitter = new ParticleEmitter(reader);
				emitters.add(emitter);
				if (reader.readLine() == null) break; // Empty line or EOF.
			}
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
		} finally {
			StreamUtils.closeQuietly(reader);
		}
	}

	public void loadEmitterImages () {
		ownsTexture = isDebug;
		for (int i = 0, n = emitters.size; i < n; i++) {
			ParticleEmitter emitter = emitters.get(i);
			String imagePath = emitter.getImagePaths().first();
			if (imagePath == null) continue;
			String imageName = new File(imagePath.replace('\\', '/')).getName();
			// Tools maps the image name to its pack folder; debug mode loads the file from that
			// folder, and a folder name containing _jpg selects the jpg atlas.
			String path="imageAll/"+Tools.getPackName(Tools.getImageId(imageName));
			 FileHandle fileHandle=Gdx.files.internal(path);
			if(isDebug){
				emitter.setSprites(Array.with(new Sprite(loadTexture(fileHandle.child(imageName)))));
			}
			 else{ if(path.indexOf("_jpg")!=-1){
			if(textureAtlas_jpg==null){
			 fileHandle=Gdx.files.internal("imagePack/imageAll/imagePartical_jpg.atlas");
			 textureAtlas_jpg=new TextureAtlas(fileHandle);
			}emitter.setSprites(Array.with(new Sprite(textureAtlas_jpg.findRegion(imageName.substring(0, imageName.length()-4)))));
			  }else{
			if(textureAtlas==null){
			  fileHandle=Gdx.files.internal("imagePack/imageAll/imagePartical.atlas");
			  textureAtlas=new TextureAtlas(fileHandle);
			}emitter.setSprites(Array.with(new Sprite(textureAtlas.findRegion(imageName.substring(0, imageName.length()-4)))));
			  }
		}
		}
	}

	/** Returns a new texture for the image name referenced in the emitter. */
	protected Texture loadTexture (FileHandle file) {
		return new Texture(file, false);
	}

	/**
	 * Disposes both shared atlases and clears the references, so the next non-debug load creates
	 * them again.
	 */
	public static void remove(){
		 if (textureAtlas != null) textureAtlas.dispose();
		    if (textureAtlas_jpg != null) textureAtlas_jpg.dispose();
		textureAtlas = textureAtlas_jpg = null;
			
	}
}
