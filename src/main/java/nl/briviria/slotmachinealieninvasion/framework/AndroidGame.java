/*
 * Builds the frame buffer and every service in onCreate, before setContentView, then forwards the
 * activity's lifecycle to the render thread and to the current screen. The screen field is
 * volatile because the render thread reads it every frame while setScreen replaces it. onResume
 * resumes the screen before the loop starts, and onPause stops the loop before pausing the screen,
 * so no frame runs on a paused screen.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * The activity that hosts the game: a full-screen, portrait 540x960 frame buffer, the services
 * the screens use, and the render view whose thread runs the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    static final int FRAME_WIDTH = 540;
    static final int FRAME_HEIGHT = 960;

    private RenderView renderView;
    private Bitmap frameBuffer;
    private Graphics graphics;
    private Audio audio;
    private Input input;
    private FileIO fileIO;
    private volatile Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // RGB_565 has no alpha, so the frame holds opaque pixels only; screens draw in these
        // 540x960 units and RenderView scales the whole buffer to the display.
        frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Config.RGB_565);
        renderView = new RenderView(this, this, frameBuffer);
        graphics = new Graphics(getAssets(), frameBuffer);
        fileIO = new FileIO(this);
        audio = new Audio(this);
        // Input comes after the render view because it attaches its listeners to that view, and it
        // scales touches to the frame size passed here.
        input = new Input(renderView, FRAME_WIDTH, FRAME_HEIGHT);
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();

        // Dispose runs only when the activity is going away for good; an ordinary pause, such as
        // the display turning off, keeps the screen and its state.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            screen.backButton();
            // Returning true consumes the back key, so the activity never finishes on it by
            // itself; leaving is up to the screen, through exitGame.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The frame the loop draws into; hold its lock to read a whole frame.
     */
    public Bitmap getFrameBuffer() {
        return frameBuffer;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");

        // When a screen's update calls this, it runs on the render thread inside the frame-buffer
        // lock; the new screen is resumed and updated once with zero time before it becomes
        // current.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public void exitGame() {
        finish();
    }
}
