/*
 * The package-private field and constructor keep creating and drawing pixmaps inside the
 * framework.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import android.graphics.Bitmap;

/**
 * An image loaded by Graphics.newPixmap, ready to be drawn into the frame buffer.
 */
public class Pixmap {
    final Bitmap bitmap;

    Pixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
