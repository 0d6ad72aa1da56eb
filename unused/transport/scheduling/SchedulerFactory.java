/*
 * Provider whose get builds one of three objects from four other providers, chosen by id. Id 0
 * builds t2.b_2 from a Context, a store and a job scheduler. Id 1 builds g_2 from an executor, a
 * store, a scheduler and a synchronizer. Any other id builds k_2 from two clocks, a state store
 * and a database helper. Each call queries the four providers again and constructs a new object.
 */
package transport.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

import t2.g_2;
import t2.h_2;

import u2.k_2;
import u2.p_2;

public final class SchedulerFactory implements l9.a_2 {

    public final int id;
    /**
     * The four providers are used by position, so their names fit only id 0. For id 1 the first
     * supplies the Executor and the last the synchronizer; for other ids the first two supply
     * clocks.
     */
    public final l9.a_2 contextProvider;
    public final l9.a_2 storeProvider;
    public final l9.a_2 schedulerProvider;
    public final l9.a_2 clockProvider;

    public SchedulerFactory(l9.a_2 provider, l9.a_2 provider2, l9.a_2 provider3, l9.a_2 provider4, int id) {
        this.id = id;
        this.contextProvider = provider;
        this.storeProvider = provider2;
        this.schedulerProvider = provider3;
        this.clockProvider = provider4;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                u2.c_2 store = (u2.c_2) this.storeProvider.get();
                com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 scheduler =
                        (com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2) this.schedulerProvider.get();
                w2.a_2 clock = (w2.a_2) this.clockProvider.get();
                return new t2.b_2(context, store, scheduler);
            }
            case 1: {
                Executor executor = (Executor) this.contextProvider.get();
                u2.c_2 store = (u2.c_2) this.storeProvider.get();
                h_2 scheduler = (h_2) this.schedulerProvider.get();
                v2.b_2 synchronizer = (v2.b_2) this.clockProvider.get();
                return new g_2(executor, store, scheduler, synchronizer);
            }
            default: {
                w2.a_2 firstClock = (w2.a_2) this.contextProvider.get();
                w2.a_2 secondClock = (w2.a_2) this.storeProvider.get();
                // These two values are cast only when passed to k_2, so a wrong type shows up
                // there as ClassCastException.
                Object stateStore = this.schedulerProvider.get();
                Object databaseHelper = this.clockProvider.get();
                return new k_2(firstClock, secondClock, (u2.d_2) stateStore, (p_2) databaseHelper);
            }
        }
    }
}
