package unnamed;

/** Stand-in for an emitter: takes each value with the callback to tell about it. */
public interface Emitter<T> {
    void emit(T data, Callback callback);
}
