package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for a Firebase Auth request: carries the app and the callback that takes the signed-in
 * user, and runs on the device.
 */
public abstract class oq4 {
    public FirebaseApp app;
    public FirebaseAuth.d callback;

    public void a(FirebaseApp app) {
        mp.a(app, "firebaseApp");
        this.app = app;
    }

    public void a(FirebaseAuth.d callback) {
        mp.a(callback, "callback");
        this.callback = callback;
    }

    /** Runs the request and returns its result. */
    public abstract pn4 run();
}
