package unnamed;

import android.os.Bundle;

/** Stand-in for the sign-in SDK's login logger. */
public class pq {
    /** The events logger that login events go to. */
    public final qm a;
    /** The version of the installed sign-in app; null, as none is installed here. */
    public String c;

    public pq(String applicationId) {
        a = new qm(applicationId);
    }

    /** A new bundle of login-event parameters for a login attempt. */
    public static Bundle a(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_id", authId);
        bundle.putLong("timestamp_ms", System.currentTimeMillis());
        return bundle;
    }
}
