/*
 * Holds each reel's strip as a list of symbol names indexed by stop position 1 to 24. For any reel
 * 1 position, it also finds a position on reels 2 and 3 showing the same symbol. The three
 * symbolroll methods build a fresh 25-entry array on every call and leave index 0 null.
 * Spinwinrol2 and Spinwinrol3 together turn a reel 1 position into a three-of-a-kind set of stops.
 */
package nl.briviria.slotmachinealieninvasion;

public class BriviriaSymbols {

	/**
	 * Index 0 returns null, and any item below 0 or above 24 throws
	 * ArrayIndexOutOfBoundsException; BriviriaRoll.Random only produces 1 to 24.
	 */
	public String symbolroll1(int item) {
		String Rol1[];
	    Rol1 = new String[25];
	    // Several symbols repeat on the strip, e.g. druif at 8, 11 and 17, so a symbol can have
	    // more than one stop.
	    Rol1[1]="jackpot";
	    Rol1[2]="pruim";
	    Rol1[3]="mystery";
	    Rol1[4]="bar";
	    Rol1[5]="feature";
	    Rol1[6]="meloen";
	    Rol1[7]="appel";
	    Rol1[8]="druif";
	    Rol1[9]="sinas";
	    Rol1[10]="klaver";
	    Rol1[11]="druif";
	    Rol1[12]="meloen";
	    Rol1[13]="sinas";
	    Rol1[14]="pruim";
	    Rol1[15]="peer";
	    Rol1[16]="kers";
	    Rol1[17]="druif";
	    Rol1[18]="sinas";
	    Rol1[19]="bel";
	    Rol1[20]="kers";
	    Rol1[21]="pruim";
	    Rol1[22]="kers";
	    Rol1[23]="sinas";
	    Rol1[24]="citroen";
	    
		return Rol1[item];
	}

	/**
	 * Same contract as symbolroll1, with reel 2's ordering; only position 12 shows jackpot.
	 */
	public String symbolroll2(int item) {
	    String Rol2[];
	    Rol2 = new String[25];
	    Rol2[1]="kers";
	    Rol2[2]="bel";
	    Rol2[3]="druif";
	    Rol2[4]="pruim";
	    Rol2[5]="klaver";
	    Rol2[6]="meloen";
	    Rol2[7]="appel";
	    Rol2[8]="feature";
	    Rol2[9]="klaver";
	    Rol2[10]="bel";
	    Rol2[11]="appel";
	    Rol2[12]="jackpot";
	    Rol2[13]="kers";
	    Rol2[14]="peer";
	    Rol2[15]="appel";
	    Rol2[16]="druif";
	    Rol2[17]="klaver";
	    Rol2[18]="mystery";
	    Rol2[19]="appel";
	    Rol2[20]="citroen";
	    Rol2[21]="kers";
	    Rol2[22]="sinas";
	    Rol2[23]="citroen";
	    Rol2[24]="bar";
	    
		return Rol2[item];
	}

	/**
	 * Same contract for reel 3, where jackpot sits only at position 20.
	 */
	public String symbolroll3(int item) {
	    String Rol3[];
	    Rol3 = new String[25];
	    Rol3[1]="klaver";
	    Rol3[2]="citroen";
	    Rol3[3]="pruim";
	    Rol3[4]="klaver";
	    Rol3[5]="feature";
	    Rol3[6]="bar";
	    Rol3[7]="meloen";
	    Rol3[8]="kers";
	    Rol3[9]="bel";
	    Rol3[10]="kers";
	    Rol3[11]="sinas";
	    Rol3[12]="klaver";
	    Rol3[13]="citroen";
	    Rol3[14]="sinas";
	    Rol3[15]="peer";
	    Rol3[16]="mystery";
	    Rol3[17]="kers";
	    Rol3[18]="druif";
	    Rol3[19]="kers";
	    Rol3[20]="jackpot";
	    Rol3[21]="kers";
	    Rol3[22]="sinas";
	    Rol3[23]="citroen";
	    Rol3[24]="appel";
	    
		return Rol3[item];
	}
	
