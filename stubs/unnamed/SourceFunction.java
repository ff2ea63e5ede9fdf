package unnamed;

import android.location.Location;

/** Stand-in for the location step of the location collector: keeps the location only while collecting is allowed. */
public final class SourceFunction implements ValueTransform<Location, Location> {
    public final LocationSignalCollector collector;

    public SourceFunction(LocationSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public Location apply(Location location) {
        return collector.permissionChecker.isEnabled() ? location : null;
    }
}
