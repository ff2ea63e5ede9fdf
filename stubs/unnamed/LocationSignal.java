package unnamed;

import android.location.Location;

/** Stand-in for the location signal: the location found, or null. */
public class LocationSignal {
    public final Location location;

    public LocationSignal(Location location) {
        this.location = location;
    }
}
