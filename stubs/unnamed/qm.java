package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the sign-in SDK's internal app-events logger: writes events to the device log. */
public class qm {
    public final EventLog a;

    public qm(String applicationId) {
        a = new EventLog(applicationId);
    }

    /** Writes an app's events to the device log. */
    public static class EventLog {
        public final String applicationId;

        public EventLog(String applicationId) {
            this.applicationId = applicationId;
        }

        /** Logs an event with its value and parameters. */
        public void a(String eventName, Double value, Bundle parameters) {
            Log.i("AppEvents", applicationId + " " + eventName + (value != null ? " " + value : "") + " " + parameters);
        }
    }
}
