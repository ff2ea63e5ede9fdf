package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import ma.mbo.letters.activity.LoginActivity;

/** A launch link that could not be resolved: logs it, and the login goes on as a plain start. */
public class DeepLinkFailureListener implements OnFailureListener {
    public final LoginActivity activity;

    public DeepLinkFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("DeepLink", "Could not resolve the launch link", e);
        activity.isDeepLink = false;
    }
}
