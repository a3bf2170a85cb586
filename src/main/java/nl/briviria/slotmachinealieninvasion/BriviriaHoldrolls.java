/*
 * Decides which reels stay held and when a spin with holds moves on to the prize check, working on
 * the three BriviriaRoll objects and the shared Slotmachine state and holdstate. holdupdate is the
 * entry point: during Spinning it watches the reel states, and in Holdcheck it arms holdstate and
 * runs check on a later call. check either releases existing holds or holds matching pairs.
 */
package nl.briviria.slotmachinealieninvasion;

public class BriviriaHoldrolls {
	enum State{Ready, Holded};
	State state = State.Holded;
	public String holdstring = "holdstring";
	public BriviriaHoldrolls(){
		state = State.Ready;
	}
	public void check(BriviriaRoll roll1, BriviriaRoll roll2, BriviriaRoll roll3){
		// Nothing happens in Readynohold, the state the jackpot ladder in BriviriaFeature sets.
		if(Slotmachine.state != Slotmachine.State.Readynohold){
			// If holds are set, this call only clears them, stops all reels, resets holdstate to
			// Nohold and returns to Ready, without looking for new pairs.
			if(state == State.Holded){
				state = BriviriaHoldrolls.State.Ready;
				Slotmachine.state = Slotmachine.State.Ready;
				Slotmachine.holdstate = Slotmachine.Holdstate.Nohold;
				roll1.state = BriviriaRoll.State.Stop;
				roll2.state = BriviriaRoll.State.Stop;
				roll3.state = BriviriaRoll.State.Stop;
			} else if(Slotmachine.holdstate == Slotmachine.Holdstate.Ready){
				// Pairs are found by comparing symbol strings, reel 1 with reel 3 and then reel 2
				// with reel 3. If both match, all three reels are held; reels 1 and 2 are never
				// compared directly.
				if(Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals(Slotmachine.symbols.symbolroll3(roll3.rollrandom))){
					holdroll(roll1);
					holdroll(roll3);
					if(Settings.soundEnabled) Assets.holdsnd.play(1);
					state = State.Holded;
				}
				if(Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals(Slotmachine.symbols.symbolroll3(roll3.rollrandom))){
					holdroll(roll2);
					holdroll(roll3);
					if(Settings.soundEnabled) Assets.holdsnd.play(1);
					state = State.Holded;
				}
				// These are the same value ranges BriviriaMystery tests: reel 1 from 2 to 4, reel 2
				// from 17 to 19, reel 3 from 15 to 17. Any two of them hold that pair.
				if(roll1.rollrandom>=2&&roll1.rollrandom<=4&&roll3.rollrandom>=15&&roll3.rollrandom<=17){
					roll1.state = BriviriaRoll.State.Stop;
					roll2.state = BriviriaRoll.State.Stop;
					roll3.state = BriviriaRoll.State.Stop;
					holdroll(roll1);
					holdroll(roll3);
					if(Settings.soundEnabled) Assets.holdsnd.play(1);
					state = State.Holded;
				}
				if(roll1.rollrandom>=2&&roll1.rollrandom<=4&&roll2.rollrandom>=17&&roll2.rollrandom<=19){
					roll1.state = BriviriaRoll.State.Stop;
					roll2.state = BriviriaRoll.State.Stop;
					roll3.state = BriviriaRoll.State.Stop;
					holdroll(roll1);
					holdroll(roll2);
					if(Settings.soundEnabled) Assets.holdsnd.play(1);
					state = State.Holded;
				}
				if(roll3.rollrandom>=15&&roll3.rollrandom<=17&&roll2.rollrandom>=17&&roll2.rollrandom<=19){
					roll1.state = BriviriaRoll.State.Stop;
					roll2.state = BriviriaRoll.State.Stop;
					roll3.state = BriviriaRoll.State.Stop;
					holdroll(roll2);
					holdroll(roll3);
					if(Settings.soundEnabled) Assets.holdsnd.play(1);
					state = State.Holded;
				}
				// The machine returns to Ready whether or not anything was held.
				Slotmachine.state = Slotmachine.State.Ready;
			}
		}
	}
	public void holdroll(BriviriaRoll roll){
		// Any single held reel marks the whole helper as Holded.
		roll.state = BriviriaRoll.State.Hold;
		state = State.Holded;
	}
	public void reset(BriviriaRoll roll1, BriviriaRoll roll2, BriviriaRoll roll3){
		if(state == State.Holded){
			roll1.state = BriviriaRoll.State.Stop;
			roll2.state = BriviriaRoll.State.Stop;
			roll3.state = BriviriaRoll.State.Stop;
			state = State.Ready;
		}
	}
	public void holdupdate(BriviriaRoll roll1, BriviriaRoll roll2, BriviriaRoll roll3){
		// The seven tests cover every mix of Hold and Stop with at least one Hold. The spin goes
		// to Pricecheck once no reel is in any other state, and all three on Stop leaves the state
		// as it is.
		if(Slotmachine.state == Slotmachine.State.Spinning){
			if(roll1.state == BriviriaRoll.State.Hold&&roll2.state == BriviriaRoll.State.Stop&&roll3.state == BriviriaRoll.State.Hold){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		    if(roll1.state == BriviriaRoll.State.Stop&&roll2.state == BriviriaRoll.State.Hold&&roll3.state == BriviriaRoll.State.Hold){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		    if(roll1.state == BriviriaRoll.State.Hold&&roll2.state == BriviriaRoll.State.Stop&&roll3.state == BriviriaRoll.State.Stop){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		    if(roll1.state == BriviriaRoll.State.Stop&&roll2.state == BriviriaRoll.State.Hold&&roll3.state == BriviriaRoll.State.Stop){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		    if(roll1.state == BriviriaRoll.State.Stop&&roll2.state == BriviriaRoll.State.Stop&&roll3.state == BriviriaRoll.State.Hold){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		    if(roll1.state == BriviriaRoll.State.Hold&&roll2.state == BriviriaRoll.State.Hold&&roll3.state == BriviriaRoll.State.Stop){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		    if(roll1.state == BriviriaRoll.State.Hold&&roll2.state == BriviriaRoll.State.Hold&&roll3.state == BriviriaRoll.State.Hold){
				Slotmachine.state = Slotmachine.State.Pricecheck; 
			}
		}
		if(Slotmachine.state == Slotmachine.State.Holdcheck){
			//check possible hold after ready symbols
			if(Slotmachine.holdstate == Slotmachine.Holdstate.Nohold){
				Slotmachine.holdstate = Slotmachine.Holdstate.Ready;
			} else {
				check(roll1, roll2, roll3);
			}
		}
	}

}
