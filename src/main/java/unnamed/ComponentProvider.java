package unnamed;

/**
 * Assembles an AdComponent from five providers.
 */
public final class ComponentProvider
        implements FactoryProvider {

    public final ValueProvider<String> appIdProvider;

    public final ValueProvider<String> apiKeyProvider;

    public final ValueProvider<TimeSource> clockProvider;

    public final ValueProvider<AdConfig> configProvider;

    public final ValueProvider<AdStorage> storageProvider;

    public ComponentProvider(
            final ValueProvider<String> appId,
            final ValueProvider<String> apiKey,
            final ValueProvider<TimeSource> clock,
            final ValueProvider<AdConfig> config,
            final ValueProvider<AdStorage> storage) {
        this.appIdProvider = appId;
        this.apiKeyProvider = apiKey;
        this.clockProvider = clock;
        this.configProvider = config;
        this.storageProvider = storage;
    }

    /**
     * Same as the constructor.
     */
    public static ComponentProvider create(
            final ValueProvider<String> appId,
            final ValueProvider<String> apiKey,
            final ValueProvider<TimeSource> clock,
            final ValueProvider<AdConfig> config,
            final ValueProvider<AdStorage> storage) {
        return new ComponentProvider(appId, apiKey, clock, config, storage);
    }

    /**
     * Each call makes a new AdComponent and queries every provider again. The argument order must
     * match AdComponent's constructor: app ID, API key, clock, config, storage.
     */
    @Override
    public final Object get() {
        return new AdComponent(
                this.appIdProvider.get(),
                this.apiKeyProvider.get(),
                this.clockProvider.get(),
                this.configProvider.get(),
                this.storageProvider.get());
    }
}
