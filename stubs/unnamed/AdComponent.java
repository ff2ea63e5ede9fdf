package unnamed;

/** Stand-in for an ads SDK component: what it is built from. */
public class AdComponent {
    public final String appId;
    public final String apiKey;
    public final TimeSource clock;
    public final AdConfig config;
    public final AdStorage storage;

    public AdComponent(String appId, String apiKey, TimeSource clock, AdConfig config, AdStorage storage) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.clock = clock;
        this.config = config;
        this.storage = storage;
    }
}
