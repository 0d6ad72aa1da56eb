/*
 * Gathers several callback interfaces in one class, where kind picks the branch in fromBundle and
 * createExtractors. fromBundle rebuilds device info, frame metadata, a thumb rating or a segment
 * from Bundle keys. apply joins every blob from column 0 of a cursor into one byte array, and
 * accept forwards to a registration's listener. readValue and the Uri-based createExtractors
 * delegate to JsonAdapters and Unit.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import basic.DefaultExtractor;

import dispatch.Dispatcher;


import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.Unit;

import flag.FlagExtractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import json.JsonAdapters;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import player.Bundleable;
import player.DeviceInfo;
import player.Metadata;
import player.ThumbRating;

import selection.Segment;

import source.SourceEvents;

import util.Checks;
import util.Consumer;

public final class MediaStateAdapter implements Interpolator, SQLiteEventStore.Function, Bundleable.Creator, ExtractorsFactory, Consumer, Dispatcher.Handler, JsonAdapters.Adapter {
    public static final MediaStateAdapter INSTANCE_0 = new MediaStateAdapter(0);
    public static final MediaStateAdapter INSTANCE_3 = new MediaStateAdapter(3);
    public static final MediaStateAdapter INSTANCE_4 = new MediaStateAdapter(4);
    public static final MediaStateAdapter INSTANCE_5 = new MediaStateAdapter(5);
    public static final MediaStateAdapter INSTANCE_6 = new MediaStateAdapter(6);
    public static final MediaStateAdapter INSTANCE_7 = new MediaStateAdapter(7);
    public static final MediaStateAdapter INSTANCE_8 = new MediaStateAdapter(8);
    /**
     * Selects the fromBundle and createExtractors branch; fixed at construction.
     */
    public final int kind;

    public MediaStateAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        ((SourceEvents.Registration) obj).listener.dispatch();
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 5:
                // Kind 5 yields a FlagExtractor built with 0; all other kinds get a
                // DefaultExtractor.
                return new Extractor[]{new FlagExtractor(0)};
            default:
                return new Extractor[]{new DefaultExtractor()};
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // Absent keys read as 0 for all three DeviceInfo values.
                return new DeviceInfo(bundle.getInt(DeviceInfo.keyOf(0), 0), bundle.getInt(DeviceInfo.keyOf(1), 0), bundle.getInt(DeviceInfo.keyOf(2), 0));
            case 3:
                // Missing longs default to Long.MIN_VALUE + 1 and missing floats to
                // -Float.MAX_VALUE.
                return new Metadata.Frame(bundle.getLong(Metadata.Frame.keyOf(0), -9223372036854775807L), bundle.getLong(Metadata.Frame.keyOf(1), -9223372036854775807L), bundle.getLong(Metadata.Frame.keyOf(2), -9223372036854775807L), bundle.getFloat(Metadata.Frame.keyOf(3), -3.4028235E38f), bundle.getFloat(Metadata.Frame.keyOf(4), -3.4028235E38f));
            case 4:
                // The type marker at key 0 must be 3; key 1 decides whether key 2's boolean
                // becomes the thumb value or an unrated ThumbRating is returned.
                Checks.check(bundle.getInt(ThumbRating.keyOf(0), -1) == 3);
                return bundle.getBoolean(ThumbRating.keyOf(1), false) ? new ThumbRating(bundle.getBoolean(ThumbRating.keyOf(2), false)) : new ThumbRating();
            default:
                Segment segment = Segment.DEFAULT;
                // In the default branch, Segment.Builder reads its own fields from the bundle.
                Segment.Builder builder = new Segment.Builder(bundle);
                return new Segment(builder);
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Works in two passes: the first collects each blob and sums the lengths so the output is
        // allocated once at exact size, and the second copies the blobs in cursor order. E.g.
        // blobs of 3 and 5 bytes give an 8-byte array with the second blob starting at offset 5.
        // An empty cursor returns a zero-length array.
        ArrayList arrayList = new ArrayList();
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            byte[] chunk = (byte[]) arrayList.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.h(f);
    }

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        return JsonAdapters.readValue(jsonReader);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return Unit.createExtractors(this, uri, map);
    }
}
