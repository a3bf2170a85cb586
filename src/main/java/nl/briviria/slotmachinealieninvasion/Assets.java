/*
 * Holds every image and sound the game uses as public static fields, one shared registry that any
 * screen reads directly. Nothing here loads anything: LoadingScreen.update fills the fields once
 * at start-up through the framework's Graphics and Audio factories, and other code then reads them
 * without checks.
 */
package nl.briviria.slotmachinealieninvasion;

import nl.briviria.slotmachinealieninvasion.framework.Pixmap;
import nl.briviria.slotmachinealieninvasion.framework.Sound;

public class Assets {
    /**
     * Each field that LoadingScreen.update assigns stays null until that method has run, so
     * drawing one earlier would use a null reference.
     */
    public static Pixmap background;
    public static Pixmap logo;
    public static Pixmap bg;
    public static Pixmap feature1d, feature2d, feature3d, feature4d, feature5d;
    public static Pixmap feature1l, feature2l, feature3l, feature4l, feature5l, feature5l1, feature5l2;
    public static Pixmap ufo, ufoanim, new_fg;
	public static Pixmap start1, start2, start3;
	public static Pixmap collect1, collect2, collect3;
	public static Pixmap hold1, hold2, hold3;
	public static Pixmap rol1, rol2, rol3;
	public static Pixmap numbers;
	public static Pixmap wind, winl, losed, losel, wina, winb, winc, wind2, wine, losea, loseb, losec, losed2, losee, spinwina, spinwinb, spinwinc, spinwind, spinwine;
	public static Pixmap raisepota, raisepotb, raisepotc, raisepotd, raisepote, mysta, mystb, mystc, mystd, myste;
	public static Pixmap winpota, winpotb, winpotc, winpotd, winpote;
	public static Pixmap jackpota, jackpotb, jackpotc, jackpotd, jackpote;
	public static Pixmap luciferon, luciferoff, luciferbroken;
	public static Pixmap menubtn;
	public static Pixmap menuitem1, menuitem21, menuitem22, menuitem31, menuitem32, menuitem4, menuitem5;
	public static Pixmap msgbox, achieviements, vibrateon, vibrateoff, soundon, soundoff, oksign, input, bigufo, unlock;
	
	// sound
	public static Sound click, spaceship, price,  win, lose, laser, rs1, rs2, rs3, holdsnd,
						achievsnd, coinsnd, mystsnd, countsnd, collectsnd, jackpotsnd, alieninvasion;
}
