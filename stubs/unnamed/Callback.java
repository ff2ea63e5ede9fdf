package unnamed;

/** Stand-in for the delivery callback passed along with each emitted value. */
public interface Callback {
}
