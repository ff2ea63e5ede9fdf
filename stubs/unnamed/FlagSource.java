package unnamed;

/** Stand-in for the injection module that makes the feature flag set from its setting. */
public class FlagSource {
    public boolean enabled;

    public FeatureFlagSet provide() {
        return new FeatureFlagSet(enabled);
    }
}
