/*
 * Tests the whole game through the running activity. Each test starts it with Play.start, taps at
 * frame coordinates and polls with await while the render thread advances in real time. Settings
 * and Slotmachine keep their state in static fields that outlive an activity, so setUp puts them
 * back to a fresh start and tearDown destroys the activity. Save files go through the game's own
 * FileIO, so a test can seed a saved game before opening it and read back the lines the game
 * writes.
 */
package nl.briviria.slotmachinealieninvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import android.graphics.Bitmap;
import android.graphics.Color;

import nl.briviria.slotmachinealieninvasion.framework.FileIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The game as the activity runs it: its own loop in real time, driven by taps and keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlotMachineAlienInvasionGameTest {
    /**
     * The save file's name in the app's private files; savedLine reads it by line number.
     */
    static final String SAVE_FILE = ".AlienInvasion";

    ActivityController<SlotMachineAlienInvasionGame> controller;
    FileIO files;

    @Before
    public void setUp() {
        // A FileIO on the application context reaches the same private files as the activity, so
        // the game loads what save writes here.
        files = new FileIO(RuntimeEnvironment.getApplication());
        // Static fields keep their values from earlier tests in the same JVM, so each one the game
        // reads at start or a test checks is reset before every test.
        Settings.soundEnabled = true;
        Settings.vibrateEnabled = true;
        Settings.achiev1 = Settings.achiev2 = false;
        Slotmachine.state = Slotmachine.State.Ready;
        Slotmachine.holdstate = Slotmachine.Holdstate.Ready;
        Slotmachine.winpoints = 0;
        Slotmachine.achievanim = false;
        Settings.savepoints = Settings.savepotpoints = 0;
        Settings.jpr = Settings.jp1 = Settings.jp2 = false;
    }

    @After
    public void tearDown() {
        // Pausing first joins the render thread, so no loop from this test keeps running into the
        // next.
        if (controller != null)
            controller.pause().stop().destroy();
    }

    SlotMachineAlienInvasionGame game() {
        return controller.get();
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls of 0.05 s, about 10 s, after which the condition is checked once more
        // and the assertion fails under its name.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Play.waitFor(0.05f);
        assertTrue(what, condition.getAsBoolean());
    }

    /** A tap, then time for the game to take it, as a person leaves between taps. */
    void tap(int x, int y) throws InterruptedException {
        Play.tap(game(), x, y);
        // The wait keeps successive taps in different frames; MainMenuScreen, for one, drops the
        // rest of a frame's touches after switching screens.
        Play.waitFor(0.3f);
    }

    GameScreen openGame() throws InterruptedException {
        controller = Play.start();
        await("menu", () -> game().getCurrentScreen() instanceof MainMenuScreen);
        // Any touch-up on the menu opens the machine; the middle of the frame is used.
        tap(270, 480);
        await("machine", () -> game().getCurrentScreen() instanceof GameScreen);
        return (GameScreen) game().getCurrentScreen();
    }

    /** Writes a save file as the game does, with the given points, pot and jackpot step. */
    void save(int points, int pot, boolean jp1) {
        Settings.savepoints = points;
        Settings.savepotpoints = pot;
        // jpr is the opposite of jp1, so exactly one of the two is true and jp2 is false in every
        // save written here.
        Settings.jpr = !jp1;
        Settings.jp1 = jp1;
        Settings.jp2 = false;
        Settings.save(files);
    }

    String savedLine(int line) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(SAVE_FILE)))) {
            // Lines count from 1, so savedLine(1) skips nothing; asking past the end gives null.
            for (int i = 1; i < line; i++)
                in.readLine();
            return in.readLine();
        }
    }

    @Test
    public void startLoadsEveryAssetAndShowsTheMenu() throws Exception {
        controller = Play.start();
        await("menu", () -> game().getCurrentScreen() instanceof MainMenuScreen);
        for (Field field : Assets.class.getFields()) {
            // Every public field of Assets must be loaded, except the four sound and vibrate
            // on/off ones the pattern leaves out.
            if (!field.getName().matches("vibrate(on|off)|sound(on|off)"))
                assertNotNull(field.getName(), field.get(null));
        }
    }

    @Test
    public void tapOpensTheMachineWithFiftyPointsOnAFirstStart() throws Exception {
        openGame();
        // After setUp's reset, opening the machine must give 50 points and 40 in the pot.
        assertEquals(50, Slotmachine.points);
        assertEquals(40, Slotmachine.potpoints);
    }

    @Test
    public void startButtonSpinsTheReels() throws Exception {
        openGame();
        // One spin costs one of the 50 points; waiting for the state to leave Ready and then
        // Spinning checks that the reels both start and stop.
        tap(480, 600);
        await("spinning", () -> Slotmachine.state != Slotmachine.State.Ready);
        assertEquals(49, Slotmachine.points);
        await("stopped", () -> Slotmachine.state != Slotmachine.State.Spinning);
    }

    @Test
    public void autoplayLampPressesStart() throws Exception {
        GameScreen screen = openGame();
        // The tap at (510, 420) turns autoplay on, and the autoplay is seen to spin once points
        // drop below the starting 50.
        tap(510, 420);
        await("autoplay", () -> screen.slotmachine.autoplay);
        await("a spin", () -> Slotmachine.points < 50);
    }

    @Test
    public void tapDismissesTheAchievementBannerAndTheListShowsTicks() throws Exception {
        GameScreen screen = openGame();
        // The banner state is set directly, so a banner shows without earning the achievement; a
        // tap must then clear achievanim.
        Settings.achiev1 = true;
        Slotmachine.animay = 165;
        Slotmachine.achievanim = true;
        tap(270, 800);
        await("banner gone", () -> !Slotmachine.achievanim);

        tap(400, 270);
        await("paused", () -> screen.state == GameScreen.GameState.Paused);
        tap(270, 600);
        await("achievements", () -> screen.state == GameScreen.GameState.Achievements);
        // A short wait lets the loop present the list before the frame is copied.
        Play.waitFor(0.2f);
        Bitmap frame = Play.frame(game());
        // The pixels are read on the rows the messages name: green above 200 counts as a tick,
        // below 100 as none.
        assertTrue("tick for 50000 points", Color.green(frame.getPixel(46, 230)) > 200);
        assertTrue("no tick for 10000 points", Color.green(frame.getPixel(46, 304)) < 100);
        tap(270, 600);
        await("back to the menu", () -> screen.state == GameScreen.GameState.Paused);
    }

    @Test
    public void pauseMenuResumesTogglesAndResets() throws Exception {
        // A save of 120 points and 60 in the pot tells a loaded game from a fresh one, which would
        // have 50 and 40.
        save(120, 60, false);
        GameScreen screen = openGame();
        assertEquals(120, Slotmachine.points);
        tap(400, 270);
        await("paused", () -> screen.state == GameScreen.GameState.Paused);

        tap(270, 370);
        await("sound off", () -> !Settings.soundEnabled);
        assertEquals("false", savedLine(1));
        tap(270, 480);
        await("vibrate off", () -> !Settings.vibrateEnabled);
        assertEquals("false", savedLine(2));

        tap(270, 700);
        await("confirm box", () -> screen.resetbox);
        // While the confirm box is open, a tap at (270, 480) cancels it instead of toggling
        // vibrate, and the points stay at 120.
        tap(270, 480);
        await("cancelled", () -> !screen.resetbox);
        assertEquals(120, Slotmachine.points);

        tap(270, 700);
        await("confirm box", () -> screen.resetbox);
        tap(270, 380);
        await("reset", () -> screen.state == GameScreen.GameState.Running);
        assertEquals(50, Slotmachine.points);
        assertEquals(40, Slotmachine.potpoints);
        assertTrue(Settings.soundEnabled);
        assertEquals("50", savedLine(24));

        tap(400, 270);
        await("paused", () -> screen.state == GameScreen.GameState.Paused);
        // (270, 260) resumes from the pause menu.
        tap(270, 260);
        await("running", () -> screen.state == GameScreen.GameState.Running);
    }

    @Test
    public void backAsksAndConfirmingLeavesTheGame() throws Exception {
        GameScreen screen = openGame();
        // Dispatching the key runs backButton on this thread, so resetbox is checked at once
        // without await; confirming then finishes the activity.
        Play.back(game());
        assertTrue(screen.resetbox);
        tap(270, 380);
        await("finishing", () -> game().isFinishing());
    }

    @Test
    public void pausingSavesAndANewStartRestores() throws Exception {
        save(50, 40, false);
        GameScreen screen = openGame();
        // Points, pot, a feature flag and the jackpot step are changed while the game runs, then
        // the activity is destroyed; a new start must bring them all back.
        Slotmachine.points = 77;
        Slotmachine.potpoints = 60;
        screen.slotmachine.feature.feature21 = true;
        Settings.jpr = false;
        Settings.jp2 = true;
        controller.pause().stop().destroy();

        GameScreen restored = openGame();
        assertEquals(77, Slotmachine.points);
        assertEquals(60, Slotmachine.potpoints);
        assertTrue(restored.slotmachine.feature.feature21);
        assertFalse(restored.slotmachine.feature.feature11);
        // jpr false with jp2 true is restored as the second jackpot step, while the new start
        // opens in Running.
        assertEquals(BriviriaFeature.Jackpotstate.Jackpot2, restored.slotmachine.feature.jackpotstate);
        assertEquals(GameScreen.GameState.Running, restored.state);

        // Pausing and resuming the same activity, unlike a new start, leaves the screen in Paused.
        controller.pause();
        controller.resume();
        await("paused after the screen went off", () -> restored.state == GameScreen.GameState.Paused);
    }

    void writeSaveFile(String text) throws Exception {
        try (OutputStream out = files.writeFile(SAVE_FILE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    @Test
    public void shortOrBrokenSaveFilesKeepWhatWasRead() throws Exception {
        Settings.savepoints = 33;
        Settings.savepotpoints = 44;
        Settings.jp1 = true;
        // load leaves fields it cannot read as they were: with no file, nothing changes.
        Settings.load(files); // no file: nothing changes
        assertTrue(Settings.soundEnabled);
        assertEquals(33, Settings.savepoints);

        // A file of two lines turns vibrate off, while points, the achievement and jp1 keep their
        // values.
        writeSaveFile("TRUE\nfalse\n");
        Settings.load(files);
        assertTrue(Settings.soundEnabled);
        assertFalse(Settings.vibrateEnabled);
        assertFalse(Settings.achiev1);
        assertEquals(33, Settings.savepoints);
        assertTrue(Settings.jp1);

        writeSaveFile("true\ntrue\n" + "false\n".repeat(21) + "12\nbroken\ntrue\nfalse\nfalse\n");
        Settings.load(files);
        assertEquals(12, Settings.savepoints);
        assertEquals(44, Settings.savepotpoints);
        assertTrue(Settings.jp1);
    }

    @Test
    public void gameOverBoxRestartsWithFiftyPoints() throws Exception {
        // Zero points with 10 in the pot shows the game-over box on opening; restarting from it
        // gives 50 points and keeps the pot at 10.
        save(0, 10, false);
        GameScreen screen = openGame();
        await("game over", () -> screen.state == GameScreen.GameState.GameOver);
        tap(270, 420);
        await("running", () -> screen.state == GameScreen.GameState.Running);
        assertEquals(50, Slotmachine.points);
        assertEquals(10, Slotmachine.potpoints);
    }
}
