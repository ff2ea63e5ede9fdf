package unnamed;

/** Stand-in for the parent of a provider registry. */
public class ProviderParent {
}
