/* Stand-in for cocos2d-android's SoundEngine (not the engine), written from the project's callers: it opens
   each raw resource it is given (a missing one throws Resources.NotFoundException, as on a device) and keeps
   the effects and music tracks loaded, which track plays or is paused, and the volumes. It plays
   no audio. */
package org.cocos2d.sound;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class SoundEngine {
    private static SoundEngine shared;
    private final Set<Integer> effects = new HashSet<>(), sounds = new HashSet<>();
    private Integer currentSound, lastEffect;
    private boolean playing;
    private float effectsVolume, soundVolume;

    public static synchronized SoundEngine sharedEngine() {
        if (shared == null) shared = new SoundEngine();
        return shared;
    }

    public static synchronized void purgeSharedEngine() { shared = null; }

    private static void open(Context ctx, int resId) {
        try (InputStream in = ctx.getResources().openRawResource(resId)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read raw resource 0x" + Integer.toHexString(resId), e);
        }
    }

    public synchronized void preloadEffect(Context app, int resId) {
        if (!effects.contains(resId)) { open(app, resId); effects.add(resId); }
    }

    public synchronized void playEffect(Context app, int resId) {
        preloadEffect(app, resId);
        lastEffect = resId;
    }

    public synchronized void preloadSound(Context ctxt, int resId) {
        if (!sounds.contains(resId)) { open(ctxt, resId); sounds.add(resId); }
    }

    public synchronized void playSound(Context ctxt, int resId, boolean loop) {
        preloadSound(ctxt, resId);
        currentSound = resId;
        playing = true;
    }

    public synchronized void pauseSound() { playing = false; }

    public synchronized void resumeSound() { playing = currentSound != null; }

    public synchronized void realesAllEffects() { effects.clear(); }

    public synchronized void realesAllSounds() {
        sounds.clear();
        currentSound = null;
        playing = false;
    }

    public synchronized void setEffectsVolume(float volume) { effectsVolume = volume; }

    public synchronized void setSoundVolume(Float volume) { soundVolume = volume; }

    // Read-only state for tests.
    public synchronized Integer getCurrentSound() { return currentSound; }
    public synchronized boolean isSoundPlaying() { return playing; }
    public synchronized Integer getLastEffect() { return lastEffect; }
    public synchronized float getEffectsVolume() { return effectsVolume; }
    public synchronized float getSoundVolume() { return soundVolume; }
}
