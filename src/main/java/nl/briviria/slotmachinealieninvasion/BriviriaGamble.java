/*
 * Runs the double-or-nothing step on a pending win and drives the win/lose lamp blinking, with
 * outcomes set through the shared Slotmachine state.
 */
package nl.briviria.slotmachinealieninvasion;

import java.util.Random;

public class BriviriaGamble {
	public static final int TYPE_WINON = 0;
	public static final int TYPE_WINOFF = 1;
	public static final int TYPE_LOSEON = 2;
	public static final int TYPE_LOSEOFF = 3;
	public static final int TYPE_ALLOFF = 4;
	public int imagetype;
	public boolean playwinsound = false;
	public boolean playlosesound = false;
	/**
	 * Shared by all instances; each constructor call replaces it with a new generator.
	 */
	private static Random rnd = new Random();
	enum BlinkState{Winon, Loseon, Alloff};
	BlinkState blinkstate = BlinkState.Alloff;
	enum State{Blink, Off};
	State state = State.Off;
	public BriviriaGamble(){
		rnd = new Random();
	}
	public int gamble(int points){
		if(Slotmachine.state == Slotmachine.State.Gambling){
			// Above 100 points the coin flip is skipped and the machine goes to Takepoints.
			// Otherwise a fair coin either doubles winpoints (30 becomes 60) and moves to Win, or
			// zeroes it and moves to Lose.
			if (points > 100) {
				Slotmachine.state = Slotmachine.State.Takepoints;
			} else {	
				if(getRandomBoolean()){
					Slotmachine.winpoints*=2;
					blinkstate = BlinkState.Alloff;
					state = State.Off;
					playwinsound = true;
					Slotmachine.state = Slotmachine.State.Win;
				} else {
					Slotmachine.winpoints = 0;
					blinkstate = BlinkState.Alloff;
					state = State.Off;
					playlosesound = true;
					Slotmachine.state = Slotmachine.State.Lose;
				}
			}
		}
		return points;
	}
	public static boolean getRandomBoolean() {
	    return rnd.nextBoolean();
	}
	public void Blink(){
		state = State.Blink;
		// blinkstate names the image for the next call, so starting from Alloff the images run
		// TYPE_LOSEON, TYPE_WINON, TYPE_LOSEON and so on.
		if(blinkstate == BlinkState.Winon){
			blinkstate = BlinkState.Loseon;
			imagetype = TYPE_WINON;
		} else{
			blinkstate = BlinkState.Winon;
			imagetype = TYPE_LOSEON;
		}			
	}
	public void StopBlink(){
		blinkstate = BlinkState.Alloff;
		imagetype = TYPE_ALLOFF;
	}
}
