/*
 * Shows the title screen until a finger lifts anywhere on it. That lift plays the click when sound
 * is on and switches the game to a GameScreen. present draws the background and the logo at fixed
 * frame positions.
 */
package nl.briviria.slotmachinealieninvasion;

import java.util.List;

import nl.briviria.slotmachinealieninvasion.framework.Game;
import nl.briviria.slotmachinealieninvasion.framework.Graphics;
import nl.briviria.slotmachinealieninvasion.framework.Input;
import nl.briviria.slotmachinealieninvasion.framework.Screen;

/**
 * The title screen: the menu background with the logo. A tap opens the slot machine, and back
 * leaves the game.
 */
public class MainMenuScreen extends Screen {
	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are taken only so they don't pile up in Input's list; the back key reaches
		// backButton through the activity instead.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Type 1 is a finger lifting, so the menu acts on release; returning right after
			// setScreen drops the rest of this frame's touches.
			if (event.type == 1) {
				if (Settings.soundEnabled)
					Assets.click.play(1);
				game.setScreen(new GameScreen(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.background, 0, 0);
		g.drawPixmap(Assets.logo, 120, 330);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		game.exitGame();
	}
}
