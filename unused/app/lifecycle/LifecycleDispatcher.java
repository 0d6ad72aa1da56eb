package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import observer.LifecycleObserver2;

import util.Snapshots;

public final class LifecycleDispatcher implements LifecycleCallbacks {
    public final Set<LifecycleObserver2<?>> observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void onStart() {
        for (LifecycleObserver2 observer : Snapshots.getSnapshot(this.observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleObserver2 observer : Snapshots.getSnapshot(this.observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleObserver2 observer : Snapshots.getSnapshot(this.observers)) {
            observer.onStop();
        }
    }
}
