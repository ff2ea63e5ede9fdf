package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links' implementation: checks the parameters of a link to build,
 * and resolves a launch link by reading the deep link from its query parameter.
 */
public class DynamicLinkServiceImpl extends DynamicLinkService {
    /** Runs the link calls. */
    public final Calls calls = new Calls();
    /** The query parameter of a launch link that holds the deep link. */
    public final String linkParameter = "link";

    /** Throws when a link to build has neither a domain prefix nor a prebuilt link. */
    public static void verifyParameters(Bundle linkData) {
        if (TextUtils.isEmpty(linkData.getString("domainUriPrefix")) && linkData.getParcelable("dynamicLink") == null) {
            throw new IllegalArgumentException("The link domain is missing: set domainUriPrefix or dynamicLink.");
        }
    }

    /** Runs link calls on the main thread. */
    public static class Calls {
        /** Runs a call; every kind of call (method) runs the same way here. */
        public Task<PendingDynamicLinkData> run(int method, LinkResolver call) {
            return Tasks.call(TaskExecutors.MAIN_THREAD, call);
        }
    }
}
