/*
 * Factory that builds a new AdComponent on every get() from five injected providers: an app id
 * string, a key string, a time source, a config and storage. The providers are only read inside
 * get(), so each call sees their current values, and create() simply forwards to the constructor.
 */
package unnamed;

public final class ComponentProvider
        implements TypedListener {

    public final Provider<String> appIdProvider;

    public final Provider<String> apiKeyProvider;

    public final Provider<TimeSource> clockProvider;

    public final Provider<AdConfig> configProvider;

    public final Provider<AdStorage> storageProvider;

    public ComponentProvider(
            final Provider<String> appId,
            final Provider<String> apiKey,
            final Provider<TimeSource> clock,
            final Provider<AdConfig> config,
            final Provider<AdStorage> storage) {
        this.appIdProvider = appId;
        this.apiKeyProvider = apiKey;
        this.clockProvider = clock;
        this.configProvider = config;
        this.storageProvider = storage;
    }

    public static ComponentProvider create(
            final Provider<String> appId,
            final Provider<String> apiKey,
            final Provider<TimeSource> clock,
            final Provider<AdConfig> config,
            final Provider<AdStorage> storage) {
        return new ComponentProvider(appId, apiKey, clock, config, storage);
    }

    @Override
    public final Object get() {
        // Argument order must match AdComponent's constructor, and swapping the two String
        // providers would still compile.
        return new AdComponent(
                this.appIdProvider.get(),
                this.apiKeyProvider.get(),
                this.clockProvider.get(),
                this.configProvider.get(),
                this.storageProvider.get());
    }
}
