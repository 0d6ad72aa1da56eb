/*
 * Captures an owner, a flag and a source. As a continuation, h ignores the incoming result and
 * returns a task that j_2.d makes from the stored settings. When useLock is set, it first also
 * stores such a task in cache.c while holding the cache's lock.
 */
package callbacks;

import androidx.navigation.NavController;

import f6.f_2;
import f6.g_2;
import f6.j_2;

import java.util.Map;
import java.util.Objects;

public final class ValueProvider implements z6.c_2.a_2, f_2 {

    public final Object owner;
    public final boolean useLock;
    public final Object source;

    @Override
    public g_2 h(Object result) {
        k9.a_2 cache = (k9.a_2) this.owner;
        boolean useLock = this.useLock;
        k9.b_2 settings = (k9.b_2) this.source;
        Map<String, k9.a_2> instances = k9.a_2.d;
        Objects.requireNonNull(cache);
        // optionally remember the settings as the cached task
        if (useLock) {
            synchronized (cache) {
                cache.c = j_2.d(settings);
            }
        }
        return j_2.d(settings);
    }

    public ValueProvider(NavController owner, boolean useLock, z6.c_2 source) {
        this.owner = owner;
        this.useLock = useLock;
        this.source = source;
    }

    public ValueProvider(k9.a_2 owner, boolean useLock, k9.b_2 source) {
        this.owner = owner;
        this.useLock = useLock;
        this.source = source;
    }

}
