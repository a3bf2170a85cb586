/*
 * Creates one SoundPool of up to 20 streams and turns asset files into Sound handles that all
 * share it; the constructor also routes the hardware volume keys to the music stream.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Loads the game's sounds from the assets into one SoundPool.
 */
public class Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    public Audio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    public Sound newSound(String fileName) {
        try {
            AssetFileDescriptor descriptor = assets.openFd(fileName);
            // A missing or unreadable asset makes openFd throw; that is rethrown unchecked with
            // the file name, so loading stops at the first bad sound.
            int soundId = soundPool.load(descriptor, 0);
            descriptor.close();
            return new Sound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
