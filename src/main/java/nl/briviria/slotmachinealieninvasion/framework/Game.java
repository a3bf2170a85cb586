/*
 * Screens reach input, files, graphics and audio only through this interface, and the render loop
 * asks it for the current screen every frame.
 */
package nl.briviria.slotmachinealieninvasion.framework;

/**
 * What a screen sees of the running game: its services, and the switch to another screen.
 */
public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    /**
     * Pauses and disposes the current screen, resumes and updates the next one once, then makes
     * it current.
     */
    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    /**
     * Called once by the activity in onCreate after all services exist, so the first screen may
     * use them in its constructor.
     */
    public Screen getStartScreen();

    public void exitGame();
}
