/*
 * Scores a finished spin by writing into Slotmachine's static fields, which act as shared game
 * state. check does nothing unless Slotmachine.state is Pricecheck. It copies each reel's
 * rollrandom into rol1number to rol3number and looks the positions up through Slotmachine.symbols.
 * It sets winpoints from a pair table when reels 1 and 2 match, and overrides it from a triple
 * table when reel 3 matches too. It then moves the state to Win or Mysterycheck, so a repeat call
 * is ignored until Pricecheck is set again.
 */
package nl.briviria.slotmachinealieninvasion;

public class BriviriaPrice {
	
	/**
	 * Raised when check moves to Win; nothing in this class clears it.
	 */
	public boolean playsound=false;

	public void check (BriviriaRoll roll1, BriviriaRoll roll2, BriviriaRoll roll3) {
		if (Slotmachine.state == Slotmachine.State.Pricecheck){
			Slotmachine.rol1number= roll1.rollrandom;
			Slotmachine.rol2number= roll2.rollrandom;
			Slotmachine.rol3number= roll3.rollrandom;
	        // Reels 1 and 2 must match for any payout. The pair table has no mystery or feature
	        // entry, so those pairs leave winpoints as it was.
	        if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals(Slotmachine.symbols.symbolroll2(roll2.rollrandom))){
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("kers")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("appel")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("pruim")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("druif")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("meloen")) {Slotmachine.winpoints=4;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("bel")) {Slotmachine.winpoints=4;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("klaver")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("sinas")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("citroen")) {Slotmachine.winpoints=2;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("peer")) {Slotmachine.winpoints=8;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("bar")) {Slotmachine.winpoints=8;}
	         	if (Slotmachine.symbols.symbolroll1(roll1.rollrandom).contentEquals("jackpot")) {Slotmachine.winpoints=16;}
	         	
	         	//rol2 en rol3
		        if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals(Slotmachine.symbols.symbolroll3(roll3.rollrandom))) {
		        	// This is three of a kind, and each match here overwrites the pair value.
		        	// Example: positions 16, 1 and 17 all show kers, giving 2 above and then 4
		        	// here.
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("kers")) {Slotmachine.winpoints=4;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("appel")) {Slotmachine.winpoints=16;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("pruim")) {Slotmachine.winpoints=16;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("druif")) {Slotmachine.winpoints=16;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("klaver")) {Slotmachine.winpoints=8;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("sinas")) {Slotmachine.winpoints=8;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("citroen")) {Slotmachine.winpoints=16;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("meloen")) {Slotmachine.winpoints=40;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("bel")) {Slotmachine.winpoints=40;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("peer")) {Slotmachine.winpoints=100;}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("bar")) {Slotmachine.winpoints=100;}
		        	// Feature and jackpot triples pay 200. The first time only, they also set
		        	// their Settings flag and raise the achievement animation and sound flags.
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("feature")) {Slotmachine.winpoints=200;
		        		if (!Settings.achiev6) {Settings.achiev6=true; Slotmachine.achievanim=true; Slotmachine.achievsound=true;}}
		        	if (Slotmachine.symbols.symbolroll2(roll2.rollrandom).contentEquals("jackpot")) {Slotmachine.winpoints=200;
		        		if (!Settings.achiev5) {Settings.achiev5=true; Slotmachine.achievanim=true; Slotmachine.achievsound=true;}}
		        }	         	
	        // Zero winpoints continues to Mysterycheck, the same as when reels 1 and 2 do not
	        // match.
	        if (Slotmachine.winpoints> 0) {
	        	Slotmachine.state=Slotmachine.State.Win;
	        	playsound = true;
	        } else {Slotmachine.state=Slotmachine.State.Mysterycheck;}
	        } else {Slotmachine.state=Slotmachine.State.Mysterycheck;}
		}
	}
}
