/*
 * Groups the header parsers, registry, array pool and content resolver it is given as final
 * fields, set once in the constructor. It also exposes a shared BundleSerializer as DEFAULT.
 */
package media;

import android.content.ContentResolver;

import pool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageLoaderOptions  {

    public final Registry registry;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public static final BundleSerializer DEFAULT = new BundleSerializer(0);

    public ImageLoaderOptions(List<ImageHeaderParser> parsers, Registry registry, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.registry = registry;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
