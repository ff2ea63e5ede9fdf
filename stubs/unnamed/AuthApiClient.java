package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Auth's API client: runs requests on the device and hands back tasks. */
public class AuthApiClient {
    /** The call that runs a request. */
    public Callable<AuthResult> callFor(AuthRequest request) {
        return request::run;
    }

    /**
     * Runs the call of a request on the main thread. Its task fails with whatever the call throws.
     * The request is the one the call was made from.
     */
    public Task<AuthResult> execute(Callable<AuthResult> call, AuthRequest request) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, call);
    }
}