	// position on roll 2 showing the same symbol as the given position on roll 1
	public int Spinwinrol2(int itemrol1) {
	    // Stays 0 for any input outside 1 to 24, and symbolroll2(0) then returns null.
	    int itemrol2 = 0;
	
		// Each case names the reel 1 symbol. Equal symbols on reel 1 share one reel 2 stop: for
		// example, the sinas positions 9, 13, 18 and 23 all map to 22.
		switch(itemrol1){
	
		case 1: //jackpot
	    itemrol2 = 12;
		break; 
		case 2: //pruim
		itemrol2 = 4;
		break;
		case 3: //mystery
		itemrol2 = 18;
		break;
		case 4: //bar
		itemrol2 = 24;
		break;
		case 5: //feature
		itemrol2 = 8;
		break;
		case 6: //meloen
		itemrol2 = 6;
		break;	
		case 7: //appel
		itemrol2 = 7;
		break;
		case 8: //druif
		itemrol2 = 3;
		break;
		case 9: //sinas
		itemrol2 = 22;
		break;
		case 10: //klaver
		itemrol2 = 5;
		break;	
		case 11: //druif
		itemrol2 = 16;
		break;
		case 12: //meloen
		itemrol2 = 6;
		break;
		case 13: //sinas
		itemrol2 = 22;
		break;
		case 14: //pruim
		itemrol2 = 4;
		break;	
		case 15: //peer
		itemrol2 = 14;
		break;
		case 16: //kers
		itemrol2 = 1;
		break;
		case 17: //druif
		itemrol2 = 3;
		break;
		case 18: //sinas
		itemrol2 = 22;
		break;	
		case 19: //bel
		itemrol2 = 10;
		break;
		case 20: //kers
		itemrol2 = 13;
		break;
		case 21: //pruim
		itemrol2 = 4;
		break;
		case 22: //kers
		itemrol2 = 21;
		break;
		case 23: //sinas
		itemrol2 = 22;
		break;
		case 24: //citroen
		itemrol2 = 23;
		break;
	 	}	 

		
		return itemrol2;
    }
	
	// position on roll 3 showing the same symbol as the given position on roll 1
	public int Spinwinrol3(int itemrol1) {
	    // Also stays 0 outside 1 to 24.
	    int itemrol3 = 0;
	
		// Example: reel 1 position 16 (kers) maps to 1 on reel 2 and to 8 here, and symbolroll2(1)
		// and symbolroll3(8) both return kers.
		switch(itemrol1){
	
		case 1: //jackpot
	    itemrol3 = 20;
		break; 
		case 2: //pruim
		itemrol3 = 3;
		break;
		case 3: //mystery
		itemrol3 = 16;
		break;
		case 4: //bar
		itemrol3 = 6;
		break;
		case 5: //feature
		itemrol3 = 5;
		break;
		case 6: //meloen
		itemrol3 = 7;
		break;	
		case 7: //appel
		itemrol3 = 24;
		break;
		case 8: //druif
		itemrol3 = 18;
		break;
		case 9: //sinas
		itemrol3 = 11;
		break;
		case 10: //klaver
		itemrol3 = 1;
		break;	
		case 11: //druif
		itemrol3 = 18;
		break;
		case 12: //meloen
		itemrol3 = 7;
		break;
		case 13: //sinas
		itemrol3 = 11;
		break;
		case 14: //pruim
		itemrol3 = 3;
		break;	
		case 15: //peer
		itemrol3 = 15;
		break;
		case 16: //kers
		itemrol3 = 8;
		break;
		case 17: //druif
		itemrol3 = 18;
		break;
		case 18: //sinas
		itemrol3 = 11;
		break;	
		case 19: //bel
		itemrol3 = 9;
		break;
		case 20: //kers
		itemrol3 = 17;
		break;
		case 21: //pruim
		itemrol3 = 3;
		break;
		case 22: //kers
		itemrol3 = 21;
		break;
		case 23: //sinas
		itemrol3 = 11;
		break;
		case 24: //citroen
		itemrol3 = 2;
		break;
    	}	 

		
		// Pairing this result with Spinwinrol2 for the same argument always lands three equal
		// symbols.
		return itemrol3;
    }

	
	
}
