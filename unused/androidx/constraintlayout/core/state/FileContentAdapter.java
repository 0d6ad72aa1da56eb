/*
 * Implements several unrelated callback interfaces in one class, with the immutable kind field
 * choosing the branch that fromBundle and createExtractors take; the other callbacks ignore it.
 * readValue turns a JSON object holding a filename and Base64 contents into a FileContent.
 * fromBundle rebuilds a heart rating, a clip, a graph index or color info from Bundle keys. apply
 * wraps a failure in a LockTimeoutException, and the static instances are shared presets for fixed
 * kinds.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import container.ContainerExtractor;

import detection.Signature;

import drm.Loader;
import drm.Locks;


import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.Unit;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import json.JsonAdapters;

import logging.Logger;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import player.Bundleable;
import player.HeartRating;
import player.Metadata;
import player.PlayerInfo;

import report.FileContent;

import selection.Graph;

import stream.Padder;

import sync.LockTimeoutException;

import tags.Tag;

import util.BundleUtil;
import util.Checks;
import util.IntSet;
import util.Listeners;

import video.ColorInfo;

public final class FileContentAdapter implements Interpolator, SQLiteEventStore.Function, Bundleable.Creator, Listeners.IterationFinishedEvent, Loader.ReleaseCallback, ExtractorsFactory, Signature.Matcher, JsonAdapters.Adapter {
    public static final FileContentAdapter INSTANCE_0 = new FileContentAdapter(0);
    public static final FileContentAdapter INSTANCE_10 = new FileContentAdapter(10);
    public static final FileContentAdapter INSTANCE_11 = new FileContentAdapter(11);
    public static final FileContentAdapter INSTANCE_2 = new FileContentAdapter(2);
    public static final FileContentAdapter INSTANCE_3 = new FileContentAdapter(3);
    public static final FileContentAdapter INSTANCE_4 = new FileContentAdapter(4);
    public static final FileContentAdapter INSTANCE_5 = new FileContentAdapter(5);
    public static final FileContentAdapter INSTANCE_6 = new FileContentAdapter(6);
    public static final FileContentAdapter INSTANCE_7 = new FileContentAdapter(7);
    public static final FileContentAdapter INSTANCE_8 = new FileContentAdapter(8);
    public static final FileContentAdapter INSTANCE_9 = new FileContentAdapter(9);
    /**
     * Branch selector for fromBundle and createExtractors, set once in the constructor, so an
     * instance behaves the same for its whole lifetime; values with no matching case take the
     * default branch.
     */
    public final int kind;

    public FileContentAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void invoke(Object listener, IntSet flags) {
        // Only the cast runs here, so a listener that is not a Tag fails with ClassCastException.
        Tag tag = (Tag) listener;
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.a(f);
    }

    @Override
    public void onRelease() {
        Locks.release();
    }

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        Logger logger = JsonAdapters.LOGGER;
        // Reads exactly one JSON object whose keys may come in any order; unknown keys are skipped
        // so extra fields do not break parsing, and a repeated key keeps its last value.
        jsonReader.beginObject();
        String str = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP, so the text is decoded as one unbroken string;
                    // malformed Base64 makes decode throw IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    Objects.requireNonNull(contents, "Null contents");
                }
            } else {
                str = jsonReader.nextString();
                Objects.requireNonNull(str, "Null filename");
            }
        }
        jsonReader.endObject();
        // Collects the name of every absent field so that one exception reports all of them; e.g.
        // an object with neither key yields "Missing required properties: filename contents".
        String missing;
        if (str == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (missing.isEmpty()) {
            return new FileContent(str, contents, null);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 6 builds a ContainerExtractor with Long.MIN_VALUE + 1 as its second argument; every
        // other kind gets a Padder.
        switch (this.kind) {
            case 6:
                return new Extractor[]{new ContainerExtractor(0, -9223372036854775807L)};
            default:
                return new Extractor[]{new Padder()};
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Delegates to Unit.createExtractors, passing this factory together with the uri and the
        // map.
        return Unit.createExtractors(this, uri, map);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 2:
                // The type marker at key 0 must equal 0 or Checks.check rejects the bundle; key 1
                // says whether a rating is set, and only then is key 2 read as its value.
                Checks.check(bundle.getInt(HeartRating.keyOf(0), -1) == 0);
                return bundle.getBoolean(HeartRating.keyOf(1), false) ? new HeartRating(bundle.getBoolean(HeartRating.keyOf(2), false)) : new HeartRating();
            case 3:
                // Missing keys fall back to -1 for indexes and Long.MIN_VALUE + 1 for the two
                // times; the nested metadata bundle is converted through Metadata.CREATOR.
                int itemIndex = bundle.getInt(PlayerInfo.Clip.keyOf(0), -1);
                Metadata metadata = BundleUtil.fromBundle(Metadata.CREATOR, bundle.getBundle(PlayerInfo.Clip.keyOf(1)));
                int periodIndex = bundle.getInt(PlayerInfo.Clip.keyOf(2), -1);
                long firstTime = bundle.getLong(PlayerInfo.Clip.keyOf(3), -9223372036854775807L);
                long secondTime = bundle.getLong(PlayerInfo.Clip.keyOf(4), -9223372036854775807L);
                int firstIndex = bundle.getInt(PlayerInfo.Clip.keyOf(5), -1);
                int secondIndex = bundle.getInt(PlayerInfo.Clip.keyOf(6), -1);
                return new PlayerInfo.Clip(null, itemIndex, metadata, null, periodIndex, firstTime, secondTime, firstIndex, secondIndex);
            case 9:
                int first = bundle.getInt(Graph.Index.keyOf(0), -1);
                int[] intArray = bundle.getIntArray(Graph.Index.keyOf(1));
                int last = bundle.getInt(Graph.Index.keyOf(2), -1);
                // Both indexes must be non-negative and the array at key 1 must be present; e.g. a
                // bundle without key 0 gives first = -1 and fails the check.
                if (first >= 0 && last >= 0) {
                    z = true;
                }
                Checks.check(z);
                Objects.requireNonNull(intArray);
                return new Graph.Index(first, intArray, last);
            default:
                // Kinds other than 2, 3 and 9 decode ColorInfo: three ints defaulting to -1 plus
                // an optional byte array.
                return new ColorInfo(bundle.getInt(ColorInfo.keyOf(0), -1), bundle.getInt(ColorInfo.keyOf(1), -1), bundle.getInt(ColorInfo.keyOf(2), -1), bundle.getByteArray(ColorInfo.keyOf(3)));
        }
    }

    @Override
    public boolean matches(int i, int i2, int i3, int i4, int i5) {
        Signature.Matcher matcher = Signature.MATCHER;
        // The five arguments are ignored, so this matcher rejects every input.
        return false;
    }

    @Override
    public Object apply(Object obj) {
        // Casts the incoming value to Throwable and always throws, keeping it as the cause of a
        // LockTimeoutException; nothing is ever returned.
        Throwable throwable = (Throwable) obj;
        throw new LockTimeoutException("Timed out while trying to acquire the lock.", throwable);
    }
}
