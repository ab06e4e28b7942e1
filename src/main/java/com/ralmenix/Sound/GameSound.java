/*
 * Loads sound effects and looping background music from the internal "sound/" and "music/" folders
 * and plays them by array index, gated by two on/off flags. init must run before any other call,
 * since every other method indexes the arrays it fills. Starting a track first stops every effect
 * and track, so at most one track loops at a time. The last played indices are remembered so the
 * two toggle setters can pause or resume, or stop or replay, that one clip.
 */
package com.ralmenix.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class GameSound {

	/** 是否开了音效 */
    public boolean isSoundOpen = true;
    /** 是否开了音乐 */
    public boolean isMusicOpen = true;
    public Sound[] sound;
    public Music[] music;
    
    /** 当前播放的声音 */
    private int playSoundIndex;
    /** 当前播放的音乐 */
    private int playMusicIndex;

    /**
     * 初始化Sound,Music
     * 
     * @param strSound
     * @param strMusic
     */
    public void init(String[] strSound, String[] strMusic)
    {
        // Each array matches its name array, so index i means strSound[i] or strMusic[i]; for
        // example init({"a.ogg"}, ...) puts "sound/a.ogg" in sound[0].
        sound = new Sound[strSound.length];
        for (int i = 0; i < strSound.length; i++)
        {
            sound[i] = Gdx.audio.newSound(Gdx.files.internal("sound/" + strSound[i]));// 音效
        }
        music = new Music[strMusic.length];
        for (int i = 0; i < strMusic.length; i++)
        {
            music[i] = Gdx.audio.newMusic(Gdx.files.internal("music/" + strMusic[i]));// 背景音乐
        }
    }

    /**
     * 播放响声
     * 
     * @param index
     *            下标
     */
    public void playSound(int index)
    {
        // With effects off the call is ignored and playSoundIndex keeps its previous value.
        if (isSoundOpen)
        {
            sound[index].play();
            playSoundIndex = index;
        }
    }

    /**
     * 关闭音效
     * 
     * @param index
     */
    public void closeSound(int index)
    {
        sound[index].stop();
    }

    /**
     * 播放背景音乐
     * 
     * @param index
     *            下标
     */
    public void playMusic(int index)
    {
        if (isMusicOpen) 
        {
            // Stops everything before the new track starts, including effects that are still
            // playing.
            closeAllSoundAndMusic();
            playMusicIndex = index;
            music[index].setLooping(true);
            music[index].play();
        }
    }

    public void setLooping(int index, boolean isLooping)
    {
        music[index].setLooping(isLooping);
        // Besides changing looping, this starts the track whenever music is enabled, even if it
        // was stopped.
        if (isMusicOpen) music[index].play();
        
    }
    
    /**
     * 关闭音乐
     * 
     * @param index
     */
    public void closeMusic(int index)
    {
        music[index].stop();
    }

    /**
     * 关闭所有音乐和声音
     */
    public void closeAllSoundAndMusic()
    {
        for(int i=0;i<sound.length;i++)
        {
        	sound[i].stop();
         }
        for(int i=0;i<music.length;i++)
        {
        	music[i].stop();
         }
    }

    public void setSoundOpen(boolean isOpen)
    {
        this.isSoundOpen = isOpen;
        if (!isOpen)
        {
            // playSoundIndex defaults to 0, so before any playSound this acts on sound[0].
            sound[playSoundIndex].pause();
        }
        else
        {
            sound[playSoundIndex].resume();
        }
    }

    public void setMusicOpen(boolean isOpen)
    {
        this.isMusicOpen = isOpen;
        if (!isOpen)
        {
            // Music.stop rewinds the track, so turning music back on plays it from the start
            // rather than resuming it.
            music[playMusicIndex].stop();
        }
        else
        {
            music[playMusicIndex].play();
        }
    }
}
