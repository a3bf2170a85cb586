package nl.briviria.slotmachinealieninvasion;

/**
 * Fixed reel strips indexed 1 to 24. The tables are rebuilt on every lookup.
 */
public class BriviriaSymbols {

	public String symbolroll1(int item) {
		String Rol1[];
	    // Size 25 lets items 1 to 24 index directly. Index 0 stays null, and 25 or more throws
	    // ArrayIndexOutOfBoundsException.
	    Rol1 = new String[25];
	    Rol1[1]=new String("jackpot");
	    Rol1[2]=new String("pruim");
	    Rol1[3]=new String("mystery");
	    Rol1[4]=new String("bar");
	    Rol1[5]=new String("feature");
	    Rol1[6]=new String("meloen");
	    Rol1[7]=new String("appel");
	    Rol1[8]=new String("druif");
	    Rol1[9]=new String("sinas");
	    Rol1[10]=new String("klaver");
	    Rol1[11]=new String("druif");
	    Rol1[12]=new String("meloen");
	    Rol1[13]=new String("sinas");
	    Rol1[14]=new String("pruim");
	    Rol1[15]=new String("peer");
	    Rol1[16]=new String("kers");
	    Rol1[17]=new String("druif");
	    Rol1[18]=new String("sinas");
	    Rol1[19]=new String("bel");
	    Rol1[20]=new String("kers");
	    Rol1[21]=new String("pruim");
	    Rol1[22]=new String("kers");
	    Rol1[23]=new String("sinas");
	    Rol1[24]=new String("citroen");
	    
		return Rol1[item];
	}

	public String symbolroll2(int item) {
	    String Rol2[];
	    Rol2 = new String[25];
	    Rol2[1]=new String("kers");
	    Rol2[2]=new String("bel");
	    Rol2[3]=new String("druif");
	    Rol2[4]=new String("pruim");
	    Rol2[5]=new String("klaver");
	    Rol2[6]=new String("meloen");
	    Rol2[7]=new String("appel");
	    Rol2[8]=new String("feature");
	    Rol2[9]=new String("klaver");
	    Rol2[10]=new String("bel");
	    Rol2[11]=new String("appel");
	    Rol2[12]=new String("jackpot");
	    Rol2[13]=new String("kers");
	    Rol2[14]=new String("peer");
	    Rol2[15]=new String("appel");
	    Rol2[16]=new String("druif");
	    Rol2[17]=new String("klaver");
	    Rol2[18]=new String("mystery");
	    Rol2[19]=new String("appel");
	    Rol2[20]=new String("citroen");
	    Rol2[21]=new String("kers");
	    Rol2[22]=new String("sinas");
	    Rol2[23]=new String("citroen");
	    Rol2[24]=new String("bar");
	    
		return Rol2[item];
	}

	public String symbolroll3(int item) {
	    String Rol3[];
	    Rol3 = new String[25];
	    Rol3[1]=new String("klaver");
	    Rol3[2]=new String("citroen");
	    Rol3[3]=new String("pruim");
	    Rol3[4]=new String("klaver");
	    Rol3[5]=new String("feature");
	    Rol3[6]=new String("bar");
	    Rol3[7]=new String("meloen");
	    Rol3[8]=new String("kers");
	    Rol3[9]=new String("bel");
	    Rol3[10]=new String("kers");
	    Rol3[11]=new String("sinas");
	    Rol3[12]=new String("klaver");
	    Rol3[13]=new String("citroen");
	    Rol3[14]=new String("sinas");
	    Rol3[15]=new String("peer");
	    Rol3[16]=new String("mystery");
	    Rol3[17]=new String("kers");
	    Rol3[18]=new String("druif");
	    Rol3[19]=new String("kers");
	    Rol3[20]=new String("jackpot");
	    Rol3[21]=new String("kers");
	    Rol3[22]=new String("sinas");
	    Rol3[23]=new String("citroen");
	    Rol3[24]=new String("appel");
	    
		return Rol3[item];
	}
	
	// position on roll 2 showing the same symbol as the given position on roll 1
	public int Spinwinrol2(int itemrol1) {
	    // Items outside 1 to 24 fall through and return 0, which no strip fills.
	    int itemrol2 = 0;
	
		// A symbol that occurs more than once on a reel always maps to a single roll 2 position.
		// For example, pruim at 2, 14 and 21 all give 4.
		switch(itemrol1){
	
		// 01 to 07 are octal literals equal to 1 to 7. 08 and 09 would not compile, so 8 onward is
		// written plainly.
		case 01: //jackpot
	    // Each target must hold the same symbol as the roll 1 item, here Rol2[12] jackpot.
	    // Changing a strip means updating these cases too.
	    itemrol2 = 12;
		break; 
		case 02: //pruim
		itemrol2 = 4;
		break;
		case 03: //mystery
		itemrol2 = 18;
		break;
		case 04: //bar
		itemrol2 = 24;
		break;
		case 05: //feature
		itemrol2 = 8;
		break;
		case 06: //meloen
		itemrol2 = 6;
		break;	
		case 07: //appel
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
	    // Items outside 1 to 24 fall through and return 0, which no strip fills.
	    int itemrol3 = 0;
	
		// Repeated symbols share one roll 3 position. For example, druif at 8, 11 and 17 all give
		// 18.
		switch(itemrol1){
	
		case 01: //jackpot
	    // Must match the roll 1 symbol: Rol3[20] and Rol1[1] are both jackpot.
	    itemrol3 = 20;
		break; 
		case 02: //pruim
		itemrol3 = 3;
		break;
		case 03: //mystery
		itemrol3 = 16;
		break;
		case 04: //bar
		itemrol3 = 6;
		break;
		case 05: //feature
		itemrol3 = 5;
		break;
		case 06: //meloen
		itemrol3 = 7;
		break;	
		case 07: //appel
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

		
		return itemrol3;
    }

	
	
}
