/*
 * resume starts a new thread on run, and pause clears the volatile running flag and waits for that
 * thread to end, so at most one loop runs when the two alternate. Each pass measures the time
 * since the last pass, updates and presents the current screen inside the frame buffer's lock,
 * then copies the buffer onto the surface.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread while the activity is resumed: each frame the current
 * screen is updated and presented, and the frame buffer is drawn scaled onto the surface.
 */
public class RenderView extends SurfaceView implements Runnable {
    private final Game game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    private Thread renderThread;
    private volatile boolean running = false;

    public RenderView(Context context, Game game, Bitmap frameBuffer) {
        super(context);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // deltaTime is in seconds: 16,666,667 ns since the last pass gives about 0.0167; the
            // first pass after resume is measured from just before the loop, so it is near zero.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            // A frame is whole while this lock is held, so a reader that takes it sees no
            // half-drawn frame.
            synchronized (frameBuffer) {
                // The current screen is looked up before each call, so when update switches
                // screens, present already draws the new one in the same frame.
                game.getCurrentScreen().update(deltaTime);
                game.getCurrentScreen().present(deltaTime);
            }

            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                // No surface to show the frame on yet: wait about one frame before the next.
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                }
                continue;
            }
            canvas.getClipBounds(dstRect);
            // The null source rect takes the whole buffer, stretched to fill the surface's clip
            // bounds whatever their aspect ratio.
            canvas.drawBitmap(frameBuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        // The join is retried after an interrupt, so pause returns only once the loop has ended
        // and no update or present is still running.
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
