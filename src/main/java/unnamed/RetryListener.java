package unnamed;

/**
 * Told when the user taps Retry in an ErrorDialog, so the step that failed can run again.
 */
public interface RetryListener {
    void onRetry();
}
