/*
 * Tests the machine's rules without an activity. A Slotmachine is built directly and driven either
 * by update in steps of 20 ms, or by forcing the static state and reel items and calling one
 * checker such as price, mystery, feature or holdrolls. Much of the state sits in static fields of
 * Slotmachine and Settings, so setUp clears achievements, feature-game flags, the win and
 * animation values and puts the machine back to Ready. Where the outcome is random, tests accept
 * every allowed result or repeat the draw.
 */
package nl.briviria.slotmachinealieninvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The machine's rules, driven through Slotmachine as GameScreen drives it, frame by frame. */
public class SlotmachineTest {
    /**
     * The amounts a mystery combination or the Feature2 game may pay; either draw is random, so
     * tests accept any of these.
     */
    static final List<Integer> MYSTERY_WINS = Arrays.asList(4, 8, 16, 32, 64, 100, 200);

    Slotmachine machine;

    @Before
    public void setUp() {
        // Sound is off, so no sound is played while the rules run.
        Settings.soundEnabled = false;
        Settings.achiev1 = Settings.achiev2 = Settings.achiev3 = Settings.achiev4 = false;
        Settings.achiev5 = Settings.achiev6 = Settings.achiev7 = false;
        Settings.fg0 = Settings.fg1 = Settings.fg2 = Settings.fg3 = Settings.fg4 = false;
        machine = new Slotmachine();
        Slotmachine.state = Slotmachine.State.Ready;
        Slotmachine.holdstate = Slotmachine.Holdstate.Ready;
        Slotmachine.winpoints = 0;
        Slotmachine.achievanim = false;
        // The animation sizes are static too and would otherwise carry over from earlier tests.
        Slotmachine.animwinw = Slotmachine.animwinh = 0;
        Slotmachine.animlosew = Slotmachine.animloseh = 0;
    }

    /** Frames of 20 ms until the machine leaves the given state, at most 30 s of game time. */
    void runWhile(Slotmachine.State state) {
        for (int frame = 0; frame < 1500 && Slotmachine.state == state; frame++)
            machine.update(0.02f);
        assertNotEquals("still " + state, state, Slotmachine.state);
    }

    void reels(int item1, int item2, int item3) {
        // Only rollrandom is set; the reels then show a chosen combination without spinning, and
        // the checkers are called with them.
        machine.rol1.rollrandom = item1;
        machine.rol2.rollrandom = item2;
        machine.rol3.rollrandom = item3;
    }

    int priceFor(int item1, int item2, int item3) {
        // The win is cleared and the state forced to Pricecheck first, so the returned amount is
        // what this one check pays.
        Slotmachine.winpoints = 0;
        Slotmachine.state = Slotmachine.State.Pricecheck;
        reels(item1, item2, item3);
        machine.price.check(machine.rol1, machine.rol2, machine.rol3);
        return Slotmachine.winpoints;
    }

    @Test
    public void payTableCountsPairsAndTriplesFromTheLeft() {
        assertEquals(8, priceFor(15, 14, 1)); // peer peer klaver
        // A paying line moves to Win.
        assertEquals(Slotmachine.State.Win, Slotmachine.state);
        assertEquals(100, priceFor(15, 14, 15)); // three peer
        assertEquals(2, priceFor(16, 1, 15)); // kers kers peer

        // Three jackpots pay 200 and also unlock achiev5 with its banner.
        assertEquals(200, priceFor(1, 12, 20)); // three jackpot
        assertTrue(Settings.achiev5);
        assertTrue(Slotmachine.achievanim);

        assertEquals(0, priceFor(15, 1, 8)); // no pair
        // A line that pays nothing moves on to Mysterycheck.
        assertEquals(Slotmachine.State.Mysterycheck, Slotmachine.state);
        assertEquals(0, priceFor(16, 14, 15)); // only reels 2 and 3 match
        assertEquals(Slotmachine.State.Mysterycheck, Slotmachine.state);
        assertEquals(0, priceFor(3, 18, 1)); // a mystery pair pays nothing
        assertEquals(Slotmachine.State.Mysterycheck, Slotmachine.state);
    }

