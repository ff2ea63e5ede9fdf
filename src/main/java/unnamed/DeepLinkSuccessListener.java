package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import ma.mbo.letters.activity.LoginActivity;

/**
 * Takes the room id from the invite link the app was opened with (the part after '#') and marks
 * the login screen's start as a deep link. A start without a link resolves to null and is ignored.
 */
public class DeepLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final LoginActivity activity;

    public DeepLinkSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData linkData) {
        if (linkData == null) {
            return;
        }
        Uri link = linkData.getLink();
        if (link == null || TextUtils.isEmpty(link.getFragment())) {
            return;
        }
        activity.isDeepLink = true;
        activity.roomId = link.getFragment();
    }
}
