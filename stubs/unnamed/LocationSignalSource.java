package unnamed;

import android.location.Location;

/** Stand-in for the location signal's configuration: the request and its fallback location. */
public class LocationSignalSource {
    public final Config config = new Config();

    /** The location signal configuration. */
    public static class Config {
        public final Request request = new Request();
    }

    /** The location request; fallbackLocation is used when no location is found (null: none). */
    public static class Request {
        public Location fallbackLocation;
    }
}