    @Test
    public void spinCostsAPointAndStopsOnItems() {
        machine.Start();
        // Start takes one point from the 50 the machine starts with, before any reel moves.
        assertEquals(49, Slotmachine.points);
        runWhile(Slotmachine.State.Spinning);
        for (BriviriaRoll roll : Arrays.asList(machine.rol1, machine.rol2, machine.rol3)) {
            assertTrue(roll.rollrandom >= 1 && roll.rollrandom <= 24);
            // Each reel stops on an item from 1 to 24 with its position exactly 56 times the item,
            // so item 3 rests at 168.
            assertEquals(roll.rollrandom * 56, roll.rollposition);
        }
    }

    void winBannerRoutes(int win, Slotmachine.State next) {
        Slotmachine.winpoints = win;
        Slotmachine.state = Slotmachine.State.Win;
        // The state is forced to Win with the amount set, then frames run until the banner ends.
        runWhile(Slotmachine.State.Win);
        assertEquals(win + " points", next, Slotmachine.state);
    }

    @Test
    public void winBannerRoutesByAmount() {
        // Up to 100 goes to Gambling, 101 to 199 to Takepoints, and 200 to Jackpot, which passes
        // to Takepoints one frame later.
        winBannerRoutes(100, Slotmachine.State.Gambling);
        winBannerRoutes(101, Slotmachine.State.Takepoints);
        winBannerRoutes(199, Slotmachine.State.Takepoints);
        winBannerRoutes(200, Slotmachine.State.Jackpot);
        machine.update(0.02f);
        assertEquals(Slotmachine.State.Takepoints, Slotmachine.state);
    }

    @Test
    public void collectMovesTheWinTwoPointsATick() {
        Slotmachine.winpoints = 10;
        Slotmachine.state = Slotmachine.State.Gambling;
        machine.Collect();
        assertEquals(Slotmachine.State.Takepoints, Slotmachine.state);
        // One update of 0.06 s moves 2 points, 10 to 8 and 50 to 52; running on moves all 10,
        // leaving 60 points and Readynohold.
        machine.update(0.06f);
        assertEquals(8, Slotmachine.winpoints);
        assertEquals(52, Slotmachine.points);
        runWhile(Slotmachine.State.Takepoints);
        assertEquals(0, Slotmachine.winpoints);
        assertEquals(60, Slotmachine.points);
        assertEquals(Slotmachine.State.Readynohold, Slotmachine.state);
    }

    @Test
    public void gambleDoublesOrLosesAndBigBanksAreTaken() {
        // Twenty rounds of the random gamble; whichever way each goes, 40 must become 80 with Win
        // or 0 with Lose.
        for (int round = 0; round < 20; round++) {
            Slotmachine.winpoints = 40;
            Slotmachine.state = Slotmachine.State.Gambling;
            machine.Start();
            if (Slotmachine.state == Slotmachine.State.Win)
                assertEquals(80, Slotmachine.winpoints);
            else {
                assertEquals(Slotmachine.State.Lose, Slotmachine.state);
                assertEquals(0, Slotmachine.winpoints);
            }
        }
        // At 150, above the 100 that still goes to Gambling from the banner, Start banks the win:
        // Takepoints with 150 unchanged.
        Slotmachine.winpoints = 150;
        Slotmachine.state = Slotmachine.State.Gambling;
        machine.Start();
        assertEquals(Slotmachine.State.Takepoints, Slotmachine.state);
        assertEquals(150, Slotmachine.winpoints);
    }

    @Test
    public void heldReelKeepsItsItemThroughTheNextSpin() {
        // Hold1 on a machine in Ready holds reel 1, and its item and position must survive a whole
        // spin.
        machine.Hold1();
        assertEquals(BriviriaRoll.State.Hold, machine.rol1.state);
        int item = machine.rol1.rollrandom;
        int position = machine.rol1.rollposition;
        machine.Start();
        runWhile(Slotmachine.State.Spinning);
        assertEquals(item, machine.rol1.rollrandom);
        assertEquals(position, machine.rol1.rollposition);
    }

    void holdcheck(int item1, int item2, int item3) {
        // The state is forced to Holdcheck, as after a spin, before holdupdate looks at the three
        // reels.
        Slotmachine.state = Slotmachine.State.Holdcheck;
        reels(item1, item2, item3);
        machine.holdrolls.holdupdate(machine.rol1, machine.rol2, machine.rol3);
    }

