package unnamed;

import android.net.Uri;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Dynamic Links' call that resolves a launch link: reads the deep link from
 * the link's query parameter. A missing data string or parameter resolves to null.
 */
public class LinkResolver implements Callable<PendingDynamicLinkData> {
    public final String parameter;
    public final String dataString;

    public LinkResolver(String parameter, String dataString) {
        this.parameter = parameter;
        this.dataString = dataString;
    }

    @Override
    public PendingDynamicLinkData call() {
        if (dataString == null) {
            return null;
        }
        Uri uri = Uri.parse(dataString);
        if (!uri.isHierarchical()) {
            return null;
        }
        String deepLink = uri.getQueryParameter(parameter);
        return deepLink != null ? new PendingDynamicLinkData(new DynamicLinkData(deepLink)) : null;
    }
}
