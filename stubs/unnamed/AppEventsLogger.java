package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the sign-in SDK's internal app-events logger: writes events to the device log. */
public class AppEventsLogger {
    public final EventLog log;

    public AppEventsLogger(String applicationId) {
        log = new EventLog(applicationId);
    }

    /** Writes an app's events to the device log. */
    public static class EventLog {
        public final String applicationId;

        public EventLog(String applicationId) {
            this.applicationId = applicationId;
        }

        /** Logs an event with its value and parameters. */
        public void logEvent(String eventName, Double value, Bundle parameters) {
            Log.i("AppEvents", applicationId + " " + eventName + (value != null ? " " + value : "") + " " + parameters);
        }
    }
}
