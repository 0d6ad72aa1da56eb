/*
 * Supplies either a ClockedContext or a DatabaseHelper from three injected providers, reading all
 * three and building a new object on each get call. The kind fixed at construction picks which
 * object is built.
 */
package app.transport;

import android.content.Context;

import javax.inject.Provider;

import database.DatabaseHelper;
import time.Clock;

// Kind 0 builds a ClockedContext; any other kind builds a DatabaseHelper from a name and a version.
public final class ServiceFactory implements Provider {
    public final int kind;
    public final Provider<Context> primaryProvider;
    public final Provider<Clock> secondaryProvider;
    public final Provider<Clock> tertiaryProvider;

    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.primaryProvider = provider;
            this.secondaryProvider = provider2;
            this.tertiaryProvider = provider3;
        } else {
            this.primaryProvider = provider;
            this.secondaryProvider = provider2;
            this.tertiaryProvider = provider3;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                return new ClockedContext(this.primaryProvider.get(), this.secondaryProvider.get(), this.tertiaryProvider.get());
            default:
                // The second and third provider values serve as the database name and version. The
                // version is unboxed, so a null from the third provider throws
                // NullPointerException.
                return new DatabaseHelper(this.primaryProvider.get(), (String) (Object) this.secondaryProvider.get(), ((Integer) (Object) this.tertiaryProvider.get()).intValue());
        }
    }
}
