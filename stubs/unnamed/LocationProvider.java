package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the ads SDK location provider: the last location the system knows, from the passive
 * provider; without the location permission the task fails.
 */
public class LocationProvider {
    public final LocationManager manager;

    public LocationProvider(LocationManager manager) {
        this.manager = manager;
    }

    public ListenableTask<Location> getLastLocation(ApplicationInfo appInfo) {
        ListenableTask<Location> task = new ListenableTask<>();
        try {
            task.set(manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
        } catch (SecurityException e) {
            task.setException(e);
        }
        return task;
    }
}
