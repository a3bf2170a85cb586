/*
 * Runs a three-reel slot machine as a state machine whose only clock is update(deltaTime), with
 * Start, Collect and Hold1 to Hold3 as player inputs and string getters for display. Start spends
 * a point and sets stopped rolls spinning; update moves to Pricecheck once all three rolls report
 * Stop, and then plays the Win, Lose or FeatureN states as growing animations that route points to
 * gambling, jackpot or a gradual transfer. update adds deltaTime to six accumulators, each drained
 * by a while loop at its own period, so slow frames replay several steps. Most game state is
 * static, so every instance and any class naming Slotmachine reads and writes the same values.
 */
package nl.briviria.slotmachinealieninvasion;

import java.util.Random;

public class Slotmachine {
	/**
	 * Main flow states. Ready and Readynohold accept Start; Win, Lose and Feature0 to Feature4
	 * each grow a counter on the animation timer before moving on; Jackpot lasts one update before
	 * becoming Takepoints.
	 */
	enum State {
		Ready, Readynohold, Spinning, Win, Lose, Gambling, Feature, Feature0, Feature0_2, Feature1, Feature2, Feature3, Feature4, Pricecheck, Mysterycheck, Featurecheck, Holdcheck, Takepoints, Jackpot
	}

	/**
	 * Periods of the six update timers, in the unit of deltaTime: rolls, button blinking,
	 * animations and banner transitions, gamble blinking, roll bounce, and point transfer.
	 */
	static final float TICK_INITIAL = 0.01f;
	static final float TICK_DECREMENT = 0.01f;
	static final float TICK_INITIAL_2 = 0.3f;
	static final float TICK_INITIAL_3 = 0.01f;
	static final float TICK_INITIAL_4 = 0.1f;
	static final float TICK_INITIAL_5 = 0.04f;
	static final float TICK_INITIAL_6 = 0.05f;

	/**
	 * Nohold stops Hold1 to Hold3 and the Ready-state hold blinking; it is set after a win banner,
	 * after a loss, and when takepoints has drained the win.
	 */
	enum Holdstate {
		Ready, Nohold
	}

	static final int WORLD_WIDTH = 10;
	static final int WORLD_HEIGHT = 13;
	static final int SCORE_INCREMENT = 10;

	/**
	 * Static, so it is shared by every instance and is not reset by the constructor.
	 */
	static State state = State.Ready;

	static Holdstate holdstate = Holdstate.Ready;
	public boolean gameOver = false;
	public boolean collecting = false;
	public boolean startblinklighton = false;
	public int rol1position;
	public boolean autoplay = false;
	public boolean autostart = false;
	public int autonumber = 0;

	/**
	 * Set by update the first time an achievement band is reached; the animation timer then slides
	 * the banner toward (152, 165). Nothing in this class clears them.
	 */
	public static boolean achievanim = false;
	public static boolean achievsound = false;

	/**
	 * Raised when the Jackpot state is entered and lowered by Playjackpotsound, so the sound plays
	 * once per jackpot.
	 */
	public static boolean jackpotsound = false;
	/**
	 * Pending win. After the win banner, wins up to 100 go to Gambling, 200 and up to Jackpot, and
	 * 101 to 199 straight to Takepoints.
	 */
	public static int winpoints = 0;
	/**
	 * The constructor overwrites this with 50 and potpoints with 40; update restores the same pair
	 * when both reach zero.
	 */
	public static int points = 100;
	/**
	 * Grows by 20 in Feature1, is paid out as winpoints and reset to 40 in Feature3, and is
	 * clamped to 999 by slotmachinepotpoints.
	 */
	public static int potpoints = 40;
	public int score = 2500;
	public int i = 0;
	public int j = 1;

	public static int rol1number = 24;
	public static int rol2number = 24;
	public static int rol3number = 24;

	public static int animax = 0;
	public static int animay = 0;

