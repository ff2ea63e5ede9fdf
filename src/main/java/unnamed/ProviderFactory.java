package unnamed;

public final class ProviderFactory implements TypedListener {
    public final BaseTypedHandler<Dependency> dependencyProvider;

    public final BaseTypedHandler<Settings> settingsProvider;

    public ProviderFactory(BaseTypedHandler<Dependency> dependencyProvider,
                           BaseTypedHandler<Settings> settingsProvider) {
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Builds a new TimedDependency on each call, with the interval flag read at that moment. A
     * null result is rejected.
     */
    @Override
    public final Object get() {
        Dependency dependency = dependencyProvider.get();
        Settings settings = settingsProvider.get();
        TimedDependency provided = new TimedDependency<>(dependency, TimingFlags.interval.get().longValue(), settings);
        AppContainer.checker.check(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
