package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the sign-in SDK's login manager, and the shared helpers that library fragments call
 * under the same name.
 */
public class AppContainer {
    /** Where the login manager keeps its settings. */
    public static final String PREFERENCES_NAME = "login_manager";

    private static AppContainer loginManager;
    private static LoginLogger logger;

    /** The login manager's settings (express_login_allowed). */
    public SharedPreferences preferences;
    /** Who may see what the app posts; a login asks for it. */
    public DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    /** How a login is made. */
    public LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    /** The auth type a login asks for. */
    public String authType = "rerequest";

    private AppContainer(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The login manager of the process. */
    public static synchronized AppContainer getInstance() {
        if (loginManager == null) {
            loginManager = new AppContainer(FacebookSdk.getApplicationContext());
        }
        return loginManager;
    }

    /** Whether a permission lets the app publish or manage, which a read login may not ask for. */
    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    /** The login logger, or null without a context. */
    public static synchronized LoginLogger getLogger(Context context) {
        if (context == null) {
            return null;
        }
        if (logger == null) {
            logger = new LoginLogger(FacebookSdk.getApplicationId());
        }
        return logger;
    }

    /** Logs the end of a login attempt. */
    public void logCompleteLogin(Context context, LoginClient.Result.Code code, Map<String, String> loggingExtras, Exception exception, boolean wasLoginActivityTried, LoginClient.Request request) {
        LoginLogger loginLogger = getLogger(context);
        if (loginLogger == null || request == null || !FacebookSdk.getAutoLogAppEventsEnabled()) {
            return;
        }
        Bundle bundle = LoginLogger.newAuthBundle(request.authId);
        bundle.putString("result", code.name());
        bundle.putBoolean("login_activity_tried", wasLoginActivityTried);
        if (exception != null && exception.getMessage() != null) {
            bundle.putString("error_message", exception.getMessage());
        }
        if (loggingExtras != null) {
            for (Map.Entry<String, String> extra : loggingExtras.entrySet()) {
                bundle.putString(extra.getKey(), extra.getValue());
            }
        }
        loginLogger.eventsLogger.log.logEvent("login_complete", null, bundle);
    }

    /**
     * Takes the answer of FacebookActivity: on success sets the current token and profile; then
     * reports success, cancel or error to the callback, if there is one.
     */
    public boolean handleActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        LoginClient.Result result = null;
        if (data != null) {
            data.setExtrasClassLoader(LoginClient.Result.class.getClassLoader());
            result = data.getParcelableExtra(LoginClient.Result.EXTRA_RESULT);
        }
        LoginClient.Result.Code code;
        if (result != null) {
            code = result.code;
        } else {
            code = resultCode == Activity.RESULT_CANCELED ? LoginClient.Result.Code.CANCEL : LoginClient.Result.Code.ERROR;
        }
        LoginClient.Request request = result != null ? result.request : null;
        if (code == LoginClient.Result.Code.SUCCESS) {
            AuthToken token = new AuthToken(result.token, result.userId, System.currentTimeMillis() + AuthToken.LIFETIME_MS);
            AuthToken.setCurrent(token);
            UserProfile.setCurrent(new UserProfile(result.userId, result.firstName, result.lastName));
            preferences.edit().putBoolean("express_login_allowed", true).apply();
            logCompleteLogin(FacebookSdk.getApplicationContext(), code, null, null, true, request);
            if (callback != null) {
                callback.onSuccess(new LoginResult(token));
            }
        } else if (code == LoginClient.Result.Code.CANCEL) {
            logCompleteLogin(FacebookSdk.getApplicationContext(), code, null, null, true, request);
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            String message = result != null && result.errorMessage != null ? result.errorMessage : "Login failed with result code " + resultCode;
            FacebookException error = new FacebookException(message);
            logCompleteLogin(FacebookSdk.getApplicationContext(), code, null, error, true, request);
            if (callback != null) {
                callback.onError(error);
            }
        }
        return true;
    }

    // Helpers that library fragments call under this name.

    /** Set sizing for the generated set factories. */
    public static final Sets instance = new Sets();

    /** Set sizing for the generated set factories. */
    public static final class Sets {
        /** Capacity of a hash set that takes size elements without growing. */
        public int capacityFor(int size) {
            if (size < 3) {
                return size + 1;
            }
            return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
        }
    }

    /** Providers that make their value once. */
    public static final class Utils {
        /** Wraps a provider so that its value is made on the first get and then reused. */
        public static <T> Provider<T> provide(final Provider<T> factory) {
            return new Provider<T>() {
                private boolean made;
                private T value;

                @Override
                public synchronized T get() {
                    if (!made) {
                        value = factory.get();
                        made = true;
                    }
                    return value;
                }
            };
        }
    }
}
