/*
 * Tracks one on-screen button as a small state machine and exposes its image through imagetype,
 * using the TYPE_ constants as image indices. Enable, Disable and Click set a fixed state and
 * image, while repeated Blink calls alternate the image.
 */
package nl.briviria.slotmachinealieninvasion;

public class BriviriaButton {
	enum State{Enabled, Disabled, Blinking, Clicked};
	State state = State.Disabled;	
	enum BlinkState{Glowon, Glowoff};
	BlinkState blinkstate = BlinkState.Glowoff;
	public static final int TYPE_ON = 0;
	public static final int TYPE_OFF = 1;
	public static final int TYPE_DOWN = 2;
	public static final int TYPE_GLOW = 3;
	public int imagetype;
	public BriviriaButton(){
		state = State.Disabled;
		imagetype = TYPE_OFF;
		blinkstate = BlinkState.Glowoff;
	}
	public void Enable(){
		state = State.Enabled;
		blinkstate = BlinkState.Glowoff;
		imagetype = TYPE_ON;
	}
	public void Disable(){
		state = State.Disabled;
		blinkstate = BlinkState.Glowoff;
		imagetype = TYPE_OFF;
	}
	public void Click(){
		state = State.Clicked;
		blinkstate = BlinkState.Glowoff;
		imagetype = TYPE_DOWN;
	}
	/**
	 * Each call flips the phase: from Glowoff it shows TYPE_GLOW, from Glowon it shows TYPE_ON.
	 * Enable, Disable and Click reset the phase to Glowoff, so the first Blink after them shows
	 * the glow image.
	 */
	public void Blink(){
		state = State.Blinking;
		if(blinkstate == BlinkState.Glowoff){
			blinkstate = BlinkState.Glowon;
			imagetype = TYPE_GLOW;
		} else{
			blinkstate = BlinkState.Glowoff;
			imagetype = TYPE_ON;
		}
	}
	/**
	 * Sets this button's phase opposite to b1's, leaving imagetype and state unchanged.
	 */
	public void BlinkSync(BriviriaButton b1){
		if(b1.blinkstate == BlinkState.Glowoff){
			blinkstate = BlinkState.Glowon;
		} else{
			blinkstate = BlinkState.Glowoff;
		}
	}
	public boolean stateisEnabled(){
		return (state == State.Enabled);
	}
	public boolean stateisDisabled(){
		return (state == State.Disabled);
	}
	public boolean stateisBlinking(){
		return (state == State.Blinking);
	}
	public boolean stateisClicked(){
		return (state == State.Clicked);
	}
	public boolean blinkstateGlowon(){
		return (blinkstate == BlinkState.Glowon);
	}
}
