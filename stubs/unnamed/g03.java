package unnamed;

/** Stand-in for an ads SDK generated factory: a provider that builds its value. */
public interface g03<T> extends r03<T> {
}
