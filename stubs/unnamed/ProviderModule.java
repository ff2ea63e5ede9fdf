package unnamed;

/** Stand-in for the injection module DelegateProviderFactory is generated from. */
public class ProviderModule {
}
