package unnamed;

/** Stand-in for an ads SDK flag: a key with a default, read from the ads client's flag store. */
public class FeatureFlag<T> {
    public final String key;
    public final T defaultValue;

    public FeatureFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> FeatureFlag<T> of(String key, T defaultValue) {
        return new FeatureFlag<>(key, defaultValue);
    }

    public T get() {
        return AdClient.instance.flagStore.get(this);
    }
}
