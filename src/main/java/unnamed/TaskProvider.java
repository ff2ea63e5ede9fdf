/*
 * Each get call passes the stored task, ResultMapper.INSTANCE and the executor to
 * TaskChaining.transform and returns the task it produces.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskProvider implements AsyncSupplier<Object> {
    public final ListenableTask<String> task;
    public final Executor executor;

    public TaskProvider(ListenableTask<String> task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final ListenableTask<Object> get() {
        return TaskChaining.transform(task, ResultMapper.INSTANCE, executor);
    }
}
