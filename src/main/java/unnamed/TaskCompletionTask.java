/*
 * Base for service calls that report their outcome through a completion source: subclasses
 * implement doExecute, and execute records any failure as an exception on the completer's task.
 * Remote failures are mapped to a Status and wrapped in ApiException, while runtime exceptions are
 * stored as they are.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskCompletionTask<T> extends BaseTask {
    public final CompletionSource<T> completer;

    public TaskCompletionTask(int operationCode, CompletionSource<T> completer) {
        super(operationCode);
        this.completer = completer;
    }

    @Override
    public void fail(Status status) {
        com.google.android.gms.common.api.ApiException statusException = new com.google.android.gms.common.api.ApiException(status);
        // Wraps the Status so whoever waits on the task sees an ApiException.
        completer.task.setException(statusException);
    }

    @Override
    public void failWith(RuntimeException exception) {
        completer.task.setException(exception);
    }

    @Override
    public final void execute(ServiceClient.ClientCallback<?> callback) throws DeadObjectException {
        try {
            doExecute(callback);
        } catch (DeadObjectException sessionDeadException) {
            Status status = StatusMapper.toStatus(sessionDeadException);
            com.google.android.gms.common.api.ApiException statusException = new com.google.android.gms.common.api.ApiException(status);
            completer.task.setException(statusException);
            throw sessionDeadException;
        } catch (RemoteException remoteException) {
            Status status = StatusMapper.toStatus(remoteException);
            com.google.android.gms.common.api.ApiException statusException = new com.google.android.gms.common.api.ApiException(status);
            completer.task.setException(statusException);
        } catch (RuntimeException e) {
            // Stored unwrapped, matching failWith, so waiters see the original exception type.
            completer.task.setException(e);
        }
    }

    public abstract void doExecute(ServiceClient.ClientCallback<?> clientCallback) throws RemoteException;
}
