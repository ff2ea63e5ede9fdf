/*
 * Returns the given location unchanged, or the fallback location from its signal source's request
 * config when the input is null.
 */
package unnamed;

import android.location.Location;

public final class LocationFallback
        implements ValueTransform {

    /**
     * Shared instance over its own LocationSignalSource.
     */
    public static final LocationFallback INSTANCE = new LocationFallback(new LocationSignalSource());
    public final LocationSignalSource locationSource;

    public LocationFallback(LocationSignalSource locationSource) {
        this.locationSource = locationSource;
    }

    @Override
    public final Object apply(Object location) {
        if (((Location) location) != null) {
            return (Location) location;
        }
        return locationSource.config.request.fallbackLocation;
    }
}
