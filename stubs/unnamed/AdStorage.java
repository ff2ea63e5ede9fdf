package unnamed;

/** Stand-in for the ads storage an ad component is given. */
public class AdStorage {
}
