package nl.briviria.slotmachinealieninvasion;

import nl.briviria.slotmachinealieninvasion.framework.AndroidGame;
import nl.briviria.slotmachinealieninvasion.framework.Screen;

public class SlotMachineAlienInvasionGame extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
