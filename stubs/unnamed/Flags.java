package unnamed;

/** Stand-in for the ads SDK flags that choose the signal callback with extras. */
public final class Flags {
    public static final FeatureFlag<Boolean> EXTRAS_ENABLED = FeatureFlag.of("gads:signals:extras_enabled", false);

    /** The lowest request version that gets the callback with extras. */
    public static final FeatureFlag<Integer> EXTRAS_MIN_VERSION = FeatureFlag.of("gads:signals:extras_min_version", 1);
}
