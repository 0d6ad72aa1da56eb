/*
 * Glide ResourceDecoder that wraps a source File in a FileResource without reading it, ignoring
 * width, height and options.
 */
package app.fileload;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder {
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        File file = (File) source;
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        // Every source is accepted; the cast throws ClassCastException if the source is not a
        // File.
        File file = (File) source;
        return true;
    }
}
