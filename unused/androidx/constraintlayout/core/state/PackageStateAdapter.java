/*
 * Gathers several callback interfaces in one class, with kind choosing the branch in fromBundle
 * and createExtractors. fromBundle rebuilds a Format field by field, a PlayerInfo.Config from a
 * list of set flags, a TrackInfo.Position, or a Graph from Bundle contents. apply reads one long
 * from a cursor, getInstallSource looks up the installer package for the context's own package,
 * and accept dispatches a session event. JSON reading and the Uri-based factory delegate to
 * JsonAdapters and Unit.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Resolvers;

import drm.Session;
import drm.SessionEvents;


import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.Unit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import json.JsonAdapters;

import markers.Marks;

import meta.Tags;

import mp4.Mp4Extractor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import player.Bundleable;
import player.Format;
import player.PlayerInfo;
import player.TrackInfo;

import selection.Graph;

import source.Holder;

import stream.Mp3Extractor;

import util.BundleUtil;
import util.Consumer;
import util.IntSet;
import util.Platform;

import video.ColorInfo;

public final class PackageStateAdapter implements Interpolator, SQLiteEventStore.Function, Bundleable.Creator, Resolvers.Resolver, ExtractorsFactory, Consumer, Marks.Listener, JsonAdapters.Adapter {
    public static final PackageStateAdapter INSTANCE_0 = new PackageStateAdapter(0);
    public static final PackageStateAdapter INSTANCE_10 = new PackageStateAdapter(10);
    public static final PackageStateAdapter INSTANCE_11 = new PackageStateAdapter(11);
    public static final PackageStateAdapter INSTANCE_2 = new PackageStateAdapter(2);
    public static final PackageStateAdapter INSTANCE_4 = new PackageStateAdapter(4);
    public static final PackageStateAdapter INSTANCE_7 = new PackageStateAdapter(7);
    public static final PackageStateAdapter INSTANCE_8 = new PackageStateAdapter(8);
    /**
     * Selects the branch in fromBundle and createExtractors; fixed at construction.
     */
    public final int kind;

    public PackageStateAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        ((SessionEvents.Event) obj).dispatch();
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 6:
                // Kind 6 yields an Mp4Extractor and every other kind an Mp3Extractor, each built
                // with 0.
                return new Extractor[]{new Mp4Extractor(0)};
            default:
                return new Extractor[]{new Mp3Extractor(0)};
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        // Shared counter: kind 2 uses it for init-data keys and kind 3 for list positions.
        int index = 0;
        switch (i) {
            case 2:
                Format format = Format.DEFAULT;
                Format.Builder builder = new Format.Builder();
                if (bundle != null) {
                    // Sets the bundle's class loader to the one that loaded BundleUtil before any
                    // parcelable is read, so that getParcelable at keys 8 and 13 can resolve the
                    // Tags and Session classes.
                    ClassLoader classLoader = BundleUtil.class.getClassLoader();
                    int sdkLevel = Platform.SDK_LEVEL;
                    bundle.setClassLoader(classLoader);
                }
                // Every field starts from Format.DEFAULT: strings go through Format.orDefault, and
                // primitives pass the default as the getter's fallback.
                builder.label = Format.orDefault(bundle.getString(Format.keyOf(0)), format.label);
                builder.language = Format.orDefault(bundle.getString(Format.keyOf(1)), format.language);
                builder.region = Format.orDefault(bundle.getString(Format.keyOf(2)), format.region);
                builder.width = bundle.getInt(Format.keyOf(3), format.width);
                builder.height = bundle.getInt(Format.keyOf(4), format.height);
                builder.channels = bundle.getInt(Format.keyOf(5), format.channels);
                builder.rate = bundle.getInt(Format.keyOf(6), format.rate);
                builder.mime = Format.orDefault(bundle.getString(Format.keyOf(7)), format.mime);
                builder.metadata = Format.orDefault((Tags) bundle.getParcelable(Format.keyOf(8)), format.metadata);
                builder.codecs = Format.orDefault(bundle.getString(Format.keyOf(9)), format.codecs);
                builder.container = Format.orDefault(bundle.getString(Format.keyOf(10)), format.container);
                builder.bitrate = bundle.getInt(Format.keyOf(11), format.bitrate);
                ArrayList arrayList = new ArrayList();
                // Init data is stored as consecutive byte arrays under Format.initKey(0),
                // initKey(1) and so on, and reading stops at the first missing index, so a gap
                // ends the list; e.g. arrays at 0 and 1 but none at 2 give a two-element list.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(Format.initKey(index));
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                        index++;
                    } else {
                        builder.initData = arrayList;
                        // The Session at key 13 and the projection at key 20 have no default
                        // fallback, so they stay null when absent.
                        builder.drm = (Session) bundle.getParcelable(Format.keyOf(13));
                        builder.timestamp = bundle.getLong(Format.keyOf(14), format.timestamp);
                        builder.sampleRate = bundle.getInt(Format.keyOf(15), format.sampleRate);
                        builder.pcm = bundle.getInt(Format.keyOf(16), format.pcm);
                        builder.scale = bundle.getFloat(Format.keyOf(17), format.scale);
                        builder.rotation = bundle.getInt(Format.keyOf(18), format.rotation);
                        builder.speed = bundle.getFloat(Format.keyOf(19), format.speed);
                        builder.projection = bundle.getByteArray(Format.keyOf(20));
                        builder.stereo = bundle.getInt(Format.keyOf(21), format.stereo);
                        // The nested color bundle is decoded through ColorInfo.CREATOR via
                        // BundleUtil.
                        builder.color = BundleUtil.fromBundle(ColorInfo.CREATOR, bundle.getBundle(Format.keyOf(22)));
                        builder.tileWidth = bundle.getInt(Format.keyOf(23), format.tileWidth);
                        builder.tileHeight = bundle.getInt(Format.keyOf(24), format.tileHeight);
                        builder.tileRows = bundle.getInt(Format.keyOf(25), format.tileRows);
                        builder.tileCols = bundle.getInt(Format.keyOf(26), format.tileCols);
                        builder.cropLeft = bundle.getInt(Format.keyOf(27), format.cropLeft);
                        builder.cropTop = bundle.getInt(Format.keyOf(28), format.cropTop);
                        builder.cropRight = bundle.getInt(Format.keyOf(29), format.cropRight);
                        // The while (true) loop leaves only through this return, once the
                        // init-data scan hits a missing index.
                        return builder.build();
                    }
                }
            case 3:
                PlayerInfo.Config config = PlayerInfo.Config.DEFAULT;
                // The key is Integer.toString(0, 36), which is "0"; a missing list returns the
                // shared default config.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    return PlayerInfo.Config.DEFAULT;
                }
                // Each listed integer becomes a true entry in a SparseBooleanArray; e.g. [1, 4]
                // sets flags 1 and 4, and a duplicate only sets the same entry again.
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                while (index < integerArrayList.size()) {
                    sparseBooleanArray.append(integerArrayList.get(index).intValue(), true);
                    index++;
                }
                return new PlayerInfo.Config(new IntSet(sparseBooleanArray, null), null);
            case 4:
                Bundleable.Creator<TrackInfo.Position> creator = TrackInfo.Position.CREATOR;
                // The holder bundle must decode to a non-null holder, whose size gives the length
                // of the fallback arrays.
                Holder holder = BundleUtil.fromBundle(Holder.CREATOR, bundle.getBundle(TrackInfo.Position.keyOf(0)));
                Objects.requireNonNull(holder);
                int[] intArray = bundle.getIntArray(TrackInfo.Position.keyOf(1));
                // When the int or boolean array is absent, a zero-filled array of holder.size
                // elements is used instead; e.g. size 3 gives {0, 0, 0} and {false, false, false}.
                // A present array is passed on as read.
                int[] emptyValues = new int[holder.size];
                int[] values = intArray == null ? emptyValues : intArray;
                int position = bundle.getInt(TrackInfo.Position.keyOf(2), -1);
                boolean[] booleanArray = bundle.getBooleanArray(TrackInfo.Position.keyOf(3));
                boolean[] emptyFlags = new boolean[holder.size];
                boolean[] flags = booleanArray == null ? emptyFlags : booleanArray;
                return new TrackInfo.Position(holder, values, position, flags);
            default:
                Graph.Defaults defaults = Graph.Defaults.INSTANCE;
                // Every other kind builds a Graph from the bundle through Graph.Builder.
                return new Graph.Builder(bundle, null).build();
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Returns column 0 of the first row as a long, or 0 when the cursor has no rows.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.d(f);
    }

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        return JsonAdapters.readObject(jsonReader);
    }

    @Override
    public String getInstallSource(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name yields the empty string; otherwise the name is passed through
        // FirebaseCommonRegistrar.safeValue.
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return Unit.createExtractors(this, uri, map);
    }
}
