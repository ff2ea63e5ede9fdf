package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for a listening executor: runs a job on its executor and gives a task for the job's result. */
public class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <T> ListenableTask<T> submit(final Callable<T> job) {
        final ListenableTask<T> task = new ListenableTask<>();
        executor.execute(() -> {
            try {
                task.set(job.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