	/**
	 * Positions of the nine feature images, stepped by 8 per animation tick toward fixed targets;
	 * each done flag is set only when its x coordinate reaches its target.
	 */
	public static int anim1x = 0;
	public static int anim1y = 0;
	public static boolean anim1done = false;
	public static int anim2x = 0;
	public static int anim2y = 500;
	public static boolean anim2done = false;
	public static int anim3x = 0;
	public static int anim3y = 900;
	public static boolean anim3done = false;
	public static int anim4x = 0;
	public static int anim4y = 0;
	public static boolean anim4done = false;
	public static int anim5x = 0;
	public static int anim5y = 500;
	public static boolean anim5done = false;
	public static int anim6x = 0;
	public static int anim6y = 900;
	public static boolean anim6done = false;
	public static int anim7x = 0;
	public static int anim7y = 0;
	public static boolean anim7done = false;
	public static int anim8x = 0;
	public static int anim8y = 500;
	public static boolean anim8done = false;
	public static int anim9x = 0;
	public static int anim9y = 900;
	public static boolean anim9done = false;

	public static int animwinx = 0;
	public static int animwiny = 0;
	/**
	 * Win banner size. Because the end of the win animation zeroes these, only the first win grows
	 * from 270 by 24; later wins grow from zero.
	 */
	public static int animwinw = 270;
	public static int animwinh = 24;

	public static int animlosex = 0;
	public static int animlosey = 0;
	public static int animlosew = 0;
	public static int animloseh = 0;

	/**
	 * Growth counters for the Feature0 to Feature4 images; each runs to 400 and all are zeroed
	 * while the state is Feature.
	 */
	public static int animf0 = 0;
	public static int animf1 = 0;
	public static int animf2 = 0;
	public static int animf3 = 0;
	public static int animf4 = 0;

	/**
	 * Random value from 1 to 24 chosen when Feature0 ends; the second and third rolls get targets
	 * derived from it through symbols.
	 */
	public static int rol1item = 0;

	// [X] [Y]
	boolean fields[][] = new boolean[WORLD_WIDTH][WORLD_HEIGHT];
	Random random = new Random();

	// Define different ticks for different objects
	static float tick = TICK_INITIAL;
	static float tick_2 = TICK_INITIAL_2;
	static float tick_3 = TICK_INITIAL_3;
	static float tick_4 = TICK_INITIAL_4;
	static float tick_5 = TICK_INITIAL_5;
	static float tick_6 = TICK_INITIAL_6;
	/**
	 * Time carried over toward the next step of each timer; each while loop subtracts whole
	 * periods and keeps the remainder.
	 */
	float tickTime = 0;
	float tickTime_2 = 0;
	float tickTime_3 = 0;
	float tickTime_4 = 0;
	float tickTime_5 = 0;
	float tickTime_6 = 0;

	// All game objects.
	public BriviriaButton startbutton = new BriviriaButton();
	public BriviriaButton collectbutton = new BriviriaButton();
	/**
	 * Static, so they are replaced each time a Slotmachine is constructed, and any earlier
	 * instance then uses the new objects.
	 */
	public static BriviriaButton hold1button;
	public static BriviriaButton hold2button;
	public static BriviriaButton hold3button;
	public BriviriaRoll rol1 = new BriviriaRoll();
	public BriviriaRoll rol2 = new BriviriaRoll();
	public BriviriaRoll rol3 = new BriviriaRoll();
	public BriviriaPrice price = new BriviriaPrice();
	public BriviriaMystery mystery = new BriviriaMystery();
	public BriviriaFeature feature = new BriviriaFeature();
	public BriviriaGamble gamble = new BriviriaGamble();
	public BriviriaCollect collect = new BriviriaCollect();
	public static BriviriaHoldrolls holdrolls;
	public static BriviriaSymbols symbols;

	/**
	 * Recreates the shared hold buttons, hold helper and symbol table and resets the point
	 * counters, because static fields keep values from any earlier game.
	 */
	public Slotmachine() {
		hold1button = new BriviriaButton();
		hold2button = new BriviriaButton();
		hold3button = new BriviriaButton();
		holdrolls = new BriviriaHoldrolls();
		symbols = new BriviriaSymbols();
		points = 50;
		potpoints = 40;
	}

