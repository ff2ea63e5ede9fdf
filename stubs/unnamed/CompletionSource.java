package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the completion side of an API call: the task source its result or failure goes to. */
public class CompletionSource<T> {
    public final TaskCompletionSource<T> task = new TaskCompletionSource<>();
}
