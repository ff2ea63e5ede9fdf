/*
 * Exposes a process-wide feature flag check: a singleton wraps a provider built from a fresh flag
 * source and factory, and isEnabled casts what that provider yields to a flag set and asks it.
 */
package unnamed;

public final class ConfigFlags implements Provider {
    public static ConfigFlags INSTANCE = new ConfigFlags();
    public final Provider<FeatureFlagSet> provider;

    public ConfigFlags() {
        FlagSource source = new FlagSource();
        FlagFactory<FeatureFlagSet> factory = new FlagFactory<>(source);
        this.provider = AppContainer.Utils.provide(factory);
    }

    public static boolean isEnabled() {
        return ((FeatureFlagSet) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
