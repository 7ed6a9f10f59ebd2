// Stand-in for the anchors startup library (com.effective.android:anchors), a small replacement
// written from the app's calls: a named set of tasks taken by id from a factory.
package com.effective.android.anchors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Project {

    final String name;
    final List<Task> tasks;

    private Project(String name, List<Task> tasks) {
        this.name = name;
        this.tasks = tasks;
    }

    /** Makes each task once per factory, so an id added twice names the same task. */
    public static class TaskFactory {
        private final TaskCreator creator;
        private final Map<String, Task> tasks = new HashMap<>();

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        synchronized Task getTask(String id) {
            Task task = tasks.get(id);
            if (task == null) {
                task = creator.createTask(id);
                tasks.put(id, task);
            }
            return task;
        }
    }

    /** Tasks added without a dependency depend only on the project's start, as here. */
    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(String taskName) {
            Task task = factory.getTask(taskName);
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
            return this;
        }

        public Project build() {
            return new Project(name, new ArrayList<>(tasks));
        }
    }
}
