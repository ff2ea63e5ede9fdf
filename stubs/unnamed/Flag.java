package unnamed;

/** Stand-in for an ads SDK flag with typed factories; read like any FeatureFlag. */
public final class Flag<T> extends FeatureFlag<T> {
    public Flag(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public static Flag<Boolean> ofBoolean(String key, boolean defaultValue) {
        return new Flag<>(key, defaultValue);
    }

    public static Flag<Long> ofLong(String key, long defaultValue) {
        return new Flag<>(key, defaultValue);
    }
}
