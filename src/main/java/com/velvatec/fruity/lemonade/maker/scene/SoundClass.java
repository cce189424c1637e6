/*
 * Holds one shared set of Music clips for the game. The clips are created by load_game_sound and
 * read by scenes through getInstance, as PickLemonScene does with next. The single instance is
 * created eagerly when the class loads.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	private static SoundClass instance = new SoundClass();
	public static SoundClass getInstance() {
		return instance;
	}
	
	public ResourceManager getResourceManager() {
		return ResourceManager.getInstance();
	}
	
	//all sounds
	public Music theme_music , next ,camera_sound , waterDropping ,eat_sound;

	
	/**
	 * Every field stays null until this runs. Clips load from the mfx/ asset folder in order; an
	 * IOException is logged and leaves that clip and every later one null.
	 */
	public void load_game_sound()
	{
		MusicFactory.setAssetBasePath("mfx/");
		try {
			theme_music= MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"themeSound.ogg");
			// The theme is the only clip set to loop.
			theme_music.setLooping(true);			
			next = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"ting.ogg");
			
            camera_sound= MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"img_cap_sound.mp3");  //Photo camera sounds
            
            waterDropping= MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"waterDropping.mp3"); //water dropping
            waterDropping.setVolume(1.5f);
            eat_sound= MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"eat.ogg"); // eating sound
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
}
