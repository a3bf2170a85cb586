/*
 * Listens on the render view on the UI thread and hands what it collects to the render thread.
 * Events are appended under this object's lock, and each getter copies and empties its list under
 * the same lock, so every event is taken exactly once. Only single finger down and up are kept,
 * their positions converted from view pixels to frame pixels.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import java.util.ArrayList;
import java.util.List;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Collects the view's touches, scaled to the frame buffer's coordinates, and its key events
 * until the game loop takes them.
 */
public class Input implements View.OnTouchListener, View.OnKeyListener {
    /**
     * type is 0 for a finger down and 1 for a finger up.
     */
    public static class TouchEvent {
        public int type;
        public int x, y;
    }

    private final int frameWidth;
    private final int frameHeight;
    private final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    private final List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public Input(View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // Key events go to the focused view, so without focus onKey would never be called.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves, extra pointers and cancels are dropped but still reported as handled, like down
        // and up below.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP)
            return true;
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = action == MotionEvent.ACTION_DOWN ? 0 : 1;
        // Multiplying by frame size over view size maps view pixels to frame pixels: on a
        // 1080x1920 view, (540, 960) becomes (540*540/1080, 960*960/1920) = (270, 480); the cast
        // truncates any fraction.
        touchEvent.x = (int) (event.getX() * frameWidth / view.getWidth());
        touchEvent.y = (int) (event.getY() * frameHeight / view.getHeight());
        synchronized (this) {
            touchEvents.add(touchEvent);
        }
        return true;
    }

    /**
     * Keys are only recorded, so the activity still gets them (the back key among them).
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        synchronized (this) {
            keyEvents.add(event);
        }
        return false;
    }

    /**
     * The touches since the last call.
     */
    public synchronized List<TouchEvent> getTouchEvents() {
        // The copy goes to the caller and the shared list is emptied, so the caller iterates
        // without the lock while new touches keep arriving.
        List<TouchEvent> events = new ArrayList<TouchEvent>(touchEvents);
        touchEvents.clear();
        return events;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = new ArrayList<KeyEvent>(keyEvents);
        keyEvents.clear();
        return events;
    }
}
