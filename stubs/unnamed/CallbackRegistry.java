package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in SDK's callback manager: hands an activity result, by request code, to
 * the callback registered on this manager or, failing that, to the one in the process-wide registry.
 */
public class CallbackRegistry {
    /** Request codes start here; they must fit in 16 bits. */
    public static final int REQUEST_CODE_OFFSET = 60000;

    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    /** This manager's callbacks, by request code. */
    public final Map<Integer, Callback> callbacks = new HashMap<>();

    /** Handles an activity result; true when it was handled. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** The kinds of request the SDK's screens answer. */
    public enum RequestCode {
        Login;

        /** The request code of this kind. */
        public int toRequestCode() {
            return REQUEST_CODE_OFFSET + ordinal();
        }
    }

    /** Registers a callback for a request code in the process-wide registry. */
    public static synchronized void registerStaticCallback(int requestCode, Callback callback) {
        Validate.notNull(callback, "callback");
        staticCallbacks.put(requestCode, callback);
    }

    /** The process-wide callback of a request code, or null. */
    public static synchronized Callback getStaticCallback(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }
}
