/*
 * In Takepoints, adds the pending win to the score, zeroes it and returns to Ready; the argument
 * comes back unchanged.
 */
package nl.briviria.slotmachinealieninvasion;

public class BriviriaCollect {
	public int collect(int points){
		if(Slotmachine.state == Slotmachine.State.Takepoints){
			Slotmachine.points += Slotmachine.winpoints;
			Slotmachine.winpoints = 0;
			Slotmachine.state = Slotmachine.State.Ready;
		}
		return points;
	}
}
