/*
 * Loads sounds from sound/ and music tracks from music/ in init, which must run before any other
 * method, then plays them by array index while isSoundOpen or isMusicOpen allows. The last played
 * indices are remembered, so the on/off switches can pause or resume the last sound and stop or
 * restart the last track.
 */
package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class GameSound{
	Music[] music;
	Sound[] sound;
	private int playSoundIndex;
	private int playMusicIndex;
	public boolean isSoundOpen=true;
	public boolean isMusicOpen=true;
	public GameSound(){
	}
	
	public void init(String[] strSound,String[] strMusic){
		sound=new Sound[strSound.length];
			for (int i = 0; i < strSound.length; i++) {
				sound[i]=Gdx.audio.newSound(Gdx.files.internal("sound/"+strSound[i]));
			}
			music=new Music[strMusic.length];
			for (int i = 0; i < strMusic.length; i++) {
				music[i]=Gdx.audio.newMusic(Gdx.files.internal("music/"+strMusic[i]));
			}
	}
	public void playSound(int index){
		if(isSoundOpen){
		sound[index].play();
		playSoundIndex=index;
		}
	}
	public void closeSound(int index){
		sound[index].stop();
	}
	public void playMusic(int index){
		if(isMusicOpen){
		// Stops every sound and track first, so only the new track plays, and it loops.
		closeAllSoundAndMusic();
		playMusicIndex=index;
		music[index].setLooping(true);
		music[index].play();}
	}
	public void setLooping(int index, boolean Looping){
		music[index].setLooping(Looping);
		// Changing looping also starts playback.
		music[index].play();
	}
	public void closeMusic(int index){
		music[index].stop();
	}
	public void closeAllSoundAndMusic(){
		for (int i = 0; i < sound.length; i++) {
			sound[i].stop();
		}
		for (int i = 0; i < music.length; i++) {
			music[i].stop();
		}
	}
	
	public void setSoundOpen(boolean isOpen){
		isSoundOpen=isOpen;
		if(!isOpen){
		// Both indices start at 0, so a toggle before anything has played acts on entry 0.
		sound[playSoundIndex].pause();
		}else{
			sound[playSoundIndex].resume();
		}
	}
	public void setMusicOpen(boolean isOpen){
		isMusicOpen=isOpen;
		if(!isOpen){
		music[playMusicIndex].stop();
		}else{
			music[playMusicIndex].play();
		}
	}

}
