package unnamed;

import android.os.Bundle;

/** Stand-in for the sign-in SDK's login logger. */
public class LoginLogger {
    /** The events logger that login events go to. */
    public final AppEventsLogger eventsLogger;
    /** The version of the installed sign-in app; null, as none is installed here. */
    public String facebookVersion;

    public LoginLogger(String applicationId) {
        eventsLogger = new AppEventsLogger(applicationId);
    }

    /** A new bundle of login-event parameters for a login attempt. */
    public static Bundle newAuthBundle(String authId) {
        Bundle bundle = new Bundle();
        bundle.putString("auth_id", authId);
        bundle.putLong("timestamp_ms", System.currentTimeMillis());
        return bundle;
    }
}
