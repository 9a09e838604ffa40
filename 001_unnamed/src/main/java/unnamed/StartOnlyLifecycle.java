package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Listeners get onStart once when added and no other callback from this class.
 */
public class StartOnlyLifecycle implements Lifecycle {
    // Every listener is treated as started right away
    public void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }
}
