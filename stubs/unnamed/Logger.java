package unnamed;

import android.util.Log;

/** Stand-in for a class logger: debug messages tagged with the class name. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void logDebug(String message) {
        Log.d(tag, message);
    }
}
