/*
 * Combines several callback interfaces in one class, with kind choosing the branch in fromBundle
 * and apply. readValue parses a JSON thread record of name, importance and frames into a
 * ThreadEntry. fromBundle rebuilds metadata, one of four rating types, audio flags, a playlist
 * keyed by holder, or a frame size. apply either turns database rows into DeliveryContext objects
 * or encodes a Payload as UTF-8 JSON bytes; matches tests five integers against two fixed
 * patterns.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import audio.Flags;

import codec.Codecs;

import collect.EntryChecks;
import collect.FixedCollection;
import collect.FixedList;
import collect.Lookups;
import collect.Ordering;
import collect.ReadOnlyIterator;

import container.ContainerExtractor;

import delivery.DeliveryContext;
import delivery.DeliveryContextImpl;

import detection.Signature;


import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.Unit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.JsonAdapters;

import logging.Logger;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import player.Bundleable;
import player.HeartRating;
import player.Metadata;
import player.PercentageRating;
import player.Period;
import player.Rating;
import player.Ratings;
import player.StarRating;
import player.ThumbRating;

import report.FrameList;
import report.Payload;
import report.ThreadEntry;

import selection.Playlist;

import source.Holder;

import stream.ChunkExtractor;
import stream.ChunkReader;

import types.Type;

import util.BundleUtil;
import util.TimestampAdjuster;

import video.FrameSize;

public final class TransitionBundleAdapter implements Interpolator, SQLiteEventStore.Function, Bundleable.Creator, Signature.Matcher, ExtractorsFactory, JsonAdapters.Adapter {
    public static final TransitionBundleAdapter INSTANCE_0 = new TransitionBundleAdapter(0);
    public static final TransitionBundleAdapter INSTANCE_1 = new TransitionBundleAdapter(1);
    public static final TransitionBundleAdapter INSTANCE_2 = new TransitionBundleAdapter(2);
    public static final TransitionBundleAdapter INSTANCE_3 = new TransitionBundleAdapter(3);
    public static final TransitionBundleAdapter INSTANCE_5 = new TransitionBundleAdapter(5);
    public static final TransitionBundleAdapter INSTANCE_6 = new TransitionBundleAdapter(6);
    public static final TransitionBundleAdapter INSTANCE_7 = new TransitionBundleAdapter(7);
    public static final TransitionBundleAdapter INSTANCE_9 = new TransitionBundleAdapter(9);
    public static final TransitionBundleAdapter INSTANCE_10 = new TransitionBundleAdapter(10);
    /**
     * Selects the branch in fromBundle and apply; fixed at construction, and ignored by
     * getInterpolation, readValue, matches and createExtractors.
     */
    public final int kind;

    public TransitionBundleAdapter(int i) {
        this.kind = i;
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.b(f);
    }

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        Logger logger = JsonAdapters.LOGGER;
        // Keys may come in any order; unknown keys are skipped, and a repeated key keeps its last
        // value.
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        FrameList frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames":
                    // Frames are read as a JSON array through JsonAdapters.readArray using the
                    // d_2.u adapter.
                    frames = JsonAdapters.readArray(jsonReader, d_2.u);
                    continue;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                case "importance":
                    // JsonReader.nextInt throws if the value is not a number that fits in an int.
                    importance = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Names every missing field in a single exception; e.g. an object holding only name gives
        // "Missing required properties: importance frames".
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = missing + " importance";
        }
        if (frames == null) {
            missing = missing + " frames";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ThreadEntry(name, importance, frames, null);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return Unit.createExtractors(this, uri, map);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // The string at key 0 defaults to empty, and each nested bundle is optional,
                // falling back to the matching DEFAULT when absent.
                String string = bundle.getString(Metadata.keyOf(0), "");
                Objects.requireNonNull(string);
                Bundle bundle2 = bundle.getBundle(Metadata.keyOf(1));
                Metadata.Frame frame = bundle2 == null ? Metadata.Frame.DEFAULT : (Metadata.Frame) Metadata.Frame.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(Metadata.keyOf(2));
                Period period = bundle3 == null ? Period.DEFAULT : (Period) Period.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(Metadata.keyOf(3));
                Metadata.Entry entry = bundle4 == null ? Metadata.Entry.DEFAULT : (Metadata.Entry) Metadata.EntryHolder.CREATOR.fromBundle(bundle4);
                return new Metadata(string, entry, null, frame, period);
            case 3:
                Bundleable.Creator<Rating> creator = Rating.CREATOR;
                // Key "0" holds the rating type: 0 heart, 1 star, 2 percentage, 3 thumb. The
                // chosen creator then reads the same bundle. Any other value, including -1 for a
                // missing key, throws IllegalArgumentException.
                int type = bundle.getInt(Integer.toString(0, 36), -1);
                Bundleable rating;
                if (type == 0) {
                    rating = HeartRating.CREATOR.fromBundle(bundle);
                } else if (type == 1) {
                    int defaultType = Ratings.DEFAULT_TYPE;
                    rating = StarRating.INSTANCE.fromBundle(bundle);
                } else if (type == 2) {
                    rating = PercentageRating.CREATOR.fromBundle(bundle);
                } else if (type == 3) {
                    rating = ThumbRating.CREATOR.fromBundle(bundle);
                } else {
                    throw new IllegalArgumentException("Encountered unknown rating type: " + type);
                }
                return (Rating) rating;
            case 4:
                // containsKey lets an absent key take its own default, 0 for the first two values
                // and 1 for the last two, instead of the plain getter's 0.
                int value0 = bundle.containsKey(Flags.keyOf(0)) ? bundle.getInt(Flags.keyOf(0)) : 0;
                int value1 = bundle.containsKey(Flags.keyOf(1)) ? bundle.getInt(Flags.keyOf(1)) : 0;
                int value2 = bundle.containsKey(Flags.keyOf(2)) ? bundle.getInt(Flags.keyOf(2)) : 1;
                int value3 = bundle.containsKey(Flags.keyOf(3)) ? bundle.getInt(Flags.keyOf(3)) : 1;
                return new Flags(value0, value1, value2, value3, null);
            case 7:
                Playlist defaultPlaylist = Playlist.DEFAULT;
                Bundleable.Creator itemCreator = Playlist.Item.CREATOR;
                // Items come from a parcelable list under key "0" and are converted with
                // Playlist.Item.CREATOR using Ordering.BY_KEY.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ReadOnlyIterator<Object> emptyIterator = FixedList.EMPTY_ITERATOR;
                List list = BundleUtil.fromBundleList(itemCreator, parcelableArrayList, Ordering.BY_KEY);
                // Keys and values are stored alternately: holder, item, holder, item, ...
                Object[] entries = new Object[8];
                int count = 0;
                int index = 0;
                while (index < list.size()) {
                    Playlist.Item item = (Playlist.Item) list.get(index);
                    Holder holder = item.holder;
                    // The flat array grows before a pair is written if that pair would not fit;
                    // with the initial 8 slots, the fifth item needs 10 and triggers
                    // expandedCapacity.
                    int newCount = count + 1;
                    int needed = newCount * 2;
                    if (needed > entries.length) {
                        entries = Arrays.copyOf(entries, FixedCollection.Builder.expandedCapacity(entries.length, needed));
                    }
                    // Neither the holder nor the item may be null.
                    EntryChecks.checkNotNull(holder, item);
                    int offset = count * 2;
                    entries[offset] = holder;
                    entries[offset + 1] = item;
                    index++;
                    count = newCount;
                }
                // The pair count, not the array length, tells Lookups how many slots are filled.
                return new Playlist(Lookups.fromEntries(count, entries));
            default:
                // In the default branch, three ints default to 0 and the float at key 3 defaults
                // to 1.0.
                return new FrameSize(bundle.getInt(FrameSize.keyOf(0), 0), bundle.getInt(FrameSize.keyOf(1), 0), bundle.getInt(FrameSize.keyOf(2), 0), bundle.getFloat(FrameSize.keyOf(3), 1.0f));
        }
    }

    @Override
    public boolean matches(int i, int i2, int i3, int i4, int i5) {
        Signature.Matcher matcher = ContainerExtractor.FORMAT_MATCHER;
        // The second to fourth arguments must equal one of two fixed triples, and the fifth must
        // equal that pattern's last value unless the first argument is 2. E.g. (2, 67, 79, 77, 0)
        // matches and (1, 67, 79, 77, 0) does not.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public Extractor[] createExtractors() {
        // Every call returns one ChunkExtractor, built with a TimestampAdjuster starting at 0 and
        // 112800 as its last argument.
        return new Extractor[]{new ChunkExtractor(1, new TimestampAdjuster(0L), new ChunkReader(0), 112800)};
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // Each row supplies the backend name from column 1, a priority id from column 2
                // mapped through Type.fromId, and optional Base64 extras from column 3; column 0
                // is not read.
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    DeliveryContext.Builder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(Type.fromId(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column stays null rather than being decoded; flag 0 is
                    // Base64.DEFAULT.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    // The builder from DeliveryContext.builder() must be a
                    // DeliveryContextImpl.Builder, because extras are set directly on its field;
                    // any other type fails the cast.
                    DeliveryContextImpl.Builder implBuilder = (DeliveryContextImpl.Builder) builder;
                    implBuilder.extras = extras;
                    arrayList.add(implBuilder.build());
                }
                return arrayList;
            default:
                // Any other kind expects a Payload and returns its JSON text as UTF-8 bytes.
                return Codecs.JSON.encode((Payload) obj).getBytes(Charset.forName("UTF-8"));
        }
    }
}
