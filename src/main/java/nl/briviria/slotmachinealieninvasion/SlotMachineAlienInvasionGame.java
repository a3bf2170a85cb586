/*
 * Serves as the Android activity that starts the game: it keeps the application Context in a
 * static field reachable through getAppContext and gives the framework LoadingScreen as the first
 * screen.
 */
package nl.briviria.slotmachinealieninvasion;

import android.content.Context;
import android.os.Bundle;

import nl.briviria.slotmachinealieninvasion.framework.AndroidGame;
import nl.briviria.slotmachinealieninvasion.framework.Screen;

public class SlotMachineAlienInvasionGame extends AndroidGame {
    private static Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The context is stored before super.onCreate, so getAppContext already returns it during
        // the framework's setup; before onCreate runs it returns null.
        context = getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
