package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for a Firebase Auth request: carries the app and the callback that takes the signed-in
 * user, and runs on the device.
 */
public abstract class AuthRequest {
    public FirebaseApp app;
    public FirebaseAuth.UserCallback callback;

    public void setApp(FirebaseApp app) {
        Validate.notNull(app, "firebaseApp");
        this.app = app;
    }

    public void setCallback(FirebaseAuth.UserCallback callback) {
        Validate.notNull(callback, "callback");
        this.callback = callback;
    }

    /** Runs the request and returns its result. */
    public abstract AuthResult run();
}
