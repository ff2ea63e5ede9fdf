package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import unnamed.co4;
import unnamed.zo4;

/**
 * Stand-in for Firebase Auth: only anonymous sign-in, done on the device. Each sign-in makes a user
 * with a new random uid, kept as the current user of the process.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app this auth belongs to. */
    public final FirebaseApp a_3;
    /** Runs the sign-in requests. */
    public final zo4 e = new zo4();
    /** The signed-in user, or null. */
    public co4 f;
    /** The tenant that users sign in to; null for the project's own users. */
    public String h;

    public FirebaseAuth(FirebaseApp app) {
        this.a_3 = app;
    }

    /** The auth of the default app. */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance());
        }
        return instance;
    }

    /** Takes the user a sign-in request made as the current user. */
    public class d {
        public void a(co4 user) {
            f = user;
        }
    }
}
