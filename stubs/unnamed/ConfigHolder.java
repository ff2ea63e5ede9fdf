package unnamed;

/** Stand-in for the ads SDK's configuration singleton: the flag store the signal collectors read. */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public final FlagSet flags = new FlagSet();
}
