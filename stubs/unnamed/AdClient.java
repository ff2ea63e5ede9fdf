package unnamed;

/** Stand-in for the ads SDK's client singleton, as far as the fragments use it: its flag store. */
public final class AdClient {
    public static final AdClient instance = new AdClient();

    public final FlagSet flagStore = new FlagSet();
}
