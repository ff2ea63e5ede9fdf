package unnamed;

/** Stand-in for an ads SDK loader: whether it loads for a request, and the load. */
public interface TaskLoader<T> {
    ListenableTask<T> load(RequestInfo requestInfo, ResponseHolder responseHolder);

    boolean shouldLoad(RequestInfo requestInfo, ResponseHolder responseHolder);
}
