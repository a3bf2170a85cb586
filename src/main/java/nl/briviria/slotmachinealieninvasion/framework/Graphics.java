/*
 * Binds one Canvas to the frame buffer, so every draw lands in the buffer that RenderView later
 * scales to the display. newPixmap decodes an asset into a Bitmap held by a Pixmap; the draw
 * methods place whole or cropped pixmaps at frame coordinates without scaling, and drawLine
 * colours a shared Paint. The two Rects and the Paint are reused on every call instead of being
 * allocated per draw.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Loads images from the assets and draws them into the game's frame buffer, in the frame's own
 * coordinates.
 */
public class Graphics {
    public enum PixmapFormat {
        ARGB4444, RGB565
    }

    private final AssetManager assets;
    private final Canvas canvas;
    private final Paint paint = new Paint();
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();

    public Graphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    /**
     * RGB565 is only a preference: the decoder keeps an image's alpha channel where it has one.
     */
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        Options options = new Options();
        // Any format other than RGB565 asks for ARGB_4444.
        options.inPreferredConfig = format == PixmapFormat.RGB565 ? Config.RGB_565 : Config.ARGB_4444;
        InputStream in = null;
        try {
            in = assets.open(fileName);
            // decodeStream returns null rather than throwing on data it cannot decode, so that
            // case raises the same exception as an I/O failure.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            return new Pixmap(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        } finally {
            // The stream is closed even when decoding fails; an error while closing is ignored so
            // it cannot replace the result or the first exception.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Draws at natural size with (x, y) as the top-left corner; the null Paint draws with
        // default settings.
        canvas.drawBitmap(pixmap.bitmap, x, y, null);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Rect takes right and bottom edges, not sizes: a 56x56 cell at (0, 112) of the image
        // becomes source 0,112 to 56,168 and is drawn unscaled from (x, y) to (x+56, y+56).
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(pixmap.bitmap, srcRect, dstRect, null);
    }

    /**
     * color is ARGB, as 0xff00ff00 for opaque green.
     */
    public void drawLine(int x, int y, int x2, int y2, int color) {
        paint.setColor(color);
        canvas.drawLine(x, y, x2, y2, paint);
    }
}