	// Start spinning, or gamble when the machine is gambling.
	public void Start() {

		// If Slotmachinestate = Ready then Start spinning.
		if (state == State.Ready) {

			// Clears the shown feature image so it does not stay up during the new spin.
			if (feature.imagestate != BriviriaFeature.Imagestate.Ready) {
				feature.imagestate = BriviriaFeature.Imagestate.Ready;
			}

			// One point per spin with no balance check here; update sets gameOver once points drop
			// to 0 or below in a ready state.
			points = points - 1;
			state = State.Spinning;
			// Only stopped rolls start spinning, so a roll in Hold state keeps its symbol for this
			// spin.
			if (rol1.state.equals(BriviriaRoll.State.Stop)) {
				rol1.state = BriviriaRoll.State.Spinning;
			}
			if (rol2.state.equals(BriviriaRoll.State.Stop)) {
				rol2.state = BriviriaRoll.State.Spinning;
			}
			if (rol3.state.equals(BriviriaRoll.State.Stop)) {
				rol3.state = BriviriaRoll.State.Spinning;
			}
		}

		// If Slotmachinestate = Readynohold then Start spinning.
		if (state == State.Readynohold) {

			if (feature.imagestate != BriviriaFeature.Imagestate.Ready) {
				feature.imagestate = BriviriaFeature.Imagestate.Ready;
			}

			// Unreachable in the same call as the Ready branch, because that branch has already
			// changed the state to Spinning.
			points = points - 1;
			state = State.Spinning;
			if (rol1.state.equals(BriviriaRoll.State.Stop)) {
				rol1.state = BriviriaRoll.State.Spinning;
			}
			if (rol2.state.equals(BriviriaRoll.State.Stop)) {
				rol2.state = BriviriaRoll.State.Spinning;
			}
			if (rol3.state.equals(BriviriaRoll.State.Stop)) {
				rol3.state = BriviriaRoll.State.Spinning;
			}
		}

		// If Slotmachinestate is Gambling then call Gamble
		if (state == State.Gambling) {
			// Only reached while Gambling; the current win is the stake.
			gamble.gamble(winpoints);
		}
	}

	/**
	 * Cashes out a pending win in any state: for example winpoints 150 goes to Takepoints and 250
	 * to Jackpot. With no win and state Ready, it releases all holds.
	 */
	public void Collect() {
		if (collectbutton.stateisBlinking()) {
			if (Settings.soundEnabled) {
				Assets.collectsnd.play(1);
			}
		}
		if (winpoints > 0) {
			if (winpoints >= 200) {
				state = State.Jackpot;
			} else {
				state = State.Takepoints;
			}
		}
		if (state == State.Ready) {
			holdrolls.reset(rol1, rol2, rol3);
		}
	}

	public void Hold1() {
		if (state == State.Ready) {
			if (holdstate == Holdstate.Ready) {
				// Sound plays only on the first press, while the button is not yet lit; repeated
				// presses still call holdroll.
				if (!hold1button.stateisEnabled()) {
					if (Settings.soundEnabled) {
						Assets.holdsnd.play(1);
					}
				}
				hold1button.Enable();
				holdrolls.holdroll(rol1);
			}
		}
	}

	public void Hold2() {
		if (state == State.Ready) {
			if (holdstate == Holdstate.Ready) {
				if (!hold2button.stateisEnabled()) {
					if (Settings.soundEnabled) {
						Assets.holdsnd.play(1);
					}
				}
				hold2button.Enable();
				holdrolls.holdroll(rol2);
			}
		}
	}

	public void Hold3() {
		if (state == State.Ready) {
			if (holdstate == Holdstate.Ready) {
				if (!hold3button.stateisEnabled()) {
					if (Settings.soundEnabled) {
						Assets.holdsnd.play(1);
					}
				}
				hold3button.Enable();
				holdrolls.holdroll(rol3);
			}
		}
	}

	/**
	 * Text showing the current state, for display or debugging.
	 */
	public String slotmachinestate() {
		return "Slotmachinestate: " + state;
	}

	/**
	 * Plays the jackpot sound at most once per raised flag and always lowers it, so a second call
	 * stays silent.
	 */
	public void Playjackpotsound() {
		if (jackpotsound) {
			if (Settings.soundEnabled) {
				Assets.jackpotsnd.play(1);
			}
		}
		jackpotsound = false;
	}

	/**
	 * Zero-pads values under 100 by a single digit, so 40 shows as "040" and 5 as "05". At 1000 or
	 * more it shows "999" and also clamps potpoints itself, so 1020 becomes 999.
	 */
	public String slotmachinepotpoints() {
		String slotmachinepotpoints = "";
		if (potpoints < 100) {
			slotmachinepotpoints = "0" + potpoints;
		}
		if (potpoints >= 100) {
			slotmachinepotpoints = "" + potpoints;
		}
		if (potpoints >= 1000) {
			slotmachinepotpoints = "999";
			potpoints = 999;
		}
		return slotmachinepotpoints;
	}

	public String slotmachinewinpoints() {
		return "" + winpoints;
	}

