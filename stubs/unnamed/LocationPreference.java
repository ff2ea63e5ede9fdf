package unnamed;

/** Stand-in for the setting that lets the ads SDK collect the device location. */
public class LocationPreference {
    public volatile boolean autoCollectLocation;

    public void setAutoCollectLocation(boolean enabled) {
        autoCollectLocation = enabled;
    }

    public boolean isEnabled() {
        return autoCollectLocation;
    }
}
