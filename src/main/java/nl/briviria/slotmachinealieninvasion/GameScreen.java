/*
 * Runs the slot machine's play screen: update reads the frame's touch events and routes them by
 * GameState, and present draws the machine every frame and then the overlay for that state. In
 * Running, touches inside fixed screen rectangles call the Slotmachine's collect, start, hold and
 * autoplay actions, and Slotmachine.update advances it. In Paused, touches switch sound and
 * vibration or open the achievements list. Settings is the shared persistent store: Save copies
 * feature flags and point totals into it and writes the file, and resume loads it and copies the
 * values back. The resetbox flag is shared by every state: while it is set, the drawn message box
 * takes the touches, and the same two buttons mean exit in Running but a full reset in Paused and
 * Achievements.
 */
package nl.briviria.slotmachinealieninvasion;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import java.util.List;

import nl.briviria.slotmachinealieninvasion.framework.Game;
import nl.briviria.slotmachinealieninvasion.framework.Graphics;
import nl.briviria.slotmachinealieninvasion.framework.Input;
import nl.briviria.slotmachinealieninvasion.framework.Screen;

/**
 * The state checks in update are separate ifs, not else-ifs, so a state changed by one block would
 * also be handled by a later block in the same frame; the returns after each state change stop
 * that.
 */
public class GameScreen extends Screen {
	
	/**
	 * Picks which touch handler in update and which overlay in present apply; present moves to
	 * GameOver on any frame where the slot machine reports gameOver.
	 */
	enum GameState {
		Ready, 
		Running, 
		Paused, 
		Achievements,		
		GameOver
	}
	
	/**
	 * Starts in Running, so the first frame goes straight to the machine; pause and dispose switch
	 * to Paused.
	 */
	GameState state = GameState.Running;
		
	int oldScore = 0;
	String score = "0";
	int bs = 0;
		
	Slotmachine slotmachine;
	boolean resetok = false;
	/**
	 * While true, the message box is drawn on top and a touch-down counts only as its buttons: y
	 * 350–425 confirms and y 440–525 cancels. Touches outside both bands do nothing.
	 */
	boolean resetbox = false;

	public GameScreen(Game game) {
		super(game);
		
		slotmachine = new Slotmachine();
	}

	@Override
	public void update(float deltaTime) {
		// Fetched once per frame; every state block below scans this same list.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		
		if( state == GameState.GameOver) {
			
			for(int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if(event.type == 0) {
					// This rectangle surrounds the image that drawGameOverUI draws at 110,334. A
					// restart sets 50 points, the same starting value that Reset uses, and returns
					// so the Running block doesn't take the same touch as a button press this
					// frame.
					if(event.x > 100 && event.x < 417 && event.y > 330 && event.y < 514) {
						if (Settings.soundEnabled)
	    				Assets.coinsnd.play(1);
						// points is static on Slotmachine, so it is set on the class rather than
						// on this screen's instance.
						Slotmachine.points = 50;
						slotmachine.gameOver = false;
						state = GameState.Running;
						return;
					}
				}
			}
		}
		
		if(state == GameState.Achievements) {
			
			for(int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 0){
					
					// Confirming from the achievements list resets all progress and lands in the
					// menu, not in the game.
					if (resetbox){
						if(event.x > 0 && event.y > 350 && event.y < 425) {
							Reset();
							resetbox = false;
							state = GameState.Paused;
							return;
						}

						if(event.x > 0 && event.y > 440 && event.y < 525) {
							resetbox = false;
							return;
						}
					} else 
					
					if(event.x > 0 && event.y > 0){
						
						state = GameState.Paused;
						
						return;
					}
				}
			}
		}
		
