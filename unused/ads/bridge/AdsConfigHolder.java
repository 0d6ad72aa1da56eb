/*
 * Holds a list of strings that starts empty. The constructor ignores its argument and calls
 * isTracingEnabled, which takes lock with an empty block and always returns false.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdsConfigHolder {
    public static final Object lock = new Object();
    public static final Set<String> emptySet = new HashSet(Arrays.asList());
    public final List<String> items;

    public AdsConfigHolder(@Nullable String str) {
        isTracingEnabled();
        this.items = new ArrayList();
    }

    public static boolean isTracingEnabled() {
        synchronized (lock) {
        }
        return false;
    }
}
