package unnamed;

/** Stand-in for a set of stats tags. */
public interface TagSet {
}
