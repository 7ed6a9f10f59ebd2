// Stand-in for the anchors startup library (com.effective.android:anchors), a small replacement
// written from the app's calls: a task with an id that runs once, on the main thread or off it.
package com.effective.android.anchors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Task {

    private final String id;
    private final boolean async;
    private final AtomicBoolean started = new AtomicBoolean();
    private final CountDownLatch finished = new CountDownLatch(1);

    public Task(String id, boolean isAsync) {
        this.id = id;
        this.async = isAsync;
    }

    protected abstract void run(String name);

    String getId() {
        return id;
    }

    boolean isAsync() {
        return async;
    }

    /** Runs the task the first time it is started; later starts do nothing. */
    void start() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        try {
            run(id);
        } finally {
            finished.countDown();
        }
    }

    void await() throws InterruptedException {
        finished.await();
    }
}
