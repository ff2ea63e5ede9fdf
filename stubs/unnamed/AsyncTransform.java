package unnamed;

/** Stand-in for an async function: turns an input into a task for the output. */
public interface AsyncTransform<I, O> {
    ListenableTask<O> apply(I input) throws Exception;
}
