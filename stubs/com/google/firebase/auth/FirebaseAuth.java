package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import unnamed.FirebaseUser;
import unnamed.AuthApiClient;

/**
 * Stand-in for Firebase Auth: only anonymous sign-in, done on the device. Each sign-in makes a user
 * with a new random uid, kept as the current user of the process.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app this auth belongs to. */
    public final FirebaseApp app;
    /** Runs the sign-in requests. */
    public final AuthApiClient api = new AuthApiClient();
    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    /** The tenant that users sign in to; null for the project's own users. */
    public String tenantId;

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The auth of the default app. */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance());
        }
        return instance;
    }

    /** Takes the user a sign-in request made as the current user. */
    public class UserCallback {
        public void onSignedIn(FirebaseUser user) {
            currentUser = user;
        }
    }
}
