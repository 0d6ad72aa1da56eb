/*
 * Adapts several callback interfaces to a pair of captured values. Each instance holds two objects
 * and an integer kind, and each callback method casts those two objects back to the types its
 * matching constructor stored. The constructors give kind a distinct value from 0 to 16, one per
 * argument pairing. Only invoke reads kind, to choose among the player-event kinds. The other
 * methods ignore kind and rely on the caller having used the right constructor.
 */
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import androidx.navigation.NavController;

import com.android.billingclient.api.Purchase;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.app.AppClass;

import billing.repository.AcknowledgePurchase;
import billing.repository.BillingRepository;

import f6.g_2;

import f8.t_2;

import fa.e1_2;
import fa.j0_2;
import fa.s_2;
import fa.z_2;

import java.util.Date;
import java.util.Objects;

import o9.f_2;

import org.json.JSONException;
import org.json.JSONObject;

import p2.h_2;

import s.d_2;

import app.util.e_2;

import kotlin.jvm.functions.Function1;

import w4.n_2;
import w4.r_2;

import kotlin.jvm.internal.Intrinsics;

import y2.a0_2;
import y2.a1_2;
import y2.m0_2;
import y2.r1_2;
import y2.x0_2;
import y2.y0_2;
import y2.z0_2;

import z2.q_2;

public final class ActionDispatcher implements z6.c_2.a_2, k5.b_2.c_2, v2.b_2.a_2, r_2.a_2, r_2.b_2, b9.a_2.a_3, f6.a_2 {

    /**
     * Tag fixed by the constructor; invoke switches on it, and any kind it does not name, 13
     * included, goes to the default branch.
     */
    public final int kind;
    /**
     * First captured argument; its real type depends on which constructor ran, and each method
     * casts it without looking at kind.
     */
    public final Object first;
    /**
     * Second captured argument, cast the same way as first.
     */
    public final Object second;

