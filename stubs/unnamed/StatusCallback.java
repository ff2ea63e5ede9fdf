package unnamed;

import com.google.android.gms.common.api.Result;

/** Stand-in for a Play services result callback. */
public interface StatusCallback {
    void onResult(Result result);
}
