package unnamed;

/** Stand-in for a measurement flag: a name in a registry and the default used while it has no value. */
public final class FlagValue<T> {
    public final FlagRegistry registry;
    public final String name;
    public final T defaultValue;

    public FlagValue(FlagRegistry registry, String name, T defaultValue) {
        this.registry = registry;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> FlagValue<T> create(FlagRegistry registry, String name, T defaultValue) {
        return new FlagValue<>(registry, name, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.values.get(name);
        return value != null ? (T) value : defaultValue;
    }
}
