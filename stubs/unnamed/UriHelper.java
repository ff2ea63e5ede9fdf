package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ads URI helper: whether a URI's host and path match one of the given patterns
 * (regular expressions), and adding a query parameter.
 */
public final class UriHelper {
    public static final List<String> hostPatterns = Arrays.asList(".*\\.doubleclick\\.net", ".*\\.googleadservices\\.com");
    public static final List<String> pathPatterns = Arrays.asList("/pagead/.*", "/aclk.*");

    public static boolean matches(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        return host != null && path != null && anyMatches(host, hosts) && anyMatches(path, paths);
    }

    private static boolean anyMatches(String value, List<String> patterns) {
        for (String pattern : patterns) {
            if (value.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
