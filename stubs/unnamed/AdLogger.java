package unnamed;

import android.util.Log;

/** Stand-in for the ads SDK logger. */
public class AdLogger {
    public static final AdLogger shared = new AdLogger();

    public void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