	public String slotmachinepoints() {
		return "" + points;
	}

	public String slotmachineholdstate() {
		return "Slotmachineholdstate: " + holdstate;
	}

	public String holdstate() {
		return "Holdstate: " + holdrolls.state;
	}

	public String rollstates() {
		return "Rollstates: " + rol1.state + " : " + rol2.state + " : " + rol3.state;
	}

	public String rollrandomnumbers() {
		return "Rollrandomnumbers: " + rol1.rollrandom + " : " + rol2.rollrandom + " : "
				+ rol3.rollrandom;
	}

	/**
	 * Integer division by 56 gives the index that rollsymbols passes to the symbol lookups.
	 */
	public String rollpositions() {
		return "Rollpositions: " + rol1.rollposition / 56 + " : " + rol2.rollposition / 56 + " : "
				+ rol3.rollposition / 56;
	}

	public String rollsymbols() {
		return "Rollsymbols: " + symbols.symbolroll1(rol1.rollposition / 56) + " : "
				+ symbols.symbolroll2(rol2.rollposition / 56) + " : " + symbols.symbolroll3(rol3.rollposition / 56);
	}

	public void takepoints() {

		// Runs on every transfer step, so gambling and all hold and collect buttons stay off
		// during the whole payout.
		gamble.blinkstate = BriviriaGamble.BlinkState.Alloff;
		gamble.state = BriviriaGamble.State.Off;

		hold1button.Disable();
		hold2button.Disable();
		hold3button.Disable();
		collectbutton.Disable();

		if (winpoints > 0) {
			if (Settings.soundEnabled) {
				Assets.countsnd.play(0.5f);
			}
			// Moves two points per call, or the last one of an odd win. It is called once per 0.05 s
			// tick while in Takepoints, so a 100 point win transfers in 50 ticks, about 2.5 s. Once
			// nothing is left, the next spin is forced to be without hold.
			int step = Math.min(2, winpoints);
			winpoints = winpoints - step;
			points = points + step;
		} else {
			// Reached on the step after the last point moves, which ends the payout and forces the
			// next spin without holds.
			holdstate = Holdstate.Nohold;
			state = State.Readynohold;
		}
	}

