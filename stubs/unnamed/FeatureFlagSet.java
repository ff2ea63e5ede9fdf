package unnamed;

/** Stand-in for a set of feature flags, as far as ConfigFlags reads it: whether the feature is on. */
public class FeatureFlagSet {
    public final boolean enabled;

    public FeatureFlagSet(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
