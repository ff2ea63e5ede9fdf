package unnamed;

/** Stand-in for the state a StateMismatchException reports. */
public class State {
}