    @Test
    public void holdsAreOfferedOnPairsAndNeverTwoRoundsRunning() {
        holdcheck(1, 5, 20); // jackpot on reels 1 and 3
        assertEquals(Slotmachine.State.Ready, Slotmachine.state);
        assertEquals(BriviriaRoll.State.Hold, machine.rol1.state);
        assertEquals(BriviriaRoll.State.Stop, machine.rol2.state);
        assertEquals(BriviriaRoll.State.Hold, machine.rol3.state);

        holdcheck(1, 5, 20); // the next round releases them and offers nothing
        assertEquals(BriviriaRoll.State.Stop, machine.rol1.state);
        assertEquals(BriviriaRoll.State.Stop, machine.rol3.state);
        assertEquals(Slotmachine.Holdstate.Nohold, Slotmachine.holdstate);
        // In a Nohold round Hold1 does nothing.
        machine.Hold1();
        assertEquals(BriviriaRoll.State.Stop, machine.rol1.state);

        holdcheck(3, 18, 1); // the round after that: the mystery range on reels 1 and 2
        assertEquals(Slotmachine.State.Holdcheck, Slotmachine.state);
        // The first call leaves the state at Holdcheck and holds nothing; only the second holds
        // reels 1 and 2.
        holdcheck(3, 18, 1);
        assertEquals(BriviriaRoll.State.Hold, machine.rol1.state);
        assertEquals(BriviriaRoll.State.Hold, machine.rol2.state);
        assertEquals(BriviriaRoll.State.Stop, machine.rol3.state);

        // holdrolls is static, so its state is reset by hand after the rounds above.
        Slotmachine.holdrolls.state = BriviriaHoldrolls.State.Ready;
        holdcheck(15, 2, 8); // nothing to hold
        assertEquals(BriviriaHoldrolls.State.Ready, Slotmachine.holdrolls.state);
        assertEquals(Slotmachine.State.Ready, Slotmachine.state);
    }

    @Test
    public void mysteryCombinationPaysAListedAmount() {
        Slotmachine.state = Slotmachine.State.Mysterycheck;
        reels(3, 18, 16);
        // Reels 3, 18, 16 pay one listed amount; 3, 18, 1, which also pays nothing in the
        // pay-table test, pays nothing here and moves on to Featurecheck.
        machine.mystery.check(machine.rol1, machine.rol2, machine.rol3);
        assertEquals(Slotmachine.State.Win, Slotmachine.state);
        assertTrue(MYSTERY_WINS.contains(Slotmachine.winpoints));

        Slotmachine.state = Slotmachine.State.Mysterycheck;
        reels(3, 18, 1);
        machine.mystery.check(machine.rol1, machine.rol2, machine.rol3);
        assertEquals(Slotmachine.State.Featurecheck, Slotmachine.state);
    }

    void featurecheck(int item1, int item2, int item3) {
        Slotmachine.state = Slotmachine.State.Featurecheck;
        reels(item1, item2, item3);
        machine.feature.check(machine.rol1, machine.rol2, machine.rol3);
    }

    @Test
    public void allNineFeaturesStartTheInvasionAndAFeatureGame() {
        // Each combination lights three feature flags at once and returns to Holdcheck; 4, 7, 4
        // lights feature31 to feature33 but not feature11, and after the third combination the
        // state goes to Feature.
        featurecheck(4, 7, 4);
        assertTrue(machine.feature.feature31 && machine.feature.feature32 && machine.feature.feature33);
        assertFalse(machine.feature.feature11);
        assertEquals(Slotmachine.State.Holdcheck, Slotmachine.state);
        featurecheck(5, 8, 5);
        featurecheck(6, 9, 6);
        assertEquals(Slotmachine.State.Feature, Slotmachine.state);

        // When the invasion ends, feature11 is clear and one feature game is chosen; its offset
        // from Feature0 is 0 or 2 to 5, and an offset of 3, say, must mark fg2 as played.
        runWhile(Slotmachine.State.Feature);
        assertFalse(machine.feature.feature11);
        int game = Slotmachine.state.ordinal() - Slotmachine.State.Feature0.ordinal();
        assertTrue(Slotmachine.state.toString(), game == 0 || game >= 2 && game <= 5);
        boolean[] played = { Settings.fg0, Settings.fg1, Settings.fg2, Settings.fg3, Settings.fg4 };
        assertTrue(played[game == 0 ? 0 : game - 1]);
    }

