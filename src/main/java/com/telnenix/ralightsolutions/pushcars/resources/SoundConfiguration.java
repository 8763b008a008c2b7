/*
 * Drives the cocos2d SoundEngine singleton: it preloads raw resources, plays effects and looping
 * music, and mutes, pauses or releases them. Before playing, it reads the MusicBool and
 * EffectsBool flags straight from PreferencesConfiguration, each counting as true when absent.
 * Preloading is meant to happen before playback so that sounds are already in the engine. Most
 * methods catch and log every exception, so failures show only in the log. pauseSound,
 * resumeSound, stopMusic and stopAll let exceptions propagate.
 */
package com.telnenix.ralightsolutions.pushcars.resources;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import org.cocos2d.sound.SoundEngine;

public class SoundConfiguration
{	
	/**
	 * Volumes passed to the engine. resumeEffects restores effects_volume after stopEffect has set
	 * the effects volume to 0.
	 */
	private static final float music_volume = 50f;
	private static final float effects_volume = 70f;
	
	private static final String DebugTag = "SoundConfiguration";
		
	private static final String EXCEPTION_TAG = "Exception";

	private static SoundConfiguration instance = null;
	
	/**
	 * Loads every effect up front so the first playEffect does not wait on loading. All loads
	 * share one try block, so an exception on one resource skips the loads after it and the volume
	 * setting.
	 */
	public void preLoadEffects ()
	{
		try{
		Logger.i(DebugTag, "Preloading sounds BEGIN");
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.lets_go);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.pantalla_pasada);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.aplausos);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.retry);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.click);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.platillo);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.giro);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.giro2);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.coche_out);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.coche_out_malo);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.burbuja1);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.burbuja2);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.burbuja3);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.pito);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.golpe1);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.avion);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.avioneta);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.big_pisa);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.saltokit);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.golpe1);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.golpe5);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.golpe6);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_bad_1);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_bad_2);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_bad_3);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_bad_4);
			
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_good_1);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_good_2);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_good_3);
			SoundEngine.sharedEngine().preloadEffect(GameApplication.getGameApplicationContext(), R.raw.cute_good_4);
					
			SoundEngine.sharedEngine().setEffectsVolume(effects_volume);
		Logger.i(DebugTag, "Preloading sounds DONE");
		}
		catch (Exception e)
		{
			Logger.e(EXCEPTION_TAG, e.toString());
		}
	}

	/**
	 * Preloads the three background tracks, sets the music volume, then starts default_music only
	 * if it is above 0; passing 0 preloads without playing.
	 */
	public void preLoadMusics (int default_music)
	{
		try
		{
			Logger.i(DebugTag, "Preloading sounds BEGIN");		
				SoundEngine.sharedEngine().preloadSound(GameApplication.getGameApplicationContext(), R.raw.musica_fondo1);
				SoundEngine.sharedEngine().preloadSound(GameApplication.getGameApplicationContext(), R.raw.musica_fondo_in_game);
				SoundEngine.sharedEngine().preloadSound(GameApplication.getGameApplicationContext(), R.raw.musica_fondo_lluvia);
			Logger.i(DebugTag, "Preloading musics DONE");
			
			SoundEngine.sharedEngine().setSoundVolume(music_volume);
			if (default_music > 0)
			playMusic (default_music);
		}
		catch (Exception e)
		{
			Logger.e(EXCEPTION_TAG, e.toString());
		}
	}
	
	/**
	 * Plays sound, a raw resource id, only when the effects flag is true or unset; when it is
	 * false the call does nothing.
	 */
	public void playEffect (int sound)
	{
		try
		{
			if (PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.EffectsBool, true))
			{
				SoundEngine.sharedEngine().playEffect(GameApplication.getGameApplicationContext(), sound);
			}
		}
		catch (Exception e)
		{
			Logger.e(EXCEPTION_TAG, e.toString());
		}		
	}

	/**
	 * Always starts the track looping, then pauses it at once if music is off, which leaves it
	 * loaded for a later resumeSound.
	 */
	public void playMusic (int sound)
	{
		try
		{
			SoundEngine.sharedEngine().playSound(GameApplication.getGameApplicationContext(), sound, true);
			if (!PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.MusicBool, true))
				SoundEngine.sharedEngine().pauseSound();
		}
		catch (Exception e)
		{
			Logger.e(EXCEPTION_TAG, e.toString());
		}
	}
	
	public void pauseSound ()
	{
		SoundEngine.sharedEngine().pauseSound();
	}
	
	/**
	 * Re-applies the effects volume to undo stopEffect's mute; nothing is replayed.
	 */
	public void resumeEffects()
	{
		try
		{
			SoundEngine.sharedEngine().setEffectsVolume(effects_volume);
		}	
		catch (Exception e)
		{
			Logger.e(EXCEPTION_TAG, e.toString());
		}
	}
	
	public void resumeSound()
	{		
		SoundEngine.sharedEngine().resumeSound();
	}
	
	/**
	 * Releases every loaded sound track, unlike pauseSound, which keeps the current track for
	 * resumeSound.
	 */
	public void stopMusic()
	{
		SoundEngine.sharedEngine().realesAllSounds();
	}
	
	/**
	 * Mutes effects by setting their volume to 0 instead of unloading them, so the preloaded
	 * effects stay and resumeEffects can bring them back.
	 */
	public void stopEffect()
	{
		try
		{
			SoundEngine.sharedEngine().setEffectsVolume(0);
		}	
		catch (Exception e)
		{
			Logger.e(EXCEPTION_TAG, e.toString());
		}
	}

	/**
	 * Releases sounds and effects on the current engine before purging it; the releases have to
	 * come first because they act on the engine that the purge replaces.
	 */
	public void stopAll()
	{		
		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		 SoundEngine.purgeSharedEngine();
	}
	
	/**
	 * Creates the instance on the first call. The class holds no instance state, so every call
	 * behaves the same whichever instance runs it.
	 */
	public static SoundConfiguration getInstance()
	{
		if (instance == null)
		{
			instance = new SoundConfiguration();
		}
		return instance;
	}
}
