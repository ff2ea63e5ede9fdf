package unnamed;

/** Stand-in for the ads SDK flag that turns location signals on. */
public final class FeatureGate {
    public static final FeatureFlag<Boolean> ENABLED = FeatureFlag.of("gads:location:enabled", true);
}
