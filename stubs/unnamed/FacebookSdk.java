package unnamed;

import android.content.Context;

import ma.mbo.letters.app.LettersApp;

/** Stand-in for the sign-in SDK's settings: the application context, the app id, app-event logging. */
public class FacebookSdk {
    /** The app id the sign-in SDK is set up with. */
    public static final String APPLICATION_ID = "local-letters-app";

    /** Whether app events (login start and end) are logged. */
    public static boolean autoLogAppEvents = true;

    /** The application context. */
    public static Context getApplicationContext() {
        return LettersApp.instance;
    }

    /** The app id. */
    public static String getApplicationId() {
        return APPLICATION_ID;
    }

    /** Whether app events are logged. */
    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEvents;
    }
}
