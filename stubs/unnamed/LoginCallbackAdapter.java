package unnamed;

import android.content.Intent;

/**
 * Stand-in for the sign-in SDK's login callback wrapper: lets the login manager handle a login's
 * activity result and report it to the app's callback.
 */
public class LoginCallbackAdapter implements CallbackRegistry.Callback {
    public final AppContainer owner;
    public final FacebookCallback<LoginResult> callback;

    public LoginCallbackAdapter(AppContainer owner, FacebookCallback<LoginResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return owner.handleActivityResult(resultCode, data, callback);
    }
}