    void featureGame(Slotmachine.State game) {
        // All five feature animation values are zeroed so no earlier game's animation carries into
        // this one.
        Slotmachine.animf0 = Slotmachine.animf1 = Slotmachine.animf2 = Slotmachine.animf3 = Slotmachine.animf4 = 0;
        Slotmachine.state = game;
        runWhile(game);
    }

    @Test
    public void featureGamesEachGiveTheirResult() {
        // Feature0 runs through Feature0_2 to a Win where all three reels show the same symbol.
        featureGame(Slotmachine.State.Feature0);
        runWhile(Slotmachine.State.Feature0_2);
        assertEquals(Slotmachine.State.Win, Slotmachine.state);
        assertEquals(Slotmachine.symbols.symbolroll1(machine.rol1.rollrandom), Slotmachine.symbols.symbolroll2(machine.rol2.rollrandom));
        assertEquals(Slotmachine.symbols.symbolroll1(machine.rol1.rollrandom), Slotmachine.symbols.symbolroll3(machine.rol3.rollrandom));

        featureGame(Slotmachine.State.Feature1);
        // Feature1 ends with 60 in the pot and goes to Readynohold without a win.
        assertEquals(60, Slotmachine.potpoints);
        assertEquals(Slotmachine.State.Readynohold, Slotmachine.state);

        Slotmachine.winpoints = 0;
        featureGame(Slotmachine.State.Feature2);
        assertEquals(Slotmachine.State.Win, Slotmachine.state);
        assertTrue(MYSTERY_WINS.contains(Slotmachine.winpoints));

        featureGame(Slotmachine.State.Feature3);
        // Feature3 ends with a win of 60, the pot's value after Feature1, the pot back at 40, and
        // the gamble offered.
        assertEquals(60, Slotmachine.winpoints);
        assertEquals(40, Slotmachine.potpoints);
        assertEquals(Slotmachine.State.Gambling, Slotmachine.state);

        featureGame(Slotmachine.State.Feature4);
        // Feature4 moves the jackpot one step per game: Jackpot1, then Jackpot2 with jp2 set, then
        // a 200 win that returns it to Ready with jpr set.
        assertEquals(BriviriaFeature.Jackpotstate.Jackpot1, machine.feature.jackpotstate);
        assertEquals(Slotmachine.State.Readynohold, Slotmachine.state);
        featureGame(Slotmachine.State.Feature4);
        assertEquals(BriviriaFeature.Jackpotstate.Jackpot2, machine.feature.jackpotstate);
        assertTrue(Settings.jp2);
        featureGame(Slotmachine.State.Feature4);
        assertEquals(200, Slotmachine.winpoints);
        assertEquals(Slotmachine.State.Win, Slotmachine.state);
        assertEquals(BriviriaFeature.Jackpotstate.Ready, machine.feature.jackpotstate);
        assertTrue(Settings.jpr);
    }

    @Test
    public void pointThresholdsUnlockTheirAchievementOnce() {
        int[] thresholds = { 1000, 5000, 10000, 50000 };
        for (int points : thresholds) {
            // Reaching each threshold raises the banner once; a second update at the same points
            // must not, because its achievement is already set.
            Slotmachine.points = points;
            Slotmachine.achievanim = false;
            machine.update(0.02f);
            assertTrue(points + " points", Slotmachine.achievanim);
            Slotmachine.achievanim = false;
            machine.update(0.02f);
            assertFalse(points + " points again", Slotmachine.achievanim);
        }
        assertTrue(Settings.achiev4 && Settings.achiev3 && Settings.achiev2 && Settings.achiev1);

        // Having played all five feature games unlocks achiev7 on the next update.
        Settings.fg0 = Settings.fg1 = Settings.fg2 = Settings.fg3 = Settings.fg4 = true;
        machine.update(0.02f);
        assertTrue(Settings.achiev7);
    }

    @Test
    public void noPointsEndsTheGameUnlessThePotIsEmptyToo() {
        Slotmachine.points = 0;
        Slotmachine.potpoints = 10;
        // Zero points with a pot left ends the game; with the pot empty too, the next update
        // restarts at 50 points and 40 in the pot instead.
        machine.update(0.02f);
        assertTrue(machine.gameOver);

        machine.gameOver = false;
        Slotmachine.potpoints = 0;
        machine.update(0.02f);
        assertFalse(machine.gameOver);
        assertEquals(50, Slotmachine.points);
        assertEquals(40, Slotmachine.potpoints);
    }
}
