/*
 * Loads every music file under the sound asset folder into its own prepared MediaPlayer, and every
 * effect under sfx into a shared SoundPool. Both are looked up later by file name without its
 * extension. initialize must run after MainGame.d_activity is set, since it reads assets and the
 * audio service through it. get, playSfx and the volume methods depend on the maps and
 * AudioManager it fills. Effect loudness is a 0 to 1 factor kept here, while music loudness is the
 * system music stream volume, converted between percent and device steps.
 */
package com.t3.t3opengl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

public class GameAudio
{
    private static GameAudio instance = null;
    /**
     * Creates the shared instance on first call and returns that same one afterwards; the
     * constructor is public as well, so separate instances can also be made.
     */
    public static GameAudio getInstance()
    {
        if(instance == null)
            instance = new GameAudio();
        return instance;
    }
    
    public GameAudio()
    {
        sndPlayer = null;
        sndPlayerMap = new HashMap<String, MediaPlayer>();
        
        sfxPool = null;
        sfxPoolMap = new HashMap<String, Integer>();
        sfxVolume = 1.0f;
        
        audioMgr = null;
        streamMaxVolume = 0;
        streamVolume = 0;
        mute = false;
        
        // Fallback handed out by get for unknown names, so callers receive a player rather than
        // null.
        emptyPlayer  = new MediaPlayer();
    }
    
    private MediaPlayer[] sndPlayer;
    private HashMap<String, MediaPlayer> sndPlayerMap;
    
    private SoundPool sfxPool;
    private HashMap<String, Integer> sfxPoolMap;
    private float sfxVolume;
    
    private AudioManager audioMgr;
    private int streamMaxVolume;
    private int streamVolume;
    private boolean mute;
    
    private MediaPlayer emptyPlayer;
    
    /**
     * Null until initialize runs, and null again after release.
     */
    public SoundPool getSoundPool()
    {
    	return sfxPool;
    }
    
