package unnamed;

/** Stand-in for an ads signal source: collect gives a task for its signal. */
public interface SignalSource<T> {
    ListenableTask<T> collect();
}
