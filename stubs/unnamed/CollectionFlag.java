package unnamed;

/** Stand-in for the measurement data-collection flag interface. */
public interface CollectionFlag {
    boolean isEnabled();
}
