/*
 * Acts as the first screen of the game and does all asset loading in a single update call. It
 * decodes each image into a framework Pixmap with a chosen pixel format, creates each sound
 * through the game's Audio, and stores the result in a static field of Assets. It then switches
 * the game to MainMenuScreen and reads the saved settings into Settings. Everything runs
 * synchronously inside that one update, so the frame that runs it blocks until all files have been
 * read. The other lifecycle callbacks are empty because the screen holds no state of its own.
 */
package nl.briviria.slotmachinealieninvasion;

import nl.briviria.slotmachinealieninvasion.framework.Game;
import nl.briviria.slotmachinealieninvasion.framework.Graphics;
import nl.briviria.slotmachinealieninvasion.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    /**
     * Ignores deltaTime, since the work does not depend on elapsed time and runs in one pass
     * rather than being spread over frames. Each asset goes into a named Assets field, so adding
     * an asset means declaring a field in Assets and adding a load line here. The file name and
     * the field name need not match, as with achievie.png going to achieviements.
     */
    @Override
    public void update(float deltaTime) {
        // One Graphics handle is fetched and reused for every image below, while sounds go through
        // game.getAudio() on each line.
        Graphics g = game.getGraphics();
        // RGB565 stores 16 bits per pixel with no alpha channel, so images loaded this way cannot
        // carry transparency.
        Assets.background = g.newPixmap("menubck.png", Graphics.PixmapFormat.RGB565);
        // The logo is the only image here requested as ARGB4444, which keeps 4 bits of alpha per
        // pixel so its transparent areas survive; every other image uses RGB565.
        Assets.logo = g.newPixmap("symboolufo2.png", Graphics.PixmapFormat.ARGB4444); 
        Assets.bg = g.newPixmap("backie.png", Graphics.PixmapFormat.RGB565);   
        Assets.feature1d = g.newPixmap("feature1d.png", Graphics.PixmapFormat.RGB565); 
        Assets.feature2d = g.newPixmap("feature2d.png", Graphics.PixmapFormat.RGB565); 
        Assets.feature3d = g.newPixmap("feature3d.png", Graphics.PixmapFormat.RGB565);   
        Assets.feature4d = g.newPixmap("feature4d.png", Graphics.PixmapFormat.RGB565); 
        Assets.feature5d = g.newPixmap("feature5d.png", Graphics.PixmapFormat.RGB565);
        Assets.feature1l = g.newPixmap("feature1l.png", Graphics.PixmapFormat.RGB565);  
        Assets.feature2l = g.newPixmap("feature2l.png", Graphics.PixmapFormat.RGB565); 
        Assets.feature3l = g.newPixmap("feature3l.png", Graphics.PixmapFormat.RGB565);  
        Assets.feature4l = g.newPixmap("feature4l.png", Graphics.PixmapFormat.RGB565);     
        Assets.feature5l = g.newPixmap("feature5l.png", Graphics.PixmapFormat.RGB565);
        Assets.feature5l1 = g.newPixmap("feature5l1.png", Graphics.PixmapFormat.RGB565);
        Assets.feature5l2 = g.newPixmap("feature5l2.png", Graphics.PixmapFormat.RGB565);
        // This ufo image comes from a different file than the logo above and is loaded without
        // alpha.
        Assets.ufo = g.newPixmap("symboolufo.png", Graphics.PixmapFormat.RGB565); 
        Assets.ufoanim = g.newPixmap("ufoanim.png", Graphics.PixmapFormat.RGB565); 

        Assets.start1 = g.newPixmap("start1.png", Graphics.PixmapFormat.RGB565); 
        Assets.start2 = g.newPixmap("start2.png", Graphics.PixmapFormat.RGB565); 
        Assets.start3 = g.newPixmap("start3.png", Graphics.PixmapFormat.RGB565); 
        Assets.collect1 = g.newPixmap("collect1.png", Graphics.PixmapFormat.RGB565); 
        Assets.collect2 = g.newPixmap("collect2.png", Graphics.PixmapFormat.RGB565); 
        Assets.collect3 = g.newPixmap("collect3.png", Graphics.PixmapFormat.RGB565); 
        Assets.hold1 = g.newPixmap("hold1.png", Graphics.PixmapFormat.RGB565); 
        Assets.hold2 = g.newPixmap("hold2.png", Graphics.PixmapFormat.RGB565); 
        Assets.hold3 = g.newPixmap("hold3.png", Graphics.PixmapFormat.RGB565); 
        Assets.rol1 = g.newPixmap("rol1.png", Graphics.PixmapFormat.RGB565); 
        Assets.rol2 = g.newPixmap("rol2.png", Graphics.PixmapFormat.RGB565); 
        Assets.rol3 = g.newPixmap("rol3.png", Graphics.PixmapFormat.RGB565); 
        Assets.new_fg = g.newPixmap("new_fg.png", Graphics.PixmapFormat.RGB565); 
        
        // Sounds are created one by one in the same pass as the images, each from an .ogg file
        // name.
        Assets.click = game.getAudio().newSound("click.ogg");
        Assets.spaceship = game.getAudio().newSound("spaceship.ogg");
        Assets.price = game.getAudio().newSound("price.ogg");
        Assets.win = game.getAudio().newSound("win.ogg");
        Assets.lose = game.getAudio().newSound("lose.ogg");
        Assets.laser = game.getAudio().newSound("laser.ogg");
        Assets.rs1 = game.getAudio().newSound("rs1.ogg");
        Assets.rs2 = game.getAudio().newSound("rs2.ogg");
        Assets.rs3 = game.getAudio().newSound("rs3.ogg");
        Assets.holdsnd = game.getAudio().newSound("hold.ogg");
        // Several sound fields are filled from files whose names differ from the field, so check
        // the file name on the right when replacing a sound.
        Assets.achievsnd = game.getAudio().newSound("tada.ogg");
        Assets.coinsnd = game.getAudio().newSound("inworpie.ogg");
        Assets.mystsnd = game.getAudio().newSound("mystery.ogg");
        Assets.countsnd = game.getAudio().newSound("counter.ogg");
        Assets.collectsnd = game.getAudio().newSound("coca.ogg");
        Assets.jackpotsnd = game.getAudio().newSound("jp.ogg");
        Assets.alieninvasion = game.getAudio().newSound("alieninvasion.ogg");

        // No entry depends on another being loaded first, so these lines can be reordered or
        // regrouped freely.
        Assets.numbers = g.newPixmap("numbers.png", Graphics.PixmapFormat.RGB565); 
        Assets.wind = g.newPixmap("wind.png", Graphics.PixmapFormat.RGB565); 
        Assets.winl = g.newPixmap("winl.png", Graphics.PixmapFormat.RGB565);
        Assets.losed = g.newPixmap("losed.png", Graphics.PixmapFormat.RGB565); 
        Assets.losel = g.newPixmap("losel.png", Graphics.PixmapFormat.RGB565);
        Assets.wina = g.newPixmap("wina.png", Graphics.PixmapFormat.RGB565); 
        Assets.winb = g.newPixmap("winb.png", Graphics.PixmapFormat.RGB565);
        Assets.winc = g.newPixmap("winc.png", Graphics.PixmapFormat.RGB565); 
        Assets.wind2 = g.newPixmap("wind2.png", Graphics.PixmapFormat.RGB565);
        Assets.wine = g.newPixmap("wine.png", Graphics.PixmapFormat.RGB565);
        Assets.losea = g.newPixmap("losea.png", Graphics.PixmapFormat.RGB565);
        Assets.loseb = g.newPixmap("loseb.png", Graphics.PixmapFormat.RGB565);
        Assets.losec = g.newPixmap("losec.png", Graphics.PixmapFormat.RGB565);
        Assets.losed2 = g.newPixmap("losed2.png", Graphics.PixmapFormat.RGB565);
        Assets.losee = g.newPixmap("losee.png", Graphics.PixmapFormat.RGB565);
        Assets.spinwina = g.newPixmap("spinwina.png", Graphics.PixmapFormat.RGB565);
        Assets.spinwinb = g.newPixmap("spinwinb.png", Graphics.PixmapFormat.RGB565);
        Assets.spinwinc = g.newPixmap("spinwinc.png", Graphics.PixmapFormat.RGB565);
        Assets.spinwind = g.newPixmap("spinwind.png", Graphics.PixmapFormat.RGB565);
        Assets.spinwine = g.newPixmap("spinwine.png", Graphics.PixmapFormat.RGB565);
        Assets.raisepota = g.newPixmap("raisepota.png", Graphics.PixmapFormat.RGB565);
        Assets.raisepotb = g.newPixmap("raisepotb.png", Graphics.PixmapFormat.RGB565);
        Assets.raisepotc = g.newPixmap("raisepotc.png", Graphics.PixmapFormat.RGB565);
        Assets.raisepotd = g.newPixmap("raisepotd.png", Graphics.PixmapFormat.RGB565);
        Assets.raisepote = g.newPixmap("raisepote.png", Graphics.PixmapFormat.RGB565);
        Assets.mysta = g.newPixmap("mysta.png", Graphics.PixmapFormat.RGB565);
        Assets.mystb = g.newPixmap("mystb.png", Graphics.PixmapFormat.RGB565);
        Assets.mystc = g.newPixmap("mystc.png", Graphics.PixmapFormat.RGB565);
        Assets.mystd = g.newPixmap("mystd.png", Graphics.PixmapFormat.RGB565);
        Assets.myste = g.newPixmap("myste.png", Graphics.PixmapFormat.RGB565);
        Assets.winpota = g.newPixmap("winpota.png", Graphics.PixmapFormat.RGB565);
        Assets.winpotb = g.newPixmap("winpotb.png", Graphics.PixmapFormat.RGB565);
        Assets.winpotc = g.newPixmap("winpotc.png", Graphics.PixmapFormat.RGB565);
        Assets.winpotd = g.newPixmap("winpotd.png", Graphics.PixmapFormat.RGB565);
        Assets.winpote = g.newPixmap("winpote.png", Graphics.PixmapFormat.RGB565);
        Assets.jackpota = g.newPixmap("jackpota.png", Graphics.PixmapFormat.RGB565);
        Assets.jackpotb = g.newPixmap("jackpotb.png", Graphics.PixmapFormat.RGB565);
        Assets.jackpotc = g.newPixmap("jackpotc.png", Graphics.PixmapFormat.RGB565);
        Assets.jackpotd = g.newPixmap("jackpotd.png", Graphics.PixmapFormat.RGB565);
        Assets.jackpote = g.newPixmap("jackpote.png", Graphics.PixmapFormat.RGB565);
        Assets.luciferon = g.newPixmap("luciferon.png", Graphics.PixmapFormat.RGB565);
        Assets.luciferoff = g.newPixmap("luciferoff.png", Graphics.PixmapFormat.RGB565);
        Assets.luciferbroken = g.newPixmap("luciferbroken.png", Graphics.PixmapFormat.RGB565);
        Assets.menubtn = g.newPixmap("menubtn.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem1 = g.newPixmap("item1.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem21 = g.newPixmap("item21.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem22 = g.newPixmap("item22.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem31 = g.newPixmap("item31.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem32 = g.newPixmap("item32.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem4 = g.newPixmap("item4.png", Graphics.PixmapFormat.RGB565);
        Assets.menuitem5 = g.newPixmap("item5.png", Graphics.PixmapFormat.RGB565);
        Assets.msgbox = g.newPixmap("msgbox.png", Graphics.PixmapFormat.RGB565);
        Assets.achieviements = g.newPixmap("achievie.png", Graphics.PixmapFormat.RGB565);
        Assets.oksign = g.newPixmap("oksign.png", Graphics.PixmapFormat.RGB565);
        Assets.input = g.newPixmap("input.png", Graphics.PixmapFormat.RGB565);
        Assets.bigufo = g.newPixmap("bigufo.png", Graphics.PixmapFormat.RGB565);
        Assets.unlock = g.newPixmap("unlock.png", Graphics.PixmapFormat.RGB565);

            
        // The game is switched to MainMenuScreen before Settings.load runs, so the MainMenuScreen
        // constructor executes while Settings still holds its defaults. Anything that must see the
        // saved values has to read them after construction. Settings.load swallows read and parse
        // errors, so a missing save file leaves the defaults in place and this method still
        // finishes.
        game.setScreen(new MainMenuScreen(game));
        
        // lees saved game
        Settings.load(game.getFileIO());

    }

    /**
     * Draws nothing; the screen shows no progress because all its work is done inside update.
     */
    @Override
    public void present(float deltaTime) {
    }

    /**
     * Nothing to pause or store, as the screen keeps no state between calls.
     */
    @Override
    public void pause() {
    }

    /**
     * Nothing to restore on resume, for the same reason.
     */
    @Override
    public void resume() {
    }

    /**
     * Leaves the loaded assets alone, since they live in Assets and later screens keep using them
     * after this one is replaced.
     */
    @Override
    public void dispose() {
    }
    
    /**
     * A back press has no effect while this screen is active.
     */
    @Override
    public void backButton() {
    }  
}