		if(state == GameState.Paused) {
			
			for(int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 0){
					
					// Unlike Running, confirming here resets progress and resumes play instead of
					// exiting.
					if (resetbox){
						if(event.x > 0 && event.y > 350 && event.y < 425) {
							Reset();
							resetbox = false;
							state = GameState.Running;
							return;
						}

						if(event.x > 0 && event.y > 440 && event.y < 525) {
							resetbox = false;
							return;
						}
					} else{

					
					// Menu rows are 110 px bands starting at y 210, matching where drawPausedUI
					// draws each item. The bounds are strict, so a touch exactly on a border such
					// as y 320 hits no row.
					if(event.x > 0 && event.y > 210 && event.y < 320){
						state = GameState.Running;
						
						return;
					}
					
					// The sound and vibrate toggles don't return, so later events in this frame
					// are still read. Save runs right away so the choice persists even if the game
					// is closed without pausing.
					if(event.x > 0 && event.y > 320 && event.y < 430){
						if(Settings.soundEnabled)
							Settings.soundEnabled = false;
						else
							Settings.soundEnabled = true;
						Save();
						
					}
					if(event.x > 0 && event.y > 430 && event.y < 540){
						if(Settings.vibrateEnabled)
							Settings.vibrateEnabled = false;
						else
							Settings.vibrateEnabled = true;
						Save();
						
					}
					
					if(event.x > 0 && event.y > 540 && event.y < 650){
						state = GameState.Achievements;
						return;
					}
					
					// No return here, so any later touch-down in the same list is read as a
					// message box button, because resetbox is now true.
					if(event.x > 0 && event.y > 650 && event.y < 760){
						Resetbox();
					}
					}
				}
			}
		}
		
		// Only Running advances the machine; in the other states it is frozen but still drawn by
		// present.
		if(state == GameState.Running) {
			updateRunning(touchEvents, deltaTime);
		}
						
		if (state == GameState.Running){

		for (int i = 0; i < len; i++ ){
			
			Input.TouchEvent event = touchEvents.get(i);
			
			// A touch-up with positive coordinates ends the scan for this frame. For example, with
			// the list [down, up] the down is handled, but with [up, down] the down is never seen.
			if (event.type == 1){

				if (event.x > 0 && event.y > 0){
					
				return;
				}
			}
			
			if(event.type == 0) {
								
				if (resetbox){
					
					// This is the box opened by backButton, so in Running confirming exits the
					// game.
					if(event.x > 0 && event.y > 350 && event.y < 425) {
						resetbox = false;
						game.exitGame();
						return;
					}

					if(event.x > 0 && event.y > 440 && event.y < 525) {
						resetbox = false;
						return;
					}
				} else {
					
					// Any touch dismisses the achievement banner, but only after the big UFO has
					// reached y 165, the point where drawSlotmachine shows the unlock image.
					if(event.x > 0 && event.y > 0){
						if (Slotmachine.animay == 165)
							Slotmachine.achievanim = false;
					}
					
					
					
					if (event.x < 111 && event.y > 566 && event.y < 645){
						slotmachine.Collect();
					}
				
					
					
					// This rectangle matches the menu button drawn at 305,235. There is no return,
					// but the button rows below start at y 566, so one touch can't also press
					// them.
					if (event.x > 290 && event.x < 540 && event.y > 230 && event.y < 322){
						state = GameState.Paused;
					}
					
					
					
					// Each press flips autoplay, and switching it on always sets autonumber back
					// to 7.
					if(event.x > 484 && event.y > 354 && event.y < 494){
						if (slotmachine.autoplay)
							slotmachine.autoplay = false;
						else{
							slotmachine.autoplay = true;
							slotmachine.autonumber = 7;
						}
					}
					
					
					
					// Start() is called on every press in this region; only the click sound
					// depends on the machine being in Ready or Readynohold.
					if (event.x > 420 && event.y > 566 && event.y < 645){
						if (Slotmachine.state == Slotmachine.State.Ready || Slotmachine.state == Slotmachine.State.Readynohold)
						{ 
						if (Settings.soundEnabled)
							Assets.click.play(1); 
						}

						slotmachine.Start();

					}
					
					
					
					// The three hold regions share y 566–645 and split x into 122–220, 222–315 and
					// 320–415. Touches in the gaps at 220–222 and 315–320 press nothing.
					if (event.x > 122  && event.x < 220 && event.y > 566 && event.y < 645){
						
						slotmachine.Hold1();
						
					}
					
					
					if (event.x > 222 && event.x  < 315 && event.y > 566 && event.y < 645){
						
						slotmachine.Hold2();
						
					}
					
					
					if (event.x > 320 && event.x < 415 && event.y > 566 && event.y < 645){
						
						slotmachine.Hold3();
						
					}
				}
			} 
			
			
			
		}
		return;
	}
	}
	
	/**
	 * Any touch at all switches to Running.
	 */
	private void updateReady(List<Input.TouchEvent> touchEvents) {
		
		if(touchEvents.size() > 0) 
			state = GameState.Running;
	}
	
	
	/**
	 * Only advances the machine by the frame time; touches for Running are handled in update
	 * itself.
	 */
	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
		
		slotmachine.update(deltaTime);
		
	}
	
	
	
	private void updatePaused(List<Input.TouchEvent> touchEvents) {
		
	}
	
	private void updateGameOver(List<Input.TouchEvent> touchEvents) {
		
	}

	@Override
	public void present(float deltaTime) {
		// Checked before drawing so the GameOver overlay appears in the same frame. The state
		// stays GameOver until the restart touch clears gameOver.
		if (slotmachine.gameOver)
			state = GameState.GameOver;
		
		// The machine is always drawn first; the Paused and Achievements overlays draw their
		// backgrounds at 0,0 over it.
		drawSlotmachine(slotmachine);
		
		
		if(state == GameState.Running) 
			drawRunningUI();
		if(state == GameState.Paused) 
			drawPausedUI();
		if(state == GameState.Achievements) 
			drawAchievementsUI();
		if(state == GameState.GameOver) 
			drawGameOverUI();
				
	}
	
	public void vibrate(){
        Context context = SlotMachineAlienInvasionGame.getAppContext();
        // Vibrates for 50 ms through the application context, and skips this when the system
        // returns no vibrator.
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if ( vibrator != null ) {
            vibrator.vibrate(50);
        }
    }
	
	private void drawSlotmachine(Slotmachine slotmachine) {

		// Draw order sets what is visible: later images at the same position cover earlier ones.
		Graphics g = game.getGraphics();

		// Background
		g.drawPixmap(Assets.bg, 0, 0);
		
		// Points
		drawText(g, slotmachine.slotmachinepoints(), 24, 265);
		
		// Win
		drawText(g, slotmachine.slotmachinewinpoints(), 204, 265);
		
		// Pot
		drawText(g, slotmachine.slotmachinepotpoints(), 31, 407);		
		
		// Menu
		g.drawPixmap(Assets.menubtn, 305, 235);

		// Gamble win
		if (slotmachine.gamble.blinkstate == BriviriaGamble.BlinkState.Winon)
			g.drawPixmap(Assets.winl, 430, 350);		
		// Each gamble BlinkState picks one image pair for the win lamp at 430,350 and the lose
		// lamp at 430,440: Winon lights win, Loseon lights lose, and Alloff leaves both dark.
		if (slotmachine.gamble.blinkstate == BriviriaGamble.BlinkState.Winon)
			g.drawPixmap(Assets.losed, 430, 440);
		
		// Gamble lost
		if (slotmachine.gamble.blinkstate == BriviriaGamble.BlinkState.Loseon)
			g.drawPixmap(Assets.wind, 430, 350);		
		if (slotmachine.gamble.blinkstate == BriviriaGamble.BlinkState.Loseon)
			g.drawPixmap(Assets.losel, 430, 440);
		
		// Gamble off
		if (slotmachine.gamble.blinkstate == BriviriaGamble.BlinkState.Alloff)
			g.drawPixmap(Assets.wind, 430, 350);		
		if (slotmachine.gamble.blinkstate == BriviriaGamble.BlinkState.Alloff)
			g.drawPixmap(Assets.losed, 430, 440);
		
		// Start Button
		if (slotmachine.startbutton.blinkstate == BriviriaButton.BlinkState.Glowon)
			g.drawPixmap(Assets.start1, 440, 568);
		if (slotmachine.startbutton.blinkstate == BriviriaButton.BlinkState.Glowoff)
			g.drawPixmap(Assets.start2, 440, 568);
		
		// The state images are drawn after the blink image at the same spot, so whenever one of
		// these states is true its image covers the blink frame. Disabled is drawn last and wins
		// over the others.
		if (slotmachine.startbutton.stateisEnabled() == true)
			g.drawPixmap(Assets.start2, 440, 568);		
		if (slotmachine.startbutton.stateisClicked() == true)
			g.drawPixmap(Assets.start3, 440, 568);		
		if (slotmachine.startbutton.stateisDisabled() == true)
			g.drawPixmap(Assets.start3, 440, 568);
		
		// Collect Button
		if (slotmachine.collectbutton.blinkstate == BriviriaButton.BlinkState.Glowon)
			g.drawPixmap(Assets.collect1, 39, 568);
		if (slotmachine.collectbutton.blinkstate == BriviriaButton.BlinkState.Glowoff)
			g.drawPixmap(Assets.collect2, 39, 568);
		
		if (slotmachine.collectbutton.stateisEnabled() == true)
			g.drawPixmap(Assets.collect2, 39, 568);		
		if (slotmachine.collectbutton.stateisClicked() == true)
			g.drawPixmap(Assets.collect3, 39, 568);		
		if (slotmachine.collectbutton.stateisDisabled() == true)
			g.drawPixmap(Assets.collect3, 39, 568);
		
		// Hold1 Button
		if (Slotmachine.hold1button.blinkstate == BriviriaButton.BlinkState.Glowon)
			g.drawPixmap(Assets.hold1, 145, 568);
		if (Slotmachine.hold1button.blinkstate == BriviriaButton.BlinkState.Glowoff)
			g.drawPixmap(Assets.hold2, 145, 568);
		
		if (Slotmachine.hold1button.stateisEnabled() == true)
			g.drawPixmap(Assets.hold2, 145, 568);		
		if (Slotmachine.hold1button.stateisClicked() == true)
			g.drawPixmap(Assets.hold3, 145, 568);		
		if (Slotmachine.hold1button.stateisDisabled() == true)
			g.drawPixmap(Assets.hold3, 145, 568);
		
		// Hold2 Button
		if (Slotmachine.hold2button.blinkstate == BriviriaButton.BlinkState.Glowon)
			g.drawPixmap(Assets.hold1, 240, 568);
		if (Slotmachine.hold2button.blinkstate == BriviriaButton.BlinkState.Glowoff)
			g.drawPixmap(Assets.hold2, 240, 568);
		
		if (Slotmachine.hold2button.stateisEnabled() == true)
			g.drawPixmap(Assets.hold2, 240, 568);		
		if (Slotmachine.hold2button.stateisClicked() == true)
			g.drawPixmap(Assets.hold3, 240, 568);		
		if (Slotmachine.hold2button.stateisDisabled() == true)
			g.drawPixmap(Assets.hold3, 240, 568);
		
		// Hold3 Button
		if (Slotmachine.hold3button.blinkstate == BriviriaButton.BlinkState.Glowon)
			g.drawPixmap(Assets.hold1, 334, 568);
		if (Slotmachine.hold3button.blinkstate == BriviriaButton.BlinkState.Glowoff)
			g.drawPixmap(Assets.hold2, 334, 568);
		
		if (Slotmachine.hold3button.stateisEnabled() == true)
			g.drawPixmap(Assets.hold2, 334, 568);		
		if (Slotmachine.hold3button.stateisClicked() == true)
			g.drawPixmap(Assets.hold3, 334, 568);		
		if (Slotmachine.hold3button.stateisDisabled() == true)
			g.drawPixmap(Assets.hold3, 334, 568);
		
		// Slotmachine reels
		g.drawPixmap(Assets.rol1, 124, 340, 0, slotmachine.rol1.rollposition, 82, 168);
		// Each reel shows an 82×168 window of its strip, starting at source y rollposition, and
		// the frame image new_fg is drawn 5 px to its left on top.
		g.drawPixmap(Assets.new_fg, 119, 340);
		g.drawPixmap(Assets.rol2, 232, 340, 0, slotmachine.rol2.rollposition, 82, 168);
		g.drawPixmap(Assets.new_fg, 227, 340);
		g.drawPixmap(Assets.rol3, 340, 340, 0, slotmachine.rol3.rollposition, 82, 168);
		g.drawPixmap(Assets.new_fg, 335, 340);
				
		// Reel Sound
		if (slotmachine.rol1.playsound){
			if (Settings.soundEnabled)
				Assets.rs1.play(1);
			if (Settings.vibrateEnabled)
				vibrate();
			slotmachine.rol1.playsound = false;
		}
		
		if (slotmachine.rol2.playsound){
			if (Settings.soundEnabled)
				Assets.rs2.play(1);
			if (Settings.vibrateEnabled)
				vibrate();
			slotmachine.rol2.playsound = false;
		}

		if (slotmachine.rol3.playsound){
			if (Settings.soundEnabled)
				Assets.rs3.play(1);
			if (Settings.vibrateEnabled)
				vibrate();
			slotmachine.rol3.playsound = false;
		}
		
		// Feature Sounds
		if (slotmachine.feature.playsound){
			if (Settings.soundEnabled)
				Assets.spaceship.play(1);
			slotmachine.feature.playsound = false;
		}
		
		if (slotmachine.feature.playsoundinvasion){
			if (Settings.soundEnabled)
				Assets.alieninvasion.play(1);
			slotmachine.feature.playsoundinvasion = false;
		}
		
		// Price Sound
		if (slotmachine.price.playsound){
			if (Settings.soundEnabled)
				Assets.price.play(1);
			slotmachine.price.playsound = false;
		}
		
		// Gamble sounds
		if (slotmachine.gamble.playwinsound){
			if (Settings.soundEnabled)
				Assets.win.play(1);
		slotmachine.gamble.playwinsound =false;
		}
		
		if (slotmachine.gamble.playlosesound){
			if (Settings.soundEnabled)
				Assets.lose.play(1);
			slotmachine.gamble.playlosesound =false;
		}
		
		// Hold states
		if (slotmachine.rol1.state == BriviriaRoll.State.Hold)
			g.drawPixmap(Assets.hold2, 145, 568);
		
		if (slotmachine.rol2.state == BriviriaRoll.State.Hold)
			g.drawPixmap(Assets.hold2, 240, 568);
		
		if (slotmachine.rol3.state == BriviriaRoll.State.Hold)
			g.drawPixmap(Assets.hold2, 334, 568);
		
		// Win
		if (Slotmachine.state == Slotmachine.State.Win){
		
			// The frame comes from animwinw: 0–80 wina, 160–239 winb, 240–319 winc, 320–359 wind2,
			// 360 and up wine. Values from 81 to 159 draw no banner, so for example 120 shows a
			// blank gap.
			if (Slotmachine.animwinw <= 80)
				g.drawPixmap(Assets.wina, 70, 380);
			if (Slotmachine.animwinw >= 160 && Slotmachine.animwinw < 240)
				g.drawPixmap(Assets.winb, 70, 380);
			if (Slotmachine.animwinw >= 240 && Slotmachine.animwinw < 320)
				g.drawPixmap(Assets.winc, 70, 380);
			if (Slotmachine.animwinw >= 320 && Slotmachine.animwinw < 360)
				g.drawPixmap(Assets.wind2, 70, 380);
			if (Slotmachine.animwinw >= 360)
				g.drawPixmap(Assets.wine, 70, 380);
			g.drawPixmap(Assets.winl, 430, 350);
		}
		
		// Lose
		if (Slotmachine.state == Slotmachine.State.Lose){
			
			if (Slotmachine.animlosew <= 80)
				g.drawPixmap(Assets.losea, 133, 380);
			if (Slotmachine.animlosew >= 160 && Slotmachine.animlosew < 240)
				g.drawPixmap(Assets.loseb, 133, 380);
			if (Slotmachine.animlosew >= 240 && Slotmachine.animlosew < 320)
				g.drawPixmap(Assets.losec, 133, 380);
			if (Slotmachine.animlosew >= 320 && Slotmachine.animlosew < 360)
				g.drawPixmap(Assets.losed2, 133, 380);
			if (Slotmachine.animlosew >= 360)
				g.drawPixmap(Assets.losee, 133, 380);	
			g.drawPixmap(Assets.losel, 430, 440);	
		}
		
		// Feature0
		if (slotmachine.feature.imagestate == BriviriaFeature.Imagestate.Feature0){
			g.drawPixmap(Assets.feature1l, 47, 45);
		} else
            g.drawPixmap(Assets.feature1d, 47, 45);
		
		if (Slotmachine.state == Slotmachine.State.Feature0){
			
		// These ranges use inclusive upper bounds, so at exactly 240 both spinwinb and spinwinc
		// are drawn, and spinwinc ends up on top.
		if (Slotmachine.animf0 <= 80)
			g.drawPixmap(Assets.spinwina, 70, 380);
		if (Slotmachine.animf0 >= 160 && Slotmachine.animf0 <= 240)
			g.drawPixmap(Assets.spinwinb, 70, 380);
		if (Slotmachine.animf0 >= 240 && Slotmachine.animf0 <= 320)
			g.drawPixmap(Assets.spinwinc, 70, 380);
		if (Slotmachine.animf0 >= 320 && Slotmachine.animf0 <= 360)
			g.drawPixmap(Assets.spinwind, 70, 380);
		if (Slotmachine.animf0 >= 360)
			g.drawPixmap(Assets.spinwine, 70, 380);

		}
		
		// Feature1
		if (slotmachine.feature.imagestate == BriviriaFeature.Imagestate.Feature1)
			g.drawPixmap(Assets.feature2l, 47, 80);
		else
			g.drawPixmap(Assets.feature2d, 47, 80);
		
		// While the Feature1 state runs, its lamp is drawn lit whatever imagestate says.
		if (Slotmachine.state == Slotmachine.State.Feature1){		
			
		g.drawPixmap(Assets.feature2l, 47, 80);

		if (Slotmachine.animf1 <= 80)
			g.drawPixmap(Assets.raisepota, 70, 380);
		if (Slotmachine.animf1 >= 160 && Slotmachine.animf1 <= 240)
			g.drawPixmap(Assets.raisepotb, 70, 380);
		if (Slotmachine.animf1 >= 240 && Slotmachine.animf1 <= 320)
			g.drawPixmap(Assets.raisepotc, 70, 380);
		if (Slotmachine.animf1 >= 320 && Slotmachine.animf1 <= 360)
			g.drawPixmap(Assets.raisepotd, 70, 380);
		if (Slotmachine.animf1 >= 360)
			g.drawPixmap(Assets.raisepote, 70, 380);

		}

		// Feature2 (Mystery)
		if (slotmachine.feature.imagestate == BriviriaFeature.Imagestate.Feature2)
			g.drawPixmap(Assets.feature3l, 47, 115);
		else
			g.drawPixmap(Assets.feature3d, 47, 115);
		
		
		if (Slotmachine.state == Slotmachine.State.Feature2){

		if (Slotmachine.animf2 <= 80)
			g.drawPixmap(Assets.mysta, 70, 380);
		if (Slotmachine.animf2 >= 160 && Slotmachine.animf2 <= 240)
			g.drawPixmap(Assets.mystb, 70, 380);
		if (Slotmachine.animf2 >= 240 && Slotmachine.animf2 <= 320)
			g.drawPixmap(Assets.mystc, 70, 380);
		if (Slotmachine.animf2 >= 320 && Slotmachine.animf2 <= 360)
			g.drawPixmap(Assets.mystd, 70, 380);
		if (Slotmachine.animf2 >= 360)
			g.drawPixmap(Assets.myste, 70, 380);
		}

		// Feature3 (Win Pots)
		if (slotmachine.feature.imagestate == BriviriaFeature.Imagestate.Feature3)
			g.drawPixmap(Assets.feature4l, 47, 150);
		else
			g.drawPixmap(Assets.feature4d, 47, 150);
		
		if (Slotmachine.state == Slotmachine.State.Feature3){
			
		if (Slotmachine.animf3 <= 80)
			g.drawPixmap(Assets.winpota, 70, 380);
		if (Slotmachine.animf3 >= 160 && Slotmachine.animf3 <= 240)
			g.drawPixmap(Assets.winpotb, 70, 380);
		if (Slotmachine.animf3 >= 240 && Slotmachine.animf3 <= 320)
			g.drawPixmap(Assets.winpotc, 70, 380);
		if (Slotmachine.animf3 >= 320 && Slotmachine.animf3 <= 360)
			g.drawPixmap(Assets.winpotd, 70, 380);
		if (Slotmachine.animf3 >= 360)
			g.drawPixmap(Assets.winpote, 70, 380);
		}

		// Feature4 (Jackpot)
		if (slotmachine.feature.jackpotstate == BriviriaFeature.Jackpotstate.Ready)
			g.drawPixmap(Assets.feature5d, 47,185);
		
		if (slotmachine.feature.jackpotstate == BriviriaFeature.Jackpotstate.Jackpot1)
			g.drawPixmap(Assets.feature5l1, 47,185);
		
		if (slotmachine.feature.jackpotstate == BriviriaFeature.Jackpotstate.Jackpot2)
			g.drawPixmap(Assets.feature5l2, 47,185);
				
		if (slotmachine.feature.imagestate == BriviriaFeature.Imagestate.Feature4){
			g.drawPixmap(Assets.feature5l, 47,185);
			if (slotmachine.feature.jackpotstate == BriviriaFeature.Jackpotstate.Jackpot)
				g.drawPixmap(Assets.feature5l, 47,185);
		}
		
		if (Slotmachine.state == Slotmachine.State.Feature4){
	
		if (Slotmachine.animf4 <= 80)
			g.drawPixmap(Assets.jackpota, 70, 380);
		if (Slotmachine.animf4 >= 160 && Slotmachine.animf4 <= 240)
			g.drawPixmap(Assets.jackpotb, 70, 380);
		if (Slotmachine.animf4 >= 240 && Slotmachine.animf4 <= 320)
			g.drawPixmap(Assets.jackpotc, 70, 380);
		if (Slotmachine.animf4 >= 320 && Slotmachine.animf4 <= 360)
			g.drawPixmap(Assets.jackpotd, 70, 380);
		if (Slotmachine.animf4 >= 360)
			g.drawPixmap(Assets.jackpote, 70, 380);
		}
		
		
		// Animations
		if (slotmachine.feature.feature31){
			if (Slotmachine.anim7done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim7x, Slotmachine.anim7y);			
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim7x, Slotmachine.anim7y);
		}
		
		if (slotmachine.feature.feature32){
			if (Slotmachine.anim8done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim8x, Slotmachine.anim8y);
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim8x, Slotmachine.anim8y);
		}
		
		if (slotmachine.feature.feature33){
			if (Slotmachine.anim9done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim9x, Slotmachine.anim9y);
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim9x, Slotmachine.anim9y);
		}
		
		if (slotmachine.feature.feature21){
			if (Slotmachine.anim4done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim4x, Slotmachine.anim4y);
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim4x, Slotmachine.anim4y);
		}
		
		if (slotmachine.feature.feature22){
			if (Slotmachine.anim5done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim5x, Slotmachine.anim5y);
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim5x, Slotmachine.anim5y);
		}
		
		if (slotmachine.feature.feature23){
			if (Slotmachine.anim6done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim6x, Slotmachine.anim6y);
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim6x, Slotmachine.anim6y);
		}
		
		if (slotmachine.feature.feature11){
			if (Slotmachine.anim1done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim1x, Slotmachine.anim1y);
			else {
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim1x, Slotmachine.anim1y);
			// Lasers are drawn only for feature11 and feature13, during the Feature state, while
			// the UFO is low (y at least 400) and inside one of two x windows. The beam runs from
			// the UFO offset by 31,25 to a fixed screen point, and the laser sound is played on
			// every frame the condition holds.
			if (Slotmachine.state == Slotmachine.State.Feature){
			if (Slotmachine.anim1y >= 400 && Slotmachine.anim1x >= 300 && Slotmachine.anim1x <= 340){
                g.drawLine(Slotmachine.anim1x + 31, Slotmachine.anim1y + 25, 100, 800, 0xff00ff00);
                if (Settings.soundEnabled)
                	Assets.laser.play(1);
			}
			if (Slotmachine.anim1y >= 400 && Slotmachine.anim1x >= 500 && Slotmachine.anim1x <= 550){
                g.drawLine(Slotmachine.anim1x + 31, Slotmachine.anim1y + 25, 100, 100, 0xffff0000);
                if (Settings.soundEnabled)
                	Assets.laser.play(1);
			}
			}
			}
		}
		
		if (slotmachine.feature.feature12){
			if (Slotmachine.anim2done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim2x, Slotmachine.anim2y);			
			else
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim2x, Slotmachine.anim2y);
		}
		
		if (slotmachine.feature.feature13){
			if (Slotmachine.anim3done)				
				g.drawPixmap(Assets.ufo, Slotmachine.anim3x, Slotmachine.anim3y);
			else {
			g.drawPixmap(Assets.ufoanim, Slotmachine.anim3x, Slotmachine.anim3y);
			if (Slotmachine.state == Slotmachine.State.Feature){
			if (Slotmachine.anim3y >= 400 && Slotmachine.anim3x >= 30 && Slotmachine.anim3x <= 70){
                g.drawLine(Slotmachine.anim3x + 31, Slotmachine.anim3y + 25, 500, 100, 0xffff0000);
                if (Settings.soundEnabled)
                	Assets.laser.play(1);
			}
			if (Slotmachine.anim3y >= 400 && Slotmachine.anim3x >= 380 && Slotmachine.anim3x <= 430){
                g.drawLine(Slotmachine.anim3x + 31, Slotmachine.anim3y + 25, 500, 800, 0xff00ff00);
                if (Settings.soundEnabled)
                	Assets.laser.play(1);
			}
			}
			}
		}
		
		// The achievement banner follows animax and animay. The unlock image and the one-shot
		// achievsound appear only when animay is exactly 165.
		if (Slotmachine.achievanim){
			g.drawPixmap(Assets.bigufo, Slotmachine.animax, Slotmachine.animay);
			if (Slotmachine.animay == 165){ 
				g.drawPixmap(Assets.unlock, Slotmachine.animax + 30, Slotmachine.animay + 100);
				if (Slotmachine.achievsound){
					if (Settings.soundEnabled)
						Assets.achievsnd.play(1);
					Slotmachine.achievsound = false;
				}
			}
			
			
		}
		// Autoplay
		if (slotmachine.autoplay){
			
		g.drawPixmap(Assets.luciferoff, 504, 354);
		if (Slotmachine.state == Slotmachine.State.Spinning)
			g.drawPixmap(Assets.start2, 440, 568);
		
		g.drawPixmap(Assets.luciferbroken, 434, 520);
		
		} else g.drawPixmap(Assets.luciferon, 504, 354);
		
		
		// Drawn last so the message box covers everything on the machine screen.
		if (resetbox)
			g.drawPixmap(Assets.msgbox, 100, 210);
	}

	
	private void drawReadyUI() {
	}
		
	private void drawRunningUI() {
	}
	
	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.background, 0, 0);

		// Each of the two toggle rows shows the image for the current setting, and its band
		// matches the touch band in update.
		if (Settings.soundEnabled)
		g.drawPixmap(Assets.menuitem22,9,320);		
		else
		g.drawPixmap(Assets.menuitem21,9,320);
		
		if (Settings.vibrateEnabled)
		g.drawPixmap(Assets.menuitem32,9,430);
		else
		g.drawPixmap(Assets.menuitem31,9,430);
				
		g.drawPixmap(Assets.menuitem1,9,210);
		g.drawPixmap(Assets.menuitem4,9,540);
		g.drawPixmap(Assets.menuitem5,9,650);
		
		if (resetbox)
			g.drawPixmap(Assets.msgbox, 100, 210);
	}
	
	private void drawAchievementsUI() {
		Graphics g = game.getGraphics();
		
		g.drawPixmap(Assets.achieviements, 0, 0);

		// One check mark for each of the seven achievement flags, each at a fixed row.
		if (Settings.achiev1)
		g.drawPixmap(Assets.oksign, 26, 210);
		if (Settings.achiev2)
		g.drawPixmap(Assets.oksign, 26, 284);
		if (Settings.achiev3)
		g.drawPixmap(Assets.oksign, 26, 358);
		if (Settings.achiev4)
		g.drawPixmap(Assets.oksign, 26, 436);
		if (Settings.achiev5)
		g.drawPixmap(Assets.oksign, 26, 510);
		if (Settings.achiev6)
		g.drawPixmap(Assets.oksign, 26, 592);
		if (Settings.achiev7)
		g.drawPixmap(Assets.oksign, 26, 674);
		
		if (resetbox)
			g.drawPixmap(Assets.msgbox, 100, 210);
	}

			
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		
		// The restart touch rectangle in update (x 100–417, y 330–514) surrounds this image.
		g.drawPixmap(Assets.input, 110, 334);
		
	}
	
	/**
	 * Draws a number string from the numbers strip, one glyph at a time from left to right. Digits
	 * are 20 px cells at offset digit×20, '.' is the 10 px cell at offset 200, and a space only
	 * moves x on by 20.
	 */
	public void drawText(Graphics g, String line, int x, int y) {
        int len = line.length();
        int xoffset,charwidth, charheight;
        
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += 20;
                continue;
            }
            
            if (character == '.') {
            	xoffset = 200;
            	charwidth = 10;
            }
            else{
            	// Only digits map into offsets 0–180. For example, "12.5" takes offsets 20, 40,
            	// 200 and 100 and is 70 px wide in total.
            	xoffset = (character - '0') * 20;
            	charwidth = 20;
            }
            charheight = 32;
            g.drawPixmap(Assets.numbers, x, y, xoffset, 0, charwidth, charheight);
            x += charwidth;
        }
    }
	
	
	/**
	 * Copies the nine feature flags and both point totals from the machine into Settings, then
	 * writes the file. Sound, vibrate and achievement values already live in Settings, so they are
	 * written as they stand.
	 */
	public void Save(){
		Settings.f11 = slotmachine.feature.feature11;
        Settings.f12 = slotmachine.feature.feature12;
        Settings.f13 = slotmachine.feature.feature13;
        Settings.f21 = slotmachine.feature.feature21;
        Settings.f22 = slotmachine.feature.feature22;
        Settings.f23 = slotmachine.feature.feature23;
        Settings.f31 = slotmachine.feature.feature31;
        Settings.f32 = slotmachine.feature.feature32;
        Settings.f33 = slotmachine.feature.feature33;
        
        Settings.savepoints = Slotmachine.points;
        Settings.savepotpoints = Slotmachine.potpoints;
		
		Settings.save(game.getFileIO());
		Log.i("GameScreen", "Save");
	}
	
	public void Resetbox(){
		resetbox = true;
		
	}
	
	/**
	 * Restores every saved value to its start: no features, achievements or feature-group flags,
	 * jackpot back to Ready, sound and vibrate on, 50 points and 40 pot. It sets both the static
	 * Slotmachine totals and their saved copies, so a later Save or resume agrees with them, and
	 * writes the file at once.
	 */
	public void Reset(){
		
		slotmachine.feature.reset();
		slotmachine.feature.jackpotstate = BriviriaFeature.Jackpotstate.Ready;
		Settings.f11 = false;
        Settings.f12 = false;
        Settings.f13 = false;
        Settings.f21 = false;
        Settings.f22 = false;
        Settings.f23 = false;
        Settings.f31 = false;
        Settings.f32 = false;
        Settings.f33 = false;
        Settings.soundEnabled = true;
        Settings.vibrateEnabled = true;
                                
        Settings.fg0 = false;
        Settings.fg1 = false;
        Settings.fg2 = false;
        Settings.fg3 = false;
        Settings.fg4 = false;
       
        Settings.achiev1 = false;
        Settings.achiev2 = false;
        Settings.achiev3 = false;
        Settings.achiev4 = false;
        Settings.achiev5 = false;
        Settings.achiev6 = false;
        Settings.achiev7 = false;
        
        Settings.jpr = true;
        Settings.jp1 = false;
        Settings.jp2 = false;
        
        Settings.savepoints = 50;
        Slotmachine.points = 50;
        Settings.savepotpoints = 40;
        Slotmachine.potpoints = 40;
        
        Settings.save(game.getFileIO());
		Log.i("GameScreen", "Save");
	}


	
	@Override
	public void pause() {
		// Switching to Paused means play resumes behind the menu rather than mid-spin, and Save
		// keeps progress if the process is ended.
		state = GameState.Paused;
		Save();
	}

	@Override
	public void resume() {
		// Reloads the file and pushes the values back into the machine, the reverse of Save.
		Settings.load(game.getFileIO());
		
		slotmachine.feature.feature11 = Settings.f11;
		slotmachine.feature.feature12 = Settings.f12;
		slotmachine.feature.feature13 = Settings.f13;
		slotmachine.feature.feature21 = Settings.f21;
		slotmachine.feature.feature22 = Settings.f22;
		slotmachine.feature.feature23 = Settings.f23;
		slotmachine.feature.feature31 = Settings.f31;
		slotmachine.feature.feature32 = Settings.f32;
		slotmachine.feature.feature33 = Settings.f33;
		
		Slotmachine.points = Settings.savepoints;
		Slotmachine.potpoints = Settings.savepotpoints;

		// These are checked in order, so if several flags are true the last one wins: jp2 beats
		// jp1, which beats Ready. If none is true, jackpotstate is left as it was.
		if (Settings.jpr)
		slotmachine.feature.jackpotstate = BriviriaFeature.Jackpotstate.Ready;
		if (Settings.jp1)
		slotmachine.feature.jackpotstate = BriviriaFeature.Jackpotstate.Jackpot1;
		if (Settings.jp2)
		slotmachine.feature.jackpotstate = BriviriaFeature.Jackpotstate.Jackpot2;
		
		
	}

	@Override
	public void dispose() {
		state = GameState.Paused;
		Save();
	}
	
	@Override
	public void backButton() {
		// Only opens the message box; what confirming does depends on the state at the time: exit
		// in Running, reset in Paused or Achievements.
		resetbox = true;		

	}

}
