// Stand-in for the anchors startup library (com.effective.android:anchors), a small replacement
// written from the app's calls: starts a project's tasks (async ones on a worker pool, the others
// on the calling thread) and waits until the anchor tasks have finished before returning.
package com.effective.android.anchors;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnchorsManager {

    private static final String TAG = "Anchors";
    private static final AnchorsManager INSTANCE = new AnchorsManager();

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "anchors");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<String> anchors = new LinkedHashSet<>();
    private boolean debuggable;

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    public synchronized AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public synchronized AnchorsManager addAnchor(String... taskIds) {
        anchors.addAll(Arrays.asList(taskIds));
        return this;
    }

    /** Anchors added before this call apply to this project only. */
    public void start(Project project) {
        List<String> waitFor;
        synchronized (this) {
            waitFor = new ArrayList<>(anchors);
            anchors.clear();
        }
        for (final Task task : project.tasks) {
            if (task.isAsync()) {
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        runLogged(task);
                    }
                });
            }
        }
        for (Task task : project.tasks) {
            if (!task.isAsync()) {
                runLogged(task);
            }
        }
        for (Task task : project.tasks) {
            if (waitFor.contains(task.getId())) {
                try {
                    task.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        if (debuggable) {
            Log.d(TAG, project.name + ": anchors " + waitFor + " done");
        }
    }

    private void runLogged(Task task) {
        long begin = System.currentTimeMillis();
        task.start();
        if (debuggable) {
            Log.d(TAG, "task " + task.getId() + " took " + (System.currentTimeMillis() - begin) + " ms");
        }
    }
}
