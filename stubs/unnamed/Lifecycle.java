package unnamed;

/** Stand-in for a component lifecycle: prepare runs before start-up work is scheduled. */
public interface Lifecycle {
    void prepare();
}
