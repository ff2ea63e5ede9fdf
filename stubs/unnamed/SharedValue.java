package unnamed;

/** Stand-in for the value SharedInstanceHolder makes once. */
public class SharedValue {
}
