package unnamed;

public final class StringProvider implements TypedListener {
    public final StringSource stringSource;

    public StringProvider(StringSource stringSource) {
        this.stringSource = stringSource;
    }

    public static String provideString(StringSource stringSource) {
        String value = stringSource.value;
        AppContainer.checker.check(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    @Override
    public final Object get() {
        return provideString(stringSource);
    }
}
