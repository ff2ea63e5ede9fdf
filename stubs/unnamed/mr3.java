package unnamed;

/** Stand-in for a dependency-injection provider read through a(). */
public interface mr3<T> {
    T a();
}
