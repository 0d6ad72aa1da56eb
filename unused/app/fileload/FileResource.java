/*
 * Glide Resource that holds one File as-is and reports the file's class and a fixed size of 1.
 * recycle has nothing to release.
 */
package app.fileload;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource {

    public final Object file;


    public FileResource(File data) {
        // A null argument fails here with a NullPointerException that carries this message.
        this.file = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // A fixed size of 1, whatever the file's length on disk.
        return 1;
    }

    @Override
    public void recycle() {
    }
}
