/*
 * Gives byte streams on files in the app's private storage, by plain file name, and leaves closing
 * them to the caller. Writing with MODE_PRIVATE replaces earlier content rather than appending, so
 * each save rewrites the whole file.
 */
package nl.briviria.slotmachinealieninvasion.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

/**
 * Streams on files in the app's own files directory. A file that is not there raises
 * FileNotFoundException on reading.
 */
public class FileIO {
    private final Context context;

    public FileIO(Context context) {
        this.context = context;
    }

    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    public OutputStream writeFile(String fileName) throws IOException {
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}
