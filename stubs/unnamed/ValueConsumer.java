package unnamed;

/** Stand-in for a consumer of one value (a cursor row for the SQLite helpers). */
public interface ValueConsumer<T> {
    void apply(T value);
}
