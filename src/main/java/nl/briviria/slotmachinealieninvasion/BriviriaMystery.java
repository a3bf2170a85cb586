/*
 * Pays a random mystery prize when all three reels stop inside set value ranges, and otherwise
 * passes the machine to Featurecheck.
 */
package nl.briviria.slotmachinealieninvasion;

import java.util.Random;

public class BriviriaMystery {
	//Mystery win
	public int mysterywin(){
		// The 15 entries are equally likely, so 4 and 8 each come up 4 times in 15, 16 three
		// times, and 32, 64, 100 and 200 once each.
		String[] mysbig = {"8", "8", "8", "16", "16", "16", "32", "64", "100", "200", "4", "4", "8", "4", "4"};
		int mysterywin =  Integer.parseInt(mysbig[new Random().nextInt(mysbig.length)]);
		if(Settings.soundEnabled) Assets.mystsnd.play(1);
		return mysterywin;
	}
	//Mysterycheck
	public void check(BriviriaRoll roll1, BriviriaRoll roll2, BriviriaRoll roll3){
		//mysterycheck
		if(Slotmachine.state == Slotmachine.State.Mysterycheck){
			//check for Mystery
			if(roll1.rollrandom>=2&&roll1.rollrandom<=4&&roll2.rollrandom>=17&&roll2.rollrandom<=19){
				if(roll3.rollrandom>=15&&roll3.rollrandom<=17){
					Slotmachine.winpoints = mysterywin();
					Slotmachine.state=Slotmachine.State.Win;
				} else {
					Slotmachine.state = Slotmachine.State.Featurecheck;
				}
			} else {
				Slotmachine.state = Slotmachine.State.Featurecheck;
			}
		}
	}
	
}
