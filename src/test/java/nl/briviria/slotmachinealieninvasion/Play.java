/*
 * Drives the real activity the way a person would. start builds it through Robolectric's full
 * setup, and tap and back send events to the view and the activity. waitFor lets the game's own
 * render thread run while the main looper is kept served, and frame copies the frame buffer under
 * its lock for screenshots. The play test turns a step script into calls to these helpers, which
 * the other tests reuse, and ends by pausing, stopping and destroying the activity so its render
 * thread is joined.
 */
package nl.briviria.slotmachinealieninvasion;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game with Robolectric as its Android host and plays the steps given in -Dplay,
 * separated by ';': tap X Y, wait S, back, pause, restart, shot NAME (target/play/NAME.png).
 * Run with: mvn -q test -Dtest=Play -Dplay="STEPS"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        // With no -Dplay the default script waits for the menu, taps the middle of the 540x960
        // frame and saves a shot of each screen.
        String steps = System.getProperty("play", "wait 3; shot menu; tap 270 480; wait 2; shot machine");
        ActivityController<SlotMachineAlienInvasionGame> controller = start();
        for (String step : steps.split(";")) {
            // Steps are trimmed and split on runs of whitespace, so "tap  270 480" works; an
            // unknown first word fails the test, and a missing or bad number throws from indexing
            // or parsing.
            String[] words = step.trim().split("\\s+");
            System.out.println("play: " + step.trim());
            switch (words[0]) {
            case "tap":
                tap(controller.get(), Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                break;
            case "wait":
                waitFor(Float.parseFloat(words[1]));
                break;
            case "back":
                back(controller.get());
                break;
            case "pause":
                // Pause then resume stops and restarts the render thread, as when the display goes
                // off and on, while the activity and its screen stay.
                controller.pause();
                controller.resume();
                break;
            case "restart":
                // The old activity is destroyed and a new one built, so the following steps act on
                // a fresh start, as when the app is reopened.
                controller.pause().stop().destroy();
                controller = start();
                break;
            case "shot":
                shot(controller.get(), words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        controller.pause().stop().destroy();
    }

    /** Create, start and resume, as Android does when the game is opened. */
    static ActivityController<SlotMachineAlienInvasionGame> start() {
        return Robolectric.buildActivity(SlotMachineAlienInvasionGame.class).setup();
    }

    /** Lets the game's own loop run for the given seconds, with the main looper served. */
    static void waitFor(float seconds) throws InterruptedException {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            // Serving the main looper runs whatever was posted to the UI thread while the render
            // thread keeps going on its own; the do-while serves it at least once even for zero
            // seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.nanoTime() < end);
    }

    /** A finger down and up at x, y of the game's frame, in the view's own pixels. */
    static void tap(SlotMachineAlienInvasionGame game, int x, int y) throws InterruptedException {
        // The render view is the content's only child, as AndroidGame sets it with setContentView.
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap frameBuffer = game.getFrameBuffer();
        // Frame to view pixels, the inverse of Input's scaling: on a 1080x1920 view, frame (270,
        // 480) becomes view (540, 960), which Input maps back to (270, 480).
        float viewX = x * (float) view.getWidth() / frameBuffer.getWidth();
        float viewY = y * (float) view.getHeight() / frameBuffer.getHeight();
        long downTime = SystemClock.uptimeMillis();
        touch(view, downTime, MotionEvent.ACTION_DOWN, viewX, viewY);
        // Down and up share downTime, as one gesture must, and are spaced apart in time like a
        // real finger.
        Thread.sleep(50);
        touch(view, downTime, MotionEvent.ACTION_UP, viewX, viewY);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // The final argument is the meta state; the event is recycled after dispatch because
        // obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void back(SlotMachineAlienInvasionGame game) {
        // The key goes to the activity; Input.onKey returns false, so onKeyDown still hands it to
        // the current screen on this thread.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The last whole frame, as the game drew it. */
    static Bitmap frame(SlotMachineAlienInvasionGame game) {
        Bitmap frameBuffer = game.getFrameBuffer();
        synchronized (frameBuffer) {
            // The loop holds this lock while updating and presenting, so the copy never catches a
            // frame half drawn; the copy is immutable and stays readable after the loop moves on.
            return frameBuffer.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    static void shot(SlotMachineAlienInvasionGame game, String name) throws Exception {
        // The relative path resolves against the working directory, and mkdirs creates target/play
        // on first use.
        File file = new File("target/play/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality argument does not matter for PNG, which is lossless.
            frame(game).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
