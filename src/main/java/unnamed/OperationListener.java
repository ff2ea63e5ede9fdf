/*
 * Relays an async operation's outcome to a remote SignalCallback. A failure becomes an "Internal
 * error." message. A success goes to onResultWithExtras with three values when the extras flag is
 * on and the request version reaches the minimum, and to onResult with two values otherwise. A
 * RemoteException thrown by the callback is logged, not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class OperationListener implements OutcomeCallback {

    public final RequestBundle requestBundle;

    public final SignalCallback callback;

    public OperationListener(RequestBundle requestBundle, SignalCallback callback) {
        this.requestBundle = requestBundle;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            String message = String.valueOf(th.getMessage());
            // String.valueOf turns a null message into "null", so only an empty message gets the
            // bare prefix.
            callback.onError(message.length() != 0 ? "Internal error. ".concat(message) : new String("Internal error. "));
        } catch (RemoteException e) {
            AdLogger.shared.logError("", e);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        SignalResult result = (SignalResult) value;
        try {
            // Example: with a minimum of 3, a version-2 request gets onResult, while version 3
            // gets onResultWithExtras if the flag is on.
            if (!AdClient.instance.flagStore.get(Flags.EXTRAS_ENABLED).booleanValue()
                    || this.requestBundle.settings.version < AdClient.instance.flagStore.get(Flags.EXTRAS_MIN_VERSION).intValue()) {
                if (result == null) {
                    this.callback.onResult(null, null);
                } else {
                    this.callback.onResult(result.primary, result.secondary);
                }
            } else if (result == null) {
                this.callback.onResultWithExtras(null, null, null);
            } else {
                this.callback.onResultWithExtras(result.primary, result.secondary, result.tertiary);
            }
        } catch (RemoteException e) {
            AdLogger.shared.logError("", e);
        }
    }
}
