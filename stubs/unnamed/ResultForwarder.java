package unnamed;

/** Stand-in for the pending result of a remote request: hands the answer to the request's completion source. */
public class ResultForwarder<T> {
    public final RemoteRequest request;
    public final CompletionSource<T> source;

    public ResultForwarder(RemoteRequest request, CompletionSource<T> source) {
        this.request = request;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public void forward(Object result) {
        source.task.trySetResult((T) result);
    }
}
