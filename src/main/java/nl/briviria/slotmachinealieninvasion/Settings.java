/*
 * Keeps the game's options and progress flags as static fields and persists them to one text file,
 * .AlienInvasion, through the framework's FileIO. save writes one value per line in a fixed order,
 * and load reads the lines back in exactly that order. The two lists must therefore change
 * together: a field added to one but not the other shifts every later value onto the wrong field.
 * Errors in both directions are swallowed, and the fields keep whatever values they held.
 */
package nl.briviria.slotmachinealieninvasion;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import nl.briviria.slotmachinealieninvasion.framework.FileIO;

public class Settings {
    /**
     * These initial values are what the game runs with when no save file exists or load stops
     * early.
     */
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean f11 = false;
    public static boolean f12= false;
    public static boolean f13 = false;
    public static boolean f21 = false;
    public static boolean f22= false;
    public static boolean f23 = false;
    public static boolean f31 = false;
    public static boolean f32= false;
    public static boolean f33 = false;
    public static boolean achiev1 = false;
    public static boolean achiev2= false;
    public static boolean achiev3 = false;
	public static boolean achiev4 = false;
    public static boolean achiev5= false;
    public static boolean achiev6 = false;
	public static boolean achiev7 = false;
	
	public static boolean fg0 = false;
	public static boolean fg1 = false;
	public static boolean fg2 = false;
	public static boolean fg3 = false;
	public static boolean fg4 = false;
	
	public static boolean jpr = false;
	public static boolean jp1 = false;
	public static boolean jp2 = false;
	
	/**
	 * The two ints sit between fg4 and jpr in the file, not in declaration order.
	 */
	public static int savepoints = 0;
	public static int savepotpoints = 0;

    /**
     * addScore keeps this array in descending order; load and save never touch it, so it exists
     * only in memory.
     */
    public static int[] highscores = new int[] { 100, 80, 50, 30, 10 };

    /**
     * Reads the fields top to bottom and stops at the first exception. Fields read before the
     * failure keep their new values and the rest keep what they held, so a partial file gives a
     * mix of saved and earlier values.
     */
    public static void load(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(files.readFile(".AlienInvasion")));
            
            // Boolean.parseBoolean yields false for null or for any text other than true (ignoring
            // case), so a missing line at end of file turns the flag false instead of failing.
            soundEnabled = Boolean.parseBoolean(in.readLine());
            vibrateEnabled = Boolean.parseBoolean(in.readLine());
            f11 = Boolean.parseBoolean(in.readLine());
            f12 = Boolean.parseBoolean(in.readLine());
            f13 = Boolean.parseBoolean(in.readLine());
            f21 = Boolean.parseBoolean(in.readLine());
            f22 = Boolean.parseBoolean(in.readLine());
            f23 = Boolean.parseBoolean(in.readLine());
            f31 = Boolean.parseBoolean(in.readLine());
            f32 = Boolean.parseBoolean(in.readLine());
            f33 = Boolean.parseBoolean(in.readLine());
            achiev1 = Boolean.parseBoolean(in.readLine());
            achiev2 = Boolean.parseBoolean(in.readLine());
            achiev3 = Boolean.parseBoolean(in.readLine());
            achiev4 = Boolean.parseBoolean(in.readLine());
            achiev5 = Boolean.parseBoolean(in.readLine());
            achiev6 = Boolean.parseBoolean(in.readLine());
			achiev7 = Boolean.parseBoolean(in.readLine());
			fg0 = Boolean.parseBoolean(in.readLine());
			fg1 = Boolean.parseBoolean(in.readLine());
			fg2 = Boolean.parseBoolean(in.readLine());
			fg3 = Boolean.parseBoolean(in.readLine());
			fg4 = Boolean.parseBoolean(in.readLine());
			// Integer.parseInt throws NumberFormatException on null or non-numeric text. For
			// example, if the file ends after fg4, readLine returns null here and the catch below
			// ends loading, leaving savepoints and every later field unchanged.
			savepoints = Integer.parseInt(in.readLine());
			savepotpoints = Integer.parseInt(in.readLine());	
            jpr = Boolean.parseBoolean(in.readLine());
            jp1 = Boolean.parseBoolean(in.readLine());
            jp2 = Boolean.parseBoolean(in.readLine());
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Writes each persisted field as text followed by a newline, in the same order load reads
     * them. An IOException is swallowed, so callers get no sign that saving failed.
     */
    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile(".AlienInvasion")));
            out.write(Boolean.toString(soundEnabled));
            out.write("\n");
            out.write(Boolean.toString(vibrateEnabled));
            out.write("\n");
            out.write(Boolean.toString(f11));
            out.write("\n");
            out.write(Boolean.toString(f12));
            out.write("\n");
            out.write(Boolean.toString(f13));
            out.write("\n");
            out.write(Boolean.toString(f21));
            out.write("\n");
            out.write(Boolean.toString(f22));
            out.write("\n");
            out.write(Boolean.toString(f23));
            out.write("\n");
            out.write(Boolean.toString(f31));
            out.write("\n");
            out.write(Boolean.toString(f32));
            out.write("\n");
            out.write(Boolean.toString(f33));
            out.write("\n");
            out.write(Boolean.toString(achiev1));
            out.write("\n");
            out.write(Boolean.toString(achiev2));
            out.write("\n");
            out.write(Boolean.toString(achiev3));
            out.write("\n");
            out.write(Boolean.toString(achiev4));
            out.write("\n");
            out.write(Boolean.toString(achiev5));
            out.write("\n");
            out.write(Boolean.toString(achiev6));
			out.write("\n");
			out.write(Boolean.toString(achiev7));
			out.write("\n");			
			out.write(Boolean.toString(fg0));
			out.write("\n");
            out.write(Boolean.toString(fg1));
			out.write("\n");
            out.write(Boolean.toString(fg2));
			out.write("\n");
            out.write(Boolean.toString(fg3));
			out.write("\n");
            out.write(Boolean.toString(fg4));
			out.write("\n");		
            out.write(Integer.toString(savepoints));
            out.write("\n");
            out.write(Integer.toString(savepotpoints));
            out.write("\n");
			out.write(Boolean.toString(jpr));
            out.write("\n");
            out.write(Boolean.toString(jp1));
            out.write("\n");
			out.write(Boolean.toString(jp2));
			out.write("\n");
        } catch (IOException e) {
        } finally {
            // Closing the BufferedWriter flushes its buffer, so the values reach the file only
            // here.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Inserts score at the first slot holding a strictly lower value, shifts the lower entries
     * down one place and drops the last. Starting from {100, 80, 50, 30, 10}, addScore(60) stops
     * at index 2 and gives {100, 80, 60, 50, 30}. A score equal to an entry lands after it, and a
     * score of 10 or less against that table changes nothing.
     */
    public static void addScore(int score) {
        for (int i = 0; i < 5; i++) {
            if (Settings.highscores[i] < score) {
                for (int j = 4; j > i; j--)
                    Settings.highscores[j] = Settings.highscores[j - 1];
                Settings.highscores[i] = score;
                break;
            }
        }
    }
}
