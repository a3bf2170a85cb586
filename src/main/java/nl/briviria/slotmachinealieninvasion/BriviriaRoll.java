/*
 * Animates one reel as a pixel offset, rollposition, on a strip of 24 symbols 56 pixels apart,
 * advanced one step per call. startspin drives Spin, which scrolls and counts passes until a
 * random stop is drawn. Stop then scrolls until that symbol lines up, after which the reel is
 * marked ready for Bounce. startspinwin follows the same path, timed by elapsed time, toward a
 * stop given by the caller.
 */
package nl.briviria.slotmachinealieninvasion;

import java.util.Random;

public class BriviriaRoll {
    public int rollrandom;
    Random random;
   
    
    static final float TICK_INITIAL = 2f;
    /**
     * Static, so all reels share one interval; it starts at 2 and becomes spinTime once
     * Stoppingwin's loop runs.
     */
    static float tick = TICK_INITIAL;    
    float tickTime = 0;
	
    public int rollposition;
    public int counter;
    public int passcounter;
    public int rollpass;
    public int roll_y;
    public int roll_x;
    public int imagetype;

    public boolean readyforbounce;
    public int bouncecounter;
    public boolean playsound;
    
    public BriviriaRoll() {
    	// Item 24 matches rollposition 1344 = 24*56, so the reel starts aligned.
    	rollrandom=24;
    	random = new Random();
    	state= State.Stop;
        rollposition = 1344;
    	this.roll_y=82;
    	this.roll_x= 168;
    }
	
    enum State {
       Stopping,
       Stoppingwin,
       Stop,
       StopBounce,
       Spinning,
       Spinningwin,
       Hold
     }

     State state = State.Stop;

    public void startspin(int position, int passes) {
        if(state==State.Spinning){
        	Spin(position, passes);
        } 
        if(state==State.Stopping) {
        	Stop(rollrandom);
        }
        if(state==State.StopBounce) {
        	readyforbounce = true;
        }
    }

    public void startspinwin(float deltaTime, float spinTime, int rollstop) {
        if(state==State.Spinningwin){
        	Spinwin(deltaTime, spinTime);
        } 
        if(state==State.Stoppingwin) {
        	Stopwin(rollstop);
          rollrandom=rollstop;
        }
        if(state==State.StopBounce) {
        	readyforbounce = true;
        }
    }
    
    /**
     * counter wraps at 24, and each time it equals position a pass counts. Example: position 5
     * with passes 3 draws the stop on the 53rd call, since counter is 5 at calls 5, 29 and 53. A
     * position outside 1 to 24 never stops.
     */
    public void Stopping(int position, int passes){
    	if(state==State.Spinning) {
    		counter++;
    		if (counter==position) {
    			passcounter++;
    			if((passcounter==passes) && (state == State.Spinning)) {
    			Random();
    			state=State.Stopping;
    			passcounter=0;
    			}}
    		if (counter==24) {counter=0;}
    	}	
    }
    
    /**
     * The test uses the old tick before spinTime replaces it. Example: tick 2, tickTime 2.1 and
     * spinTime 1 leave tickTime 0.1 and state Stoppingwin.
     */
    public void Stoppingwin(float deltaTime, float spinTime){
        while (tickTime > tick) {
           tick=spinTime;
            tickTime -= tick;
            if(state==State.Spinningwin) {
        	 state=State.Stoppingwin;
            }
        }
    }
        
    public int Random() {
    	// Gives 1 to 24, the index range of BriviriaSymbols.
    	rollrandom=random.nextInt(24) + 1;
    	return rollrandom;
	}    
    
    public void Spin(int position, int passes) {
    	state=State.Spinning;
        if(state==State.Spinning) {
            rolldown();
        	Stopping(position, passes);
        }   
    }
    
    public void Spinwin(float deltaTime, float spinTime) {
    	tickTime+=deltaTime;
        state=State.Spinningwin;
        if(state==State.Spinningwin) {
            rolldown();
            Stoppingwin(deltaTime, spinTime);
        }   
    }
    
    public void Stop(int item) {

        state=State.Stopping;
        if (state==State.Stopping) {
        	
        	// item*56 is where item lines up; steps of 28 reach every value from 56 to 1344.
        	if (rollposition==item*56){
        		state=State.StopBounce;
        	    playsound = true;
        	}else{
        		rolldown();}      	
        }    	
    }

    public void Stopwin(int item) {

        state=State.Stoppingwin;
        if (state==State.Stoppingwin) {
        	if (rollposition==item*56){
        		state=State.StopBounce;
        	    playsound = true;
        	}else{
        		rolldown();}      	
        }    	
    }
    
    public int rolldown() {
    		// wrap around to the end of the reel strip
    		if (rollposition==56){
    			// Example: after 56 comes 1400-28 = 1372.
    			rollposition=1400;}
    		rollposition-=28;

		return rollposition;   	
    }
    
    public boolean stateisSpinning() {
    	return state == State.Spinning;
    }
    public boolean stateisStop() {
    	return state == State.Stop;
    }
    
    /**
     * The offsets +8, +8, -16, +4, -8, +4 sum to zero, so the reel ends on its stop and stays on
     * the 28-step grid that Stop and rolldown rely on.
     */
    public void Bounce() {
    	if (readyforbounce){
    	if (bouncecounter<=1) {rollposition+=8;bouncecounter++;}
    	else if (bouncecounter==2) {rollposition-=16;bouncecounter++;}
    	else if (bouncecounter==3) {rollposition+=4;bouncecounter++;}
    	else if (bouncecounter==4) {rollposition-=8;bouncecounter++;}
    	else if (bouncecounter==5) {rollposition+=4;bouncecounter++;
    		readyforbounce = false; state=State.Stop;bouncecounter=0;
    		}
    	}
    }

}