    private int old_volume;
    public void initialize(String rootPath)
    {	
    	// Normalizes the folder to a relative asset path with one trailing slash, for example
    	// "/res" becomes "res/". An empty root is left empty, so the sound and sfx folders are
    	// read from the assets root.
    	if (rootPath != "")
	    {
	        // 将路径中的起始字符'/'去掉
	        while(rootPath.length() > 0 && rootPath.charAt(0) == '/')
	        {
	            rootPath = rootPath.substring(1);
	        }
	        // 将路径中的结尾字符'/'加上
	        if(rootPath.length() >= 1 && rootPath.charAt(rootPath.length() - 1) != '/')
	        {
	            rootPath = rootPath + '/';
	        }
	    }
        
    	AssetManager am = MainGame.d_activity.getAssets();
    	
        // Read music
        {
            String[] sndNames = null;
            try {
            	sndNames = am.list(rootPath + "sound");
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            
            
            // The player array is built only when the folder has entries; otherwise sndPlayer
            // stays null, which release allows for.
            if(sndNames.length > 0)
            {
                sndPlayer = new MediaPlayer[sndNames.length]; 
                for(int i = 0; i < sndNames.length; i++)
                {
                	String fileName = rootPath + "sound/" + sndNames[i];
                    Log.d("debug", "Loading Sound : " + fileName);
                    
                    try {
                        sndPlayer[i] = new MediaPlayer();
                        AssetFileDescriptor afd = am.openFd(fileName);
                        sndPlayer[i].setDataSource(afd.getFileDescriptor(),
                        		afd.getStartOffset(), 
                        		afd.getLength());
                        afd.close();
                        // prepare is synchronous, so each player is ready to start once initialize
                        // returns.
                        sndPlayer[i].prepare();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Keys drop the last extension, so "bgm.mp3" is found as "bgm", while a name
                    // whose only dot is at position 0 keeps its full text. Files sharing a base
                    // name overwrite each other's entry, and the one listed later wins.
                    int dot = sndNames[i].lastIndexOf('.');
                    if(dot > 0)
                        sndNames[i] = sndNames[i].substring(0, dot);
                    
                    sndPlayerMap.put(sndNames[i], sndPlayer[i]);
                }
            }
        }
        
        
        // Read sound
        sfxPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    
        // 读取资源文件
        {
            String[] sfxNames = null;
            try {
            	sfxNames = am.list(rootPath + "sfx");
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            
            
            for (int i = 0; i < sfxNames.length; i++)
            {
            	String fileName = rootPath + "sfx/" + sfxNames[i];
                Log.d("debug", "Loading Sfx : " + fileName);
                
	            try {
	            	AssetFileDescriptor afd = MainGame.d_activity.getAssets().openFd(fileName);
	                // load returns the ID at once while decoding continues in the background, so a
	                // playSfx right after initialize may be silent. The pool plays at most 20
	                // streams together, on the music stream, so mute and the stream volume affect
	                // effects too.
	                Integer soundID = sfxPool.load(afd, 1);
	                afd.close();
	                // Same key rule as the music files.
	                int dot = sfxNames[i].lastIndexOf('.');
	                if(dot > 0)
	                    sfxNames[i] = sfxNames[i].substring(0, dot);
	                sfxPoolMap.put(sfxNames[i], soundID);
	            }catch (IOException e) {
	                e.printStackTrace();
	            }
            }
        }
        // Resets the effect factor, so each initialize starts at full loudness.
        sfxVolume = 1.0f;
        
        audioMgr = (AudioManager)MainGame.d_activity.getSystemService(Context.AUDIO_SERVICE); 
        // Max and current are device steps; getVolume and setVolume convert them to a 0 to 100
        // scale.
        streamMaxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
        streamVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Captures the music stream volume in steps, so release() gives back exactly that step.
        old_volume = streamVolume;
    }
    
    /**
     * Frees every player and the pool, clears both maps, then restores the stream volume captured
     * in initialize(). Afterwards get() returns the empty player and playSfx only logs, because the
     * maps are empty.
     */
    public void release()
    {
        // The null check covers a sound folder with no files, where the array was never built.
        for(int i = 0; sndPlayer != null && i < sndPlayer.length; i++)
        {
            if(sndPlayer[i] != null)
            {
                sndPlayer[i].release();
                sndPlayer[i] = null;
            }
        }
        sndPlayerMap.clear();
        
        if(sfxPool != null)
        {
            sfxPool.release();
            sfxPool = null;
        }
        sfxPoolMap.clear();
        streamVolume = old_volume;
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
    }
    
    public MediaPlayer get(String sndName)
    {
        // Keys are base names without extension, as stored by initialize.
        MediaPlayer player = sndPlayerMap.get(sndName);
        if(player == null)
        {
            Log.d("debug", "Error! no sound : " + sndName);
            player = emptyPlayer;
        }
        return player;
    }
    
    public void playSfx(String sfxName)
    {
        Integer soundID = sfxPoolMap.get(sfxName);
        if(soundID != null)
        {
            // Plays once at the current factor on both channels, with priority 1, no loop and
            // normal rate.
            sfxPool.play(soundID, sfxVolume, sfxVolume, 1, 0, 1.0f);
        }
        else
        {
            Log.d("debug", "Error! no sfx : " + sfxName);
        }
    }
    
    public float getSfxVolume()
    {
        return sfxVolume;
    }
    
    public void setSfxVolume(float volume)
    {
        sfxVolume = volume;
        // Clamps to 0..1, so 1.5 stores 1.0 and -0.2 stores 0.0.
        if(sfxVolume > 1.0f)
        {
            sfxVolume = 1.0f;
        }
        if(sfxVolume < 0.0f)
        {
            sfxVolume = 0.0f;
        }
    }
    
    public void adjustSfxVolume(float volume)
    {
        // Relative change with the same clamp: 0.9 plus 0.3 gives 1.0.
        sfxVolume += volume;
        if(sfxVolume > 1.0f)
        {
            sfxVolume = 1.0f;
        }
        if(sfxVolume < 0.0f)
        {
            sfxVolume = 0.0f;
        }
    }
    
    public boolean isMute()
    {
        return mute;
    }
    
    public void setMute(boolean state)
    {
        mute = state;
        // The flag only mirrors the last request and is not read back from the AudioManager.
        audioMgr.setStreamMute(AudioManager.STREAM_MUSIC, state);
    }
    
    public int getVolume()
    {
        // Percent of the device range, truncated: 7 of 15 steps gives 46.
        int cur =(int)((streamVolume / (float)streamMaxVolume) * 100.0f);
        if(cur < 0)
        {
            cur = 0;
        }
        if(cur > 100)
        {
            cur = 100;
        }
        return cur;
    }
    
    public void setVolume(int volume)
    {
        // Percent to steps, truncated: 50 on a 15-step range gives 7, and getVolume then reports
        // 46 rather than 50.
        streamVolume =(int) ((volume / 100.0f) * streamMaxVolume);
        
        if(streamVolume < 0)
        {
            streamVolume = 0;
        }
        if(streamVolume > streamMaxVolume)
        {
            streamVolume = streamMaxVolume;
        }

        // No flags, so the change is silent and shows no system UI.
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume,0);
    }
    
    public void adjustVolume(int volume)
    {
        // The percent delta is converted and truncated before it is added, so on 15 steps +10
        // moves one step (1.5 becomes 1) and +5 moves none (0.75 becomes 0).
        streamVolume = (int)((volume / 100.0f) * streamMaxVolume) + streamVolume;
        
        if(streamVolume < 0)
        {
            streamVolume = 0;
        }
        if(streamVolume > streamMaxVolume)
        {
            streamVolume = streamMaxVolume;
        }
        
        // Unlike setVolume, this shows the system volume UI, plays a sound and vibrates.
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume,
                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
    }
}
