// Stand-in for the anchors startup library (com.effective.android:anchors), a small replacement
// written from the app's calls: makes the task for an id.
package com.effective.android.anchors;

public interface TaskCreator {
    Task createTask(String taskName);
}
