package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/** Stand-in for a Play services API call: its operation code, how it runs and how it fails. */
public abstract class BaseTask {
    public final int operationCode;

    public BaseTask(int operationCode) {
        this.operationCode = operationCode;
    }

    public abstract void fail(Status status);

    public abstract void failWith(RuntimeException exception);

    public abstract void execute(ServiceClient.ClientCallback<?> callback) throws DeadObjectException;
}
