package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services helper that wraps a status as a result. */
public final class StatusResults {
    public static Result wrap(final Status status) {
        return () -> status;
    }
}
