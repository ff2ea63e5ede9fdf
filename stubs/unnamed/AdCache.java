package unnamed;

/** Stand-in for the cache an AdService is built from. */
public class AdCache {
}
