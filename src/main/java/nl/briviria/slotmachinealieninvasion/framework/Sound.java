/*
 * Plays one loaded sound through the pool it was loaded into, so the pool must outlive every Sound
 * made from it.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import android.media.SoundPool;

/**
 * A short sound loaded into the game's SoundPool by Audio.newSound.
 */
public class Sound {
    private final SoundPool soundPool;
    private final int soundId;

    Sound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    /**
     * volume runs from 0 (silent) to 1 (full), on both channels.
     */
    public void play(float volume) {
        // Priority 0, no loop, normal rate 1; each call starts a new stream within the pool's
        // stream limit.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
