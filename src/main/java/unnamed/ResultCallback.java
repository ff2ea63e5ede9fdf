package unnamed;

/**
 * The outcome of one read or write: the value on success, the exception on failure.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Exception e);

    /**
     * Reports an Exception as a failure and any other value, null included, as a success.
     */
    default void onResult(Object result) {
        if (result instanceof Exception) {
            onFailure((Exception) result);
        } else {
            onSuccess(result);
        }
    }
}
