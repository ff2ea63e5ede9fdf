package unnamed;

/** Stand-in for the ads SDK flag keys the signal collectors read. */
public final class Keys {
    /** How long a location lookup may take, in milliseconds. */
    public static final FeatureFlag<Long> LOCATION_TIMEOUT = FeatureFlag.of("gads:location:timeout_ms", 2000L);
}
