package unnamed;

/** Stand-in for the stats tag factory. */
public interface TagFactory {
}
