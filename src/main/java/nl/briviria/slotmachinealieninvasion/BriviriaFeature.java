/*
 * Handles the bonus side of the machine through the shared Slotmachine state. check lights feature
 * flags from the reel values; once all nine are lit it places the nine animations and switches to
 * Feature, otherwise it hands on to Holdcheck. RndFeatureGameSelect picks one of five feature
 * games, Feature4 climbs a jackpot ladder one step per call, and reset clears the flags and parks
 * the animations.
 */
package nl.briviria.slotmachinealieninvasion;

import java.util.Random;

public class BriviriaFeature {
	enum Imagestate{Ready,Feature0,Feature1,Feature2,Feature3,Feature4};
	Imagestate imagestate = Imagestate.Ready;
	enum Jackpotstate{Ready,Jackpot1,Jackpot2,Jackpot};
	Jackpotstate jackpotstate = Jackpotstate.Ready;
	/**
	 * The flags form a grid: the second digit is the reel whose value lights it, and the first
	 * digit falls as the value rises (reel 1 values 4, 5, 6 light 31, 21, 11). A lit flag stays
	 * lit until reset.
	 */
	public boolean feature11 = false;
	public boolean feature12 = false;
	public boolean feature13 = false;
	public boolean feature21 = false;
	public boolean feature22 = false;
	public boolean feature23 = false;
	public boolean feature31 = false;
	public boolean feature32 = false;
	public boolean feature33 = false;
	public boolean playsound = false;
	public boolean playsoundinvasion = false;
	//Featurecheck
	public void check(BriviriaRoll roll1, BriviriaRoll roll2, BriviriaRoll roll3){
		// Runs only in Featurecheck, the state BriviriaMystery.check moves to when no mystery
		// pays.
		if(Slotmachine.state == Slotmachine.State.Featurecheck){
			//feature
			if(roll1.rollrandom == 4 && feature31 == false){
				feature31 = true;
				playsound = true;
			}
			if(roll1.rollrandom == 5 && feature21 == false){
				feature21 = true;
				playsound = true;
			}
			if(roll1.rollrandom == 6 && feature11 == false){
				feature11 = true;
				playsound = true;
			}
			if(roll2.rollrandom == 7 && feature32 == false){
				feature32 = true;
				playsound = true;
			}
			if(roll2.rollrandom == 8 && feature22 == false){
				feature22 = true;
				playsound = true;
			}
			if(roll2.rollrandom == 9 && feature12 == false){
				feature12 = true;
				playsound = true;
			}
			if(roll3.rollrandom == 4 && feature33 == false){
				feature33 = true;
				playsound = true;
			}
			if(roll3.rollrandom == 5 && feature23 == false){
				feature23 = true;
				playsound = true;
			}
			if(roll3.rollrandom == 6 && feature13 == false){
				feature13 = true;
				playsound = true;
			}
			// Lighting all nine needs at least three calls. The animation positions are written
			// and their done flags cleared before the state becomes Feature.
			if(feature11 == true && feature12 == true && feature13 == true 
			&& feature21 == true && feature22 == true && feature23 == true 
			&& feature31 == true && feature32 == true && feature33 == true){
				Slotmachine.anim1x = 286; Slotmachine.anim1y = 125; Slotmachine.anim1done = false;feature11 = true;
				Slotmachine.anim2x = 374; Slotmachine.anim2y = 95; Slotmachine.anim2done = false;feature12 = true;
				Slotmachine.anim3x = 460; Slotmachine.anim3y = 125; Slotmachine.anim3done = false;feature13 = true;
				Slotmachine.anim4x = 286; Slotmachine.anim4y = 175; Slotmachine.anim4done = false;feature21 = true;
				Slotmachine.anim5x = 374; Slotmachine.anim5y = 145; Slotmachine.anim5done = false;feature22 = true;
				Slotmachine.anim6x = 460; Slotmachine.anim6y = 175; Slotmachine.anim6done = false;feature23 = true;
				Slotmachine.anim7x = 286; Slotmachine.anim7y = 225; Slotmachine.anim7done = false;feature31 = true;
				Slotmachine.anim8x = 374; Slotmachine.anim8y = 195; Slotmachine.anim8done = false;feature32 = true;
				Slotmachine.anim9x = 460; Slotmachine.anim9y = 225; Slotmachine.anim9done = false;feature33 = true;
				Slotmachine.state = Slotmachine.State.Feature;
				playsoundinvasion = true;
			} else {
				Slotmachine.state = Slotmachine.State.Holdcheck;
			}
		}
		if(Slotmachine.state == Slotmachine.State.Feature){
		}
	}
	public void reset(){
		// Holded makes the next BriviriaHoldrolls.check outside Readynohold release all three
		// reels and return the machine to Ready.
		Slotmachine.holdrolls.state = BriviriaHoldrolls.State.Holded;
		feature11 = false;
		feature12 = false;
		feature13 = false;
		feature21 = false;
		feature22 = false;
		feature23 = false;
		feature31 = false;
		feature32 = false;
		feature33 = false;
		playsound = false;
		playsoundinvasion = false;
		Slotmachine.anim1x = 0; Slotmachine.anim1y = 0;
		Slotmachine.anim2x = 0; Slotmachine.anim2y = 500;
		Slotmachine.anim3x = 0; Slotmachine.anim3y = 900;
		Slotmachine.anim4x = 0; Slotmachine.anim4y = 0;
		Slotmachine.anim5x = 0; Slotmachine.anim5y = 500;
		Slotmachine.anim6x = 0; Slotmachine.anim6y = 900;
		Slotmachine.anim7x = 0; Slotmachine.anim7y = 0;
		Slotmachine.anim8x = 0; Slotmachine.anim8y = 500;
		Slotmachine.anim9x = 0; Slotmachine.anim9y = 900;
	}
	//Manage jackpotstates
	public void Feature4(){
		// While the state is Feature4, each call climbs one rung, because each rung sets
		// Readynohold and the next test needs Feature4. Trace: call one goes Ready to Jackpot1,
		// call two Jackpot1 to Jackpot2, and call three Jackpot2 to Jackpot. The last test does
		// not check the machine state, so call three also pays 200 and resets the ladder.
		if(jackpotstate == Jackpotstate.Ready && Slotmachine.state==Slotmachine.State.Feature4){
			jackpotstate = Jackpotstate.Jackpot1;
			Settings.jpr = false;
			Settings.jp1 = true;
			Settings.jp2 = false;
			Slotmachine.state=Slotmachine.State.Readynohold;
		}
		if(jackpotstate == Jackpotstate.Jackpot1 && Slotmachine.state==Slotmachine.State.Feature4){
			jackpotstate = Jackpotstate.Jackpot2;
			Settings.jpr = false;
			Settings.jp1 = false;
			Settings.jp2 = true;
			Slotmachine.state=Slotmachine.State.Readynohold;
		}
		if(jackpotstate == Jackpotstate.Jackpot2 && Slotmachine.state==Slotmachine.State.Feature4){
			jackpotstate = Jackpotstate.Jackpot;
			Slotmachine.state=Slotmachine.State.Readynohold;
		}
		if(jackpotstate == Jackpotstate.Jackpot){
			Slotmachine.winpoints = 200;	
			Slotmachine.state = Slotmachine.State.Win;
			jackpotstate = Jackpotstate.Ready;
			Settings.jpr = true;
			Settings.jp1 = false;
			Settings.jp2 = false;
		}
	}
	public void RndFeatureGameSelect(){
        // nextInt(5) yields 0 to 4 with equal chance, and one branch sets the matching Feature
        // state and Settings flag. This method does not clear the fg flags.
        final int fgint = new Random().nextInt(5);
        if(fgint == 0){
        	Slotmachine.state = Slotmachine.State.Feature0;
    		Settings.fg0 = true;
        }
        if(fgint == 1){
        	Slotmachine.state = Slotmachine.State.Feature1;
    		Settings.fg1 = true;
        }
        if(fgint == 2){
        	Slotmachine.state = Slotmachine.State.Feature2;
    		Settings.fg2 = true;
        }
        if(fgint == 3){
        	Slotmachine.state = Slotmachine.State.Feature3;
    		Settings.fg3 = true;
        }
        if(fgint == 4){
        	Slotmachine.state = Slotmachine.State.Feature4;
    		Settings.fg4 = true;
        }
	}		
}
