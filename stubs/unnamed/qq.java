package unnamed;

import android.content.Intent;

/**
 * Stand-in for the sign-in SDK's login callback wrapper: lets the login manager handle a login's
 * activity result and report it to the app's callback.
 */
public class qq implements CallbackRegistry.Callback {
    public final AppContainer owner;
    public final vk<vq> callback;

    public qq(AppContainer owner, vk<vq> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return owner.handleActivityResult(resultCode, data, callback);
    }
}
