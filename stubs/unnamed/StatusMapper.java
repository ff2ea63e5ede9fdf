package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services mapping of a remote failure to a status. */
public final class StatusMapper {
    public static Status toStatus(RemoteException exception) {
        int code = exception instanceof DeadObjectException ? CommonStatusCodes.INTERNAL_ERROR : CommonStatusCodes.REMOTE_EXCEPTION;
        return new Status(code, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}
