/*
 * Builds a new TimedDependency on each get call from the two providers' current values and the
 * interval flag, failing fast if the result is null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ProviderFactory implements TypedListener {
    public final Provider<Dependency> dependencyProvider;

    public final Provider<Settings> settingsProvider;

    public ProviderFactory(Provider<Dependency> dependencyProvider,
                           Provider<Settings> settingsProvider) {
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Dependency dependency = dependencyProvider.get();
        Settings settings = settingsProvider.get();
        // The interval is read from the flag on every call, so a changed flag applies to the next
        // object built.
        TimedDependency provided = new TimedDependency<>(dependency, TimingFlags.interval.get().longValue(), settings);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
