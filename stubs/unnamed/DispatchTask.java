package unnamed;

/** Stand-in for an executor sender's delivery: hands the value to the sender's delegate unless the sender closed. */
public final class DispatchTask<T> implements Runnable {
    public final ExecutorSender<T> sender;
    public final T data;
    public final Callback callback;

    public DispatchTask(ExecutorSender<T> sender, T data, Callback callback) {
        this.sender = sender;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!sender.closed) {
            sender.delegate.emit(data, callback);
        }
    }
}