	public void update(float deltaTime) {

		// Checked before the game-over test, so a player with no points and an empty pot is
		// refilled to 50 and 40 instead of losing.
		if (points == 0) {
			if (potpoints == 0) {
				points = 50;
				potpoints = 40;
			}
		}

		// Checked only in ready states, so a running spin or payout finishes first. Once set, the
		// rest of update is skipped and nothing here clears it.
		if (state == State.Ready || state == State.Readynohold) {
			if (points <= 0) {
				gameOver = true;
			}
		}

		if (!gameOver) {

			// Reach 1000 points
			if (points >= 1000) {
				if (points < 5000) {
					if (!Settings.achiev4) {
						achievanim = true;
						achievsound = true;
						Settings.achiev4 = true;
					}
				}
			}

			// Reach 5000 points
			if (points >= 5000) {
				if (points < 10000) {
					if (!Settings.achiev3) {
						achievanim = true;
						achievsound = true;
						Settings.achiev3 = true;
					}
				}
			}

			// Reach 10000 points
			if (points >= 10000) {
				if (points < 50000) {
					if (!Settings.achiev2) {
						achievanim = true;
						achievsound = true;
						Settings.achiev2 = true;
					}
				}
			}

			// Reach 50000 points
			if (points >= 50000) {
				if (!Settings.achiev1) {
					achievanim = true;
					achievsound = true;
					Settings.achiev1 = true;
				}
			}

			// Activate all features
			if (Settings.fg0) {
				if (Settings.fg1) {
					if (Settings.fg2) {
						if (Settings.fg3) {
							if (Settings.fg4) {
								if (!Settings.achiev7) {
									achievanim = true;
									achievsound = true;
									Settings.achiev7 = true;
								}
							}
						}
					}
				}
			}

			tickTime += deltaTime;
			tickTime_2 += deltaTime;
			tickTime_3 += deltaTime;
			tickTime_4 += deltaTime;
			tickTime_5 += deltaTime;
			tickTime_6 += deltaTime;

			// Start is blinking if state readynohold
			if (state == State.Readynohold) {
				startbutton.state = BriviriaButton.State.Blinking;
			}

			// Check if holded then set state to Readynohold
			if (state == State.Readynohold) {
				// Assigns state and holdstate the values they already have; the effect is
				// releasing every hold whenever holdrolls reports Holded while in Readynohold.
				if (holdrolls.state == BriviriaHoldrolls.State.Holded) {
					if (holdstate == Holdstate.Nohold) {
						state = State.Readynohold;
						holdrolls.reset(rol1, rol2, rol3);
						holdstate = Holdstate.Nohold;
					}
				}
			}

			// autonumber counts blink ticks of 0.3 while autoplay is on, spins included, and
			// resets only when an auto-start fires. Seven ticks is about 2.1 s, so after a long
			// spin Start can fire in the first ready update.
			if (autoplay) {
				if (state == State.Ready) {
					autostart = true;
				}
				if (state == State.Readynohold) {
					autostart = true;
				}
			}
			if (autostart) {
				if (autonumber >= 7) {
					autostart = false;
					autonumber = 0;
					Start();
				}
			}

			if (state == State.Ready) {

				startbutton.state = BriviriaButton.State.Blinking;
				// Collect is offered only while a roll is held, since in Ready it releases holds.
				if (holdrolls.state == BriviriaHoldrolls.State.Holded) {
					collectbutton.state = BriviriaButton.State.Blinking;
				} else {
					collectbutton.Disable();
				}

				if (holdstate == Holdstate.Ready) {

					// Stopped rolls blink to invite a hold; rolls not in Stop stay lit as held.
					if (rol1.state.equals(BriviriaRoll.State.Stop)) {
						hold1button.state = BriviriaButton.State.Blinking;
					} else {
						hold1button.Enable();
					}

					if (rol2.state.equals(BriviriaRoll.State.Stop)) {
						hold2button.state = BriviriaButton.State.Blinking;
					} else {
						hold2button.Enable();
					}
					if (rol3.state.equals(BriviriaRoll.State.Stop)) {
						hold3button.state = BriviriaButton.State.Blinking;
					} else {
						hold3button.Enable();
					}
				}
			}

			if (state == State.Gambling) {
				// Gambling is offered only for wins of 100 or less; a larger win shows only the
				// blinking collect button.
				if (winpoints > 0) {
					if (winpoints <= 100) {
						gamble.state = BriviriaGamble.State.Blink;
						startbutton.state = BriviriaButton.State.Blinking;
					}
					collectbutton.state = BriviriaButton.State.Blinking;
					hold1button.Disable();
					hold2button.Disable();
					hold3button.Disable();
				}
			}

			if (state == State.Jackpot) {
				jackpotsound = true;
				Playjackpotsound();
				state = State.Takepoints;
			}

			if (state == State.Takepoints) {
				hold1button.Disable();
				hold2button.Disable();
				hold3button.Disable();
			}

			if (state == State.Feature) {
				animf0 = 0;
				animf1 = 0;
				animf2 = 0;
				animf3 = 0;
				animf4 = 0;
			}

			// While spinning, the hold lights mirror which rolls are in Hold; this runs before the
			// checks below, so Pricecheck is already set when they run in the same update.
			if (state == State.Spinning) {
				startbutton.Disable();
				collectbutton.Disable();

				// Check holded and enable or disable hold buttons
				if (rol1.state == BriviriaRoll.State.Hold) {
					hold1button.Enable();
				} else {
					hold1button.Disable();
				}
				if (rol2.state == BriviriaRoll.State.Hold) {
					hold2button.Enable();
				} else {
					hold2button.Disable();
				}
				if (rol3.state == BriviriaRoll.State.Hold) {
					hold3button.Enable();
				} else {
					hold3button.Disable();
				}

				if (rol1.state == BriviriaRoll.State.Stop) {
					if (rol2.state == BriviriaRoll.State.Stop) {
						if (rol3.state == BriviriaRoll.State.Stop) {
							state = State.Pricecheck;
						}
					}
				}
			}

			if (state == State.Feature0_2) {
				if (rol1.state == BriviriaRoll.State.Stop) {
					if (rol2.state == BriviriaRoll.State.Stop) {
						if (rol3.state == BriviriaRoll.State.Stop) {
							state = State.Pricecheck;
						}
					}
				}
			}

			// Called on every update in every state, each receiving all three rolls.
			price.check(rol1, rol2, rol3);
			mystery.check(rol1, rol2, rol3);
			feature.check(rol1, rol2, rol3);
			holdrolls.holdupdate(rol1, rol2, rol3);

			// A slow frame replays several roll steps, for example deltaTime 0.035 runs three
			// steps and keeps 0.005. startspinwin receives the whole frame time on each of those
			// steps, not the period.
			while (tickTime > tick) {
				tickTime -= tick;
				rol1.startspin(rol1number, 2);
				rol2.startspin(rol2number, 5);
				rol3.startspin(rol3number, 8);

				if (state == State.Feature0_2) {
					rol1.startspinwin(deltaTime, 1.5f, rol1item);
					rol2.startspinwin(deltaTime, 1.75f, symbols.Spinwinrol2(rol1item));
					rol3.startspinwin(deltaTime, 2f, symbols.Spinwinrol3(rol1item));
				}

			}

			// Blink every TICK_INITIAL_2
			while (tickTime_2 > tick_2) {
				tickTime_2 -= tick_2;

				if (startbutton.state == BriviriaButton.State.Blinking) {
					startbutton.Blink();

				}

				if (collectbutton.state == BriviriaButton.State.Blinking) {
					// Collect is phase-locked to start only when start is also blinking; hold
					// buttons are always locked to start.
					if (startbutton.state == BriviriaButton.State.Blinking) {
						collectbutton.BlinkSync(startbutton);
					}
					collectbutton.Blink();
				}
				if (hold1button.state == BriviriaButton.State.Blinking) {
					hold1button.BlinkSync(startbutton);
					hold1button.Blink();
				}

				if (hold2button.state == BriviriaButton.State.Blinking) {
					hold2button.BlinkSync(startbutton);
					hold2button.Blink();
				}

				if (hold3button.state == BriviriaButton.State.Blinking) {
					hold3button.BlinkSync(startbutton);
					hold3button.Blink();
				}

				if (autoplay) {
					autonumber++;
				}
			}

			// Runs every 0.01, so a step of 8 moves an image 800 units per second.
			while (tickTime_3 > tick_3) {
				tickTime_3 -= tick_3;

				if (state == State.Feature) {
					// Each image runs its own path: anim1 moves left until x is 20 or less, then
					// down to y 400, then right. Once anim3x reaches 600 the feature is reset and
					// a new feature game is selected.
					if (anim1x > 20 && anim1y < 400) {
						anim1x = anim1x - 8;
					}
					if (anim1x <= 20 && anim1y < 400) {
						anim1y = anim1y + 8;
					}
					if (anim1y >= 400 && anim1x <= 600) {
						anim1x = anim1x + 8;
					}
					if (anim2x > 200 && anim2y < 600) {
						anim2x = anim2x - 8;
					}
					if (anim2x <= 200 && anim2y < 600) {
						anim2y = anim2y + 8;
					}
					if (anim2y >= 600 && anim2x <= 200) {
						anim2x = anim2x - 8;
					}
					if (anim3x > 20 && anim3y < 400) {
						anim3x = anim3x - 8;
					}
					if (anim3x <= 20 && anim3y < 400) {
						anim3y = anim3y + 8;
					}
					if (anim3y >= 400 && anim3x <= 600) {
						anim3x = anim3x + 8;
					}
					if (anim4x > 0 && anim4y < 1400) {
						anim4y = anim4y + 8;
					}
					if (anim5x <= 1600 && anim5y <= 1400) {
						anim5y = anim5y + 8;
					}
					if (anim5y >= 1400 && anim5x <= -60) {
						anim5x = anim5x - 8;
					}
					if (anim6x > 160 && anim6y < 300) {
						anim6x = anim6x - 8;
					}
					if (anim6x <= 160 && anim6y < 300) {
						anim6y = anim6y + 8;
					}
					if (anim6y >= 300 && anim6x <= 600) {
						anim6x = anim6x + 8;
					}
					if (anim7x < 480 && anim7y > 0) {
						anim7x = anim7x + 8;
					}
					if (anim7x >= 480 && anim7y > -40) {
						anim7y = anim7y - 8;
					}
					if (anim8x > 50 && anim8y > -50) {
						anim8x = anim8x - 8;
					}
					if (anim8x <= 50 && anim8y > -50) {
						anim8y = anim8y - 8;
					}
					if (anim9x > 20 && anim9y < 700) {
						anim9x = anim9x - 8;
					}
					if (anim9x <= 20 && anim9y < 700) {
						anim9y = anim9y + 8;
					}
					if (anim9y >= 700 && anim9x <= 600) {
						anim9x = anim9x + 8;
					}

					if (anim3x >= 600) {
						feature.reset();
						feature.RndFeatureGameSelect();
					}
				} else {

					// Move the collected feature images to their positions
					if (feature.feature11) {
						// Steps overshoot once and then snap: from 0, anim1x reaches 288, the next
						// tick sets it to 286 and marks it done.
						if (anim1x < 286) {
							anim1x = anim1x + 8;
						} else {
							anim1x = 286;
							anim1done = true;
						}
						if (anim1y < 65) {
							anim1y = anim1y + 8;
						} else {
							anim1y = 65;
						}
					}
					if (feature.feature12) {
						if (anim2x < 374) {
							anim2x = anim2x + 8;
						} else {
							anim2x = 374;
							anim2done = true;
						}
						if (anim2y > 35) {
							anim2y = anim2y - 8;
						} else {
							anim2y = 35;
						}
					}
					if (feature.feature13) {
						if (anim3x < 460) {
							anim3x = anim3x + 8;
						} else {
							anim3x = 460;
							anim3done = true;
						}
						if (anim3y > 65) {
							anim3y = anim3y - 8;
						} else {
							anim3y = 65;
						}
					}
					if (feature.feature21) {
						if (anim4x < 286) {
							anim4x = anim4x + 8;
						} else {
							anim4x = 286;
							anim4done = true;
						}
						if (anim4y < 130) {
							anim4y = anim4y + 8;
						} else {
							anim4y = 130;
						}
					}
					if (feature.feature22) {
						if (anim5x < 374) {
							anim5x = anim5x + 8;
						} else {
							anim5x = 374;
							anim5done = true;
						}
						if (anim5y > 110) {
							anim5y = anim5y - 8;
						} else {
							anim5y = 110;
						}
					}
					if (feature.feature23) {
						if (anim6x < 460) {
							anim6x = anim6x + 8;
						} else {
							anim6x = 460;
							anim6done = true;
						}
						if (anim6y > 130) {
							anim6y = anim6y - 8;
						} else {
							anim6y = 130;
						}
					}
					if (feature.feature31) {
						if (anim7x < 286) {
							anim7x = anim7x + 8;
						} else {
							anim7x = 286;
							anim7done = true;
						}
						if (anim7y < 185) {
							anim7y = anim7y + 8;
						} else {
							anim7y = 185;
						}
					}
					if (feature.feature32) {
						if (anim8x < 374) {
							anim8x = anim8x + 8;
						} else {
							anim8x = 374;
							anim8done = true;
						}
						if (anim8y > 165) {
							anim8y = anim8y - 8;
						} else {
							anim8y = 165;
						}
					}
					if (feature.feature33) {
						if (anim9x < 460) {
							anim9x = anim9x + 8;
						} else {
							anim9x = 460;
							anim9done = true;
						}
						if (anim9y > 185) {
							anim9y = anim9y - 8;
						} else {
							anim9y = 185;
						}
					}

					// Player has reached one of the achievements
					if (achievanim) {
						if (animax < 152) {
							animax = animax + 8;
						} else {
							animax = 152;
						}
						if (animay < 165) {
							animay = animay + 8;
						} else {
							animay = 165;
						}
					}
				}

				if (state == State.Win) {
					hold1button.Disable();
					hold2button.Disable();
					hold3button.Disable();
					startbutton.Disable();
					collectbutton.Disable();
					holdstate = Holdstate.Nohold;

					// The banner is centred on (270, 425) and grows by 5 by 3 per tick. Starting
					// from zero, the width reaches 400 after 80 ticks, about 0.8 s, which ends it.
					// For example, winpoints 100 goes to Gambling, 150 to Takepoints and 250 to
					// Jackpot.
					if (animwinw < 401) {
						animwinw = animwinw + 5;
					} else {
						animwinw = 400;
					}
					if (animwinh < 79) {
						animwinh = animwinh + 3;
					} else {
						animwinh = 78;
					}
					animwinx = 270 - (animwinw / 2);
					animwiny = 425 - (animwinh / 2);
					if (animwinw >= 400 && animwinh >= 78) {
						animwinx = 0;
						animwiny = 0;
						animwinw = 0;
						animwinh = 0;
						if (winpoints < 101) {
							state = State.Gambling;
						} else if (winpoints >= 200) {
							state = State.Jackpot;
						} else {
							state = State.Takepoints;
						}

					}
				}
				if (state == State.Lose) {
					hold1button.Disable();
					hold2button.Disable();
					hold3button.Disable();
					startbutton.Disable();
					collectbutton.Disable();

					// Same growth as the win banner; at its end the next spin must be played
					// without holds.
					if (animlosew < 401) {
						animlosew = animlosew + 5;
					} else {
						animlosew = 400;
					}
					if (animloseh < 79) {
						animloseh = animloseh + 3;
					} else {
						animloseh = 78;
					}
					animlosex = 270 - (animlosew / 2);
					animlosey = 425 - (animloseh / 2);
					if (animlosew >= 400 && animloseh >= 78) {
						state = State.Readynohold;
						holdstate = Holdstate.Nohold;
						animlosex = 0;
						animlosey = 0;
						animlosew = 0;
						animloseh = 0;
					}
				}
				if (state == State.Feature0) {
					feature.imagestate = BriviriaFeature.Imagestate.Feature0;
					// After 80 ticks the counter reaches 400 and all three rolls switch to
					// Spinningwin. The roll step then steers them toward rol1item and its derived
					// symbols until they stop and Pricecheck follows.
					if (animf0 < 401) {
						animf0 = animf0 + 5;
					} else {
						animf0 = 400;
					}
					if (animf0 >= 400) {
						rol1.state = BriviriaRoll.State.Spinningwin;
						rol2.state = BriviriaRoll.State.Spinningwin;
						rol3.state = BriviriaRoll.State.Spinningwin;
						rol1item = random.nextInt(24) + 1;

						state = State.Feature0_2;
					}
				}
				if (state == State.Feature1) {
					feature.imagestate = BriviriaFeature.Imagestate.Feature1;

					if (animf1 < 401) {
						animf1 = animf1 + 5;
					} else {
						animf1 = 400;
					}
					// Adds to the pot once, because the state leaves Feature1 in the same step.
					if (animf1 >= 400) {
						potpoints = potpoints + 20;
						state = State.Readynohold;
					}
				}
				if (state == State.Feature2) {
					feature.imagestate = BriviriaFeature.Imagestate.Feature2;

					if (animf2 < 401) {
						animf2 = animf2 + 5;
					} else {
						animf2 = 400;
					}
					if (animf2 >= 400) {
						// The mystery amount goes through the normal win banner and size routing.
						winpoints = mystery.mysterywin();
						state = State.Win;
					}
				}
				if (state == State.Feature3) {
					feature.imagestate = BriviriaFeature.Imagestate.Feature3;

					if (animf3 < 401) {
						animf3 = animf3 + 5;
					} else {
						animf3 = 400;
					}
					if (animf3 >= 400) {
						// The whole pot goes straight to Gambling, skipping the win banner and the
						// size routing; update offers the gamble only when it is 100 or less.
						winpoints = potpoints;
						potpoints = 40;
						state = State.Gambling;
					}
				}
				if (state == State.Feature4) {
					feature.imagestate = BriviriaFeature.Imagestate.Feature4;

					if (animf4 < 401) {
						animf4 = animf4 + 5;
					} else {
						animf4 = 400;
					}
					// Calls feature.Feature4 on every animation tick while the counter is at 400
					// and the state is still Feature4.
					if (animf4 >= 400) {
						feature.Feature4();
					}
				}

			}

			// Blinking Gamble button
			while (tickTime_4 > tick_4) {
				// Runs every 0.1.
				tickTime_4 -= tick_4;
				if (gamble.state == BriviriaGamble.State.Blink) {
					gamble.Blink();
				}
			}

			// Bouncing rolls
			while (tickTime_5 > tick_5) {
				// Runs every 0.05 for each roll flagged ready to bounce.
				tickTime_5 -= tick_5;
				if (rol1.readyforbounce) {
					rol1.Bounce();
				}
				if (rol2.readyforbounce) {
					rol2.Bounce();
				}
				if (rol3.readyforbounce) {
					rol3.Bounce();
				}
			}

			// Transfer win points to points
			while (tickTime_6 > tick_6) {
				// Two points per 0.05 s step while in Takepoints, so an update that covers several
				// periods transfers several steps at once.
				tickTime_6 -= tick_6;
				if (state == State.Takepoints) {
					takepoints();
				}
			}
		}
	}
}
