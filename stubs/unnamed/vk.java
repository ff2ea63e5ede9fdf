package unnamed;

/** Stand-in for the sign-in SDK's callback: the outcome of a login. */
public interface vk<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(xk error);
}
