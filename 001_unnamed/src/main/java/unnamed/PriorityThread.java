/*
 * Thread made for a Glide FifoPriorityThreadPoolExecutor factory; it lowers its own priority to
 * Android's background level as it starts, then runs the given Runnable.
 */
package unnamed;

import android.os.Process;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

public class PriorityThread extends Thread {

    final FifoPriorityThreadPoolExecutor.DefaultThreadFactory factory;

    public PriorityThread(final FifoPriorityThreadPoolExecutor.DefaultThreadFactory f, Runnable r, String name) {
        super(r, name);
        factory = f;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
