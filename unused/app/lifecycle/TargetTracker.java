/*
 * Forwards start, stop and destroy lifecycle events to each registered target, iterating over what
 * Snapshots.getSnapshot returns for the target set.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import imagetarget.Target;

import util.Snapshots;

public final class TargetTracker implements LifecycleCallbacks {
    /**
     * Backed by a WeakHashMap, so a target reachable only through this set can be
     * garbage-collected and vanish from it without explicit removal.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void onStart() {
        for (Target observer : Snapshots.getSnapshot(this.targets)) {
            observer.onStart();
        }
    }

    @Override
    public void onDestroy() {
        for (Target observer : Snapshots.getSnapshot(this.targets)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStop() {
        for (Target observer : Snapshots.getSnapshot(this.targets)) {
            observer.onStop();
        }
    }
}
