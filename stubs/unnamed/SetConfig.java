package unnamed;

/** Stand-in for the unused configuration argument of a set factory. */
public class SetConfig {
}