    /**
     * All three activity checks must be false for the listener to get the ad, so an activity that
     * is only changing configuration also sends the ad to ad.a() instead.
     */
    @Override
    public void a(k5.b_2 ad) {
        Activity activity = (Activity) this.first;
        Function1 listener = (Function1) this.second;
        // These checks throw if either captured value is null, before the activity's state is
        // read.
        Intrinsics.checkNotNullParameter(activity, "$this_loadNativeAdMedia");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // hand the ad over only while the activity is still usable, otherwise release it
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            listener.invoke(ad);
        } else {
            ad.a();
        }
    }

    /**
     * A response code of 0 in result.a logs the purchase and passes AcknowledgePurchase to d_2.n
     * with a scope built from a new job and the dispatcher j0_2.b. Any other code only logs
     * result.b.
     */
    public void onAcknowledged(e_2 result) {
        Purchase purchase = (Purchase) this.first;
        BillingRepository repository = (BillingRepository) this.second;
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        if (result.a == 0) {
            Log.d("BillingRepository", Intrinsics.stringPlus("Purchases..... ", purchase));
            s_2 job = d_2.b(null, 1, null);
            z_2 dispatcher = j0_2.b;
            d_2.n(d_2.a(f_2.b_2.a_2.d((e1_2) job, dispatcher)), null, 0, new AcknowledgePurchase(purchase, repository, null), 3, null);
        } else {
            Log.d("BillingRepository",
                    Intrinsics.stringPlus("acknowledgeNonConsumablePurchasesAsync response is ",
                            result.b));
        }
    }

    /**
     * Stores how a fetch ended and returns the same task: success writes status -1 plus fetchTime
     * in milliseconds, a j9.f_2 exception writes 2, any other exception writes 1, and a failed
     * task with no exception writes nothing.
     */
    @Override
    public Object c(g_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
        Date fetchTime = (Date) this.second;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        // Fails fast with NullPointerException if the handler is null.
        Objects.requireNonNull(fetchHandler);
        // record the outcome of the fetch in the metadata preferences
        if (task.l()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            // Each edit holds metadata.b, so it cannot interleave with other code that locks the
            // same object around these preferences.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception e = task.h();
            if (e != null) {
                boolean throttled = e instanceof j9.f_2;
                com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                if (throttled) {
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    /**
     * For each flag, looks up the event time stored in collector.s under that flag and copies it
     * into a SparseArray sized to the flag count, then calls L() on the listener. A flag with no
     * stored event time throws NullPointerException from requireNonNull, so the listener is
     * reached only when every flag is known.
     */
    @Override
    public void d(Object listenerObject, n_2 flags) {
        q_2 collector = (q_2) this.first;
        a1_2 player = (a1_2) this.second;
        z2.r_2 listener = (z2.r_2) listenerObject;
        SparseArray<z2.r_2.a_2> eventTimes = collector.s;
        SparseArray events = new SparseArray<>(flags.c());
        for (int i = 0; i < flags.c(); i++) {
            int flag = flags.b(i);
            z2.r_2.a_2 eventTime = eventTimes.get(flag);
            Objects.requireNonNull(eventTime);
            events.append(flag, eventTime);
        }
        listener.L();
    }

    /**
     * Passes the provider to firstHandler and then to secondHandler; if the first throws, the
     * second is never called.
     */
    @Override
    public void e(b9.b_2 provider) {
        b9.a_2.a_3 firstHandler = (b9.a_2.a_3) this.first;
        b9.a_2.a_3 secondHandler = (b9.a_2.a_3) this.second;
        int value = t_2.c;
        firstHandler.e(provider);
        secondHandler.e(provider);
    }

    /**
     * Returns whatever store.c.w yields for the captured context.
     */
    @Override
    public Object execute() {
        t2.e_2 store = (t2.e_2) this.first;
        h_2 context = (h_2) this.second;
        return store.c.w(context);
    }

    /**
     * A topic that isn't JSON is logged (it is parsed for the log line only); any other throwable
     * is rethrown unchecked.
     */
    public void onFetchComplete(g_2 task) {
        try {
            j9.c_2 remoteConfig = (j9.c_2) this.first;
            Application app = (AppClass) this.second;
            Context appContext = AppClass.context;
            Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
            Intrinsics.checkNotNullParameter(app, "this$0");
            Intrinsics.checkNotNullParameter(task, "task");
            // The topic and its source are looked up under the same R.string.remote_topic key.
            String topic = remoteConfig.a(app.getString(R.string.remote_topic));
            int source = k7.d_2.h(remoteConfig, app.getString(R.string.remote_topic)).a;
            // Maps source 0 to Static, 1 to Default, 2 to Remote and anything else to ElseWhere;
            // for example, 2 fails the first two tests and passes the third, giving
            // "source:Remote".
            Log.d("FirebaseConfig",
                    "source:" + (source != 0 ? source != 1 ? source != 2 ? "ElseWhere" : "Remote" : "Default" : "Static")
                    + ", Topic = " + new JSONObject(topic));
            // Runs only if the topic parsed as JSON, so after a JSONException the task outcome is
            // not logged.
            Log.d("FirebaseConfig", Intrinsics.stringPlus("task_decision = ", Boolean.valueOf(task.l())));
        } catch (JSONException e) {
            Log.e("FirebaseConfig", "topic is not JSON: " + e.getMessage());
        } catch (Throwable thrown) {
            // Failed null checks and any other non-JSON failure leave here unchanged, because
            // rethrowUnchecked throws the original throwable without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Completes completionSource exactly one way: with e when it is non-null, otherwise with the
     * captured value.
     */
    public void complete(Exception e) {
        f6.h_2 completionSource = (f6.h_2) this.first;
        k8.z_2 value = (k8.z_2) this.second;
        n8.a_2 instance = q8.a_2.b;
        if (e != null) {
            completionSource.a(e);
        } else {
            completionSource.b(value);
        }
    }

    /**
     * Delivers one player event to the given listener according to kind; only kind 5 passes data
     * along, handing state.h and the selection to f0.
     */
    @Override
    public void invoke(Object listenerObject) {
        switch (this.kind) {
            case 5:
                {
                    y0_2 state = (y0_2) this.first;
                    t4.l_2 selection = (t4.l_2) this.second;
                    a1_2.c_2 listener = (a1_2.c_2) listenerObject;
                    int value = a0_2.H;
                    listener.f0(state.h, selection);
                    return;
                }
            case 6:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    q3.a_2 payload = (q3.a_2) this.second;
                    ((z2.r_2) listenerObject).f0();
                    return;
                }
            case 8:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    x0_2 payload = (x0_2) this.second;
                    ((z2.r_2) listenerObject).K();
                    return;
                }
            case 9:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    x4.r_2 payload = (x4.r_2) this.second;
                    z2.r_2 listener = (z2.r_2) listenerObject;
                    // Kind 9 notifies the listener twice, n0 before r.
                    listener.n0();
                    int value = payload.o;
                    listener.r();
                    return;
                }
            case 10:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    r1_2 payload = (r1_2) this.second;
                    ((z2.r_2) listenerObject).i();
                    return;
                }
            case 11:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    m0_2 payload = (m0_2) this.second;
                    ((z2.r_2) listenerObject).o0();
                    return;
                }
            case 12:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    z0_2 payload = (z0_2) this.second;
                    ((z2.r_2) listenerObject).J();
                    return;
                }
            // Handles kind 13 and every kind not named above; the kind-13 constructor is the one
            // that stores the eventTime and a1_2.b_2 these casts expect.
            default:
                {
                    z2.r_2.a_2 eventTime = (z2.r_2.a_2) this.first;
                    a1_2.b_2 payload = (a1_2.b_2) this.second;
                    ((z2.r_2) listenerObject).Q();
                    return;
                }
        }
    }

    /**
     * Constructors only record their arguments and a fixed kind; none checks for null, so a null
     * shows up only when the callback that uses it runs.
     */
    public ActionDispatcher(Activity activity, Function1 listener) {
        this.kind = 1;
        this.first = activity;
        this.second = listener;
    }

    public ActionDispatcher(NavController navController, z6.c_2 view) {
        this.kind = 0;
        this.first = navController;
        this.second = view;
    }

    public ActionDispatcher(b9.a_2.a_3 firstHandler, b9.a_2.a_3 secondHandler) {
        this.kind = 14;
        this.first = firstHandler;
        this.second = secondHandler;
    }

    public ActionDispatcher(Purchase purchase, BillingRepository billingRepository) {
        this.kind = 3;
        this.first = purchase;
        this.second = billingRepository;
    }

    public ActionDispatcher(com.google.firebase.remoteconfig.internal.a_2 fetchHandler, Date date) {
        this.kind = 16;
        this.first = fetchHandler;
        this.second = date;
    }

    public ActionDispatcher(f6.h_2 completionSource, k8.z_2 value) {
        this.kind = 15;
        this.first = completionSource;
        this.second = value;
    }

    public ActionDispatcher(j9.c_2 remoteConfig, AppClass appClass) {
        this.kind = 2;
        this.first = remoteConfig;
        this.second = appClass;
    }

    public ActionDispatcher(t2.e_2 store, h_2 context) {
        this.kind = 4;
        this.first = store;
        this.second = context;
    }

    public ActionDispatcher(y0_2 state, t4.l_2 selection) {
        this.kind = 5;
        this.first = state;
        this.second = selection;
    }

    public ActionDispatcher(q_2 collector, a1_2 player) {
        this.kind = 7;
        this.first = collector;
        this.second = player;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, q3.a_2 payload) {
        this.kind = 6;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, x4.r_2 payload) {
        this.kind = 9;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, a1_2.b_2 payload) {
        this.kind = 13;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, m0_2 payload) {
        this.kind = 11;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, r1_2 payload) {
        this.kind = 10;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, x0_2 payload) {
        this.kind = 8;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(z2.r_2.a_2 eventTime, z0_2 payload) {
        this.kind = 12;
        this.first = eventTime;
        this.second = payload;
    }

    // Lets checked exceptions escape from methods that declare none.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // method never returns, and its return type only lets callers write throw
        // rethrowUnchecked(x).
        throw (T) thrown;
    }

}
