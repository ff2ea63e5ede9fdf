package unnamed;

/** Stand-in for the sign-in SDK's callback: the outcome of a login. */
public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
