package unnamed;

/** Stand-in for a future callback: the result on success, the failure otherwise. */
public interface OutcomeCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable failure);
}
