/*
 * Tracks started, stopped and destroyed state and forwards each change to registered Glide
 * LifecycleListeners. The set is backed by a WeakHashMap, so registering a listener does not keep
 * it reachable.
 */
package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ListenerLifecycle implements Lifecycle {
    private final Set<LifecycleListener> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap());
    private boolean isDestroyed;
    private boolean isStarted;

    public void addListener(LifecycleListener listener) {
        // A new listener is told the current state at once: destroyed takes precedence over
        // started, and a lifecycle that is not started reports onStop.
        this.lifecycleListeners.add(listener);
        if (this.isDestroyed) {
            listener.onDestroy();
        } else if (this.isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void onStart() {
        this.isStarted = true;
        // Iterates over a snapshot so callbacks may add or remove listeners without disturbing the
        // loop.
        for (LifecycleListener listener : Util.getSnapshot(this.lifecycleListeners)) {
            listener.onStart();
        }
    }

    public void onStop() {
        this.isStarted = false;
        for (LifecycleListener listener : Util.getSnapshot(this.lifecycleListeners)) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        // Nothing here resets isDestroyed, so later listeners always get onDestroy.
        this.isDestroyed = true;
        for (LifecycleListener listener : Util.getSnapshot(this.lifecycleListeners)) {
            listener.onDestroy();
        }
    }
}
