/*
 * Bundles several unrelated callbacks in one class. Each constructor fixes kind and fills three
 * Object slots, and each interface method casts those slots back to the types its constructor
 * stored. apply does two SQLite jobs. With kind 2 it turns event rows from a cursor into objects,
 * rejoining chunked payloads. The kind-3 instance writes one event together with its context row,
 * payload chunks and metadata. Both sides share one layout: a payload longer than the limit is
 * split into event_payloads rows numbered from 1, and the reader joins them in sequence_num order.
 * b starts an update flow, c decides whether a fetched config replaces the active one, and execute
 * and invoke forward single calls.
 */
package app.state;

import android.content.ContentValues;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;

import f6.g_2;
import f6.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p2.h_2;

import t4.l_2;

import u2.k_2;

import w4.r_2;

import z3.r0_2;

import kotlin.jvm.internal.Intrinsics;

public final class DbTaskCallback
        implements t7.b_2,
        v2.b_2.a_2,
        k_2.b_2,
        r_2.a_2,
        f6.a_2 {
    // Selects which of the bundled callbacks this instance stands for; set by the constructor used.
    public final int kind;
    /**
     * The meaning of these slots depends on the constructor used. For example, with kind 2 they
     * hold the store, the output list and the context, and with kind 3 they hold the store, the
     * context and the event.
     */
    public final Object target;
    public final Object source;
    public final Object extra;

    @Override
    public Object apply(Object argument) {
        // Only case 2 reads. The instance built with kind 3 reaches the default branch, which
        // writes.
        switch (this.kind) {
            case 2: {
                k_2 eventStore = (k_2) this.target;
                List events = (List) this.source;
                h_2 transportContext = (h_2) this.extra;
                // Each cursor row adds one event to the caller's list. The method returns null, so
                // the filled list is the result.
                Cursor cursor = (Cursor) argument;
                m2.a_2 defaultEncoding = k_2.s_3;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // A nonzero value in column 7 means the payload sits in column 5. A zero means
                    // the payload is spread over event_payloads rows for this id.
                    boolean inline = cursor.getInt(7) != 0;
                    p2.a_2.b_2 builder = new p2.a_2.b_2();
                    builder.f = new HashMap();
                    builder.f(cursor.getString(1));
                    builder.e(cursor.getLong(2));
                    builder.g(cursor.getLong(3));
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to the shared default k_2.s_3.
                        m2.a_2 encoding = encodingName == null ? k_2.s_3 : new m2.a_2(encodingName);
                        builder.d(new p2.d_2(encoding, cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        m2.a_2 encoding = encodingName == null ? k_2.s_3 : new m2.a_2(encodingName);
                        // Ordering by sequence_num restores the 1-based order in which the default
                        // branch wrote the chunks.
                        Cursor payloadCursor = eventStore.e().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] value;
                        try {
                            // For example, chunks of 1000, 1000 and 500 bytes give a total of
                            // 2500, copied at offsets 0, 1000 and 2000.
                            int totalLength = 0;
                            ArrayList<byte[]> chunks = new ArrayList<byte[]>();
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            byte[] joined = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); ++index) {
                                byte[] chunk = chunks.get(index);
                                System.arraycopy(chunk, 0, joined, offset, chunk.length);
                                offset += chunk.length;
                            }
                            value = joined;
                        }
                        finally {
                            // The payload cursor is closed even if reading a chunk throws.
                            payloadCursor.close();
                        }
                        builder.d(new p2.d_2(encoding, value));
                    }
                    // Column 6 may be null. In that case builder.b stays unset instead of taking
                    // 0.
                    if (!cursor.isNull(6)) {
                        builder.b = Integer.valueOf(cursor.getInt(6));
                    }
                    p2.e_2 event = builder.b();
                    events.add(new u2.b_2(eventId, transportContext, event));
                }
                return null;
            }
            default: {
                k_2 eventStore = (k_2) this.target;
                h_2 transportContext = (h_2) this.source;
                p2.e_2 event = (p2.e_2) this.extra;
                SQLiteDatabase database = (SQLiteDatabase) argument;
                m2.a_2 defaultEncoding = k_2.s_3;
                // The size is page_count times page_size, for example 1000 pages × 4096 =
                // 4,096,000 bytes. At or above the limit from eventStore.r.e(), the method returns
                // -1 and inserts nothing.
                long databaseSize = eventStore.e().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.e().compileStatement("PRAGMA page_size").simpleQueryForLong();
                if (databaseSize >= eventStore.r.e()) {
                    return -1L;
                }
                // A context that already has a row keeps its id. Otherwise a new row is inserted
                // with next_request_ms set to 0.
                Long existingContextId = eventStore.h(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.b());
                    contextValues.put("priority", Integer.valueOf(x2.a_2.a(transportContext.d())));
                    contextValues.put("next_request_ms", 0);
                    if (transportContext.c() != null) {
                        // Extras are Base64-encoded with flag 0 and written only when present, so
                        // a null leaves the column out.
                        contextValues.put("extras", Base64.encodeToString(transportContext.c(), 0));
                    }
                    contextId = database.insert("transport_contexts", null, contextValues);
                }
                int maxBlobSize = eventStore.r.d();
                byte[] payload = event.d().b;
                // A payload exactly maxBlobSize long stays inline. Only longer payloads are
                // chunked.
                boolean inline = payload.length <= maxBlobSize;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", (contextId));
                contentValues.put("transport_name", (event.g()));
                contentValues.put("timestamp_ms", (event.e()));
                contentValues.put("uptime_ms", (event.h()));
                contentValues.put("payload_encoding", (event.d().a.a));
                contentValues.put("code", (event.c()));
                contentValues.put("num_attempts", 0);
                contentValues.put("inline", (Boolean) inline);
                // An empty array in the events row marks a chunked payload, and its bytes go to
                // event_payloads below.
                contentValues.put("payload", inline ? payload : new byte[]{});
                long eventId = database.insert("events", null, contentValues);
                if (!inline) {
                    // For example, a 2500-byte payload with a 1000-byte limit gives ceil(2.5) = 3
                    // chunks: bytes 0–999, 1000–1999 and 2000–2499, with sequences 1, 2 and 3.
                    int chunkCount = (int) Math.ceil((double) payload.length / (double) maxBlobSize);
                    for (int sequence = 1; sequence <= chunkCount; ++sequence) {
                        byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", (eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // One event_metadata row per entry. An empty map adds none.
                for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", (eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // The id of the new events row, which the chunk and metadata rows above also
                // reference.
                return eventId;
            }
        }
    }

    @Override
    public void b(Object object) {
        MainActivity activity = (MainActivity) this.target;
        k7.b_2 appUpdateManager = (k7.b_2) this.source;
        UpdateInstallListener installStateUpdatedListener = (UpdateInstallListener) this.extra;
        k7.a_2 appUpdateInfo = (k7.a_2) object;
        int defaultRequestCode = MainActivity.defaultRequestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appUpdateManager, "$appUpdateManager");
        Intrinsics.checkNotNullParameter(installStateUpdatedListener, "$installStateUpdatedListener");
        // The flow starts only when field a equals 2, c is below 4 or the lookup for c_2.c(1) is
        // null, and the lookup for c_2.c(0) is non-null. Otherwise nothing happens.
        if (appUpdateInfo.a == 2 && (appUpdateInfo.c < 4 || appUpdateInfo.a(k7.c_2.c(1)) == null) && appUpdateInfo.a(k7.c_2.c(0)) != null) {
            // Registering first lets a DOWNLOADED status from the flow started next reach
            // UpdateInstallListener.
            appUpdateManager.c(installStateUpdatedListener);

            try {
                appUpdateManager.d(appUpdateInfo, 0, activity, 530);
                return;
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    @Override
    public Object c(g_2 task) {
        switch (this.kind) {
            default:
                j9.c_2 remoteConfig = (j9.c_2) this.target;
                g_2 fetchedTask = (g_2) this.source;
                g_2 activeTask = (g_2) this.extra;
                remoteConfig.getClass();
                // A fetch that did not succeed, or one with a null result, completes with FALSE.
                if (!fetchedTask.l() || fetchedTask.i() == null) {
                    return j_2.d(Boolean.FALSE);
                }
                k9.b_2 fetchedConfig = (k9.b_2) fetchedTask.i();
                // If the active task did not succeed, no comparison is made and the fetched config
                // goes ahead.
                if (activeTask.l()) {
                    k9.b_2 activeConfig = (k9.b_2) activeTask.i();
                    // changed is true when there is no active config or its field c differs from
                    // the fetched one. Equal values return FALSE.
                    boolean changed = activeConfig != null && fetchedConfig.c.equals(activeConfig.c) ? false : true;
                    if (!changed) {
                        return j_2.d(Boolean.FALSE);
                    }
                }
                // The fetched config goes to remoteConfig.e.c, and the resulting task continues on
                // remoteConfig.c with a j9.a_2 built with 1.
                return remoteConfig.e.c(fetchedConfig).f(remoteConfig.c, new j9.a_2(remoteConfig, 1));
        }
    }

    @Override
    public Object execute() {
        s2.b_2 scheduler = (s2.b_2) this.target;
        h_2 transportContext = (h_2) this.source;
        p2.e_2 event = (p2.e_2) this.extra;
        // scheduler.d.f receives the event before scheduler.a.a is called with the context and 1.
        // The call returns null.
        scheduler.d.f(transportContext, event);
        scheduler.a.a(transportContext, 1);
        return null;
    }

    @Override
    public void invoke(Object object) {
        // The argument must be a z2.r_2. Any other type throws ClassCastException before m0 runs.
        z2.r_2.a_2 eventContext = (z2.r_2.a_2) this.target;
        r0_2 loadInfo = (r0_2) this.source;
        l_2 loadData = (l_2) this.extra;
        ((z2.r_2) object).m0();
    }

    /**
     * The slots here are read by b as activity, update manager and install listener.
     */
    public DbTaskCallback(MainActivity activity, k7.b_2 appUpdateManager, UpdateInstallListener installStateUpdatedListener) {
        kind = 0;
        this.target = activity;
        this.source = appUpdateManager;
        this.extra = installStateUpdatedListener;
    }

    /**
     * The slots here are read by c as the config object, the fetched task and the active task.
     */
    public DbTaskCallback(j9.c_2 remoteConfig, g_2 fetchedTask, g_2 activeTask) {
        kind = 5;
        this.target = remoteConfig;
        this.source = fetchedTask;
        this.extra = activeTask;
    }

    /**
     * The slots here are read by execute as the scheduler, the context and the event.
     */
    public DbTaskCallback(s2.b_2 scheduler, h_2 transportContext, p2.e_2 event) {
        kind = 1;
        this.target = scheduler;
        this.source = transportContext;
        this.extra = event;
    }

    /**
     * Builds the reader for apply's case 2. The list passed in receives the events.
     */
    public DbTaskCallback(k_2 eventStore, List events, h_2 transportContext) {
        kind = 2;
        this.target = eventStore;
        this.source = events;
        this.extra = transportContext;
    }

    /**
     * Builds the writer that apply runs in its default branch. The database comes as the argument.
     */
    public DbTaskCallback(k_2 eventStore, h_2 transportContext, p2.e_2 event) {
        kind = 3;
        this.target = eventStore;
        this.source = transportContext;
        this.extra = event;
    }

    /**
     * The slots here are read by invoke.
     */
    public DbTaskCallback(z2.r_2.a_2 eventContext, r0_2 loadInfo, l_2 loadData) {
        kind = 4;
        this.target = eventContext;
        this.source = loadInfo;
        this.extra = loadData;
    }

}
