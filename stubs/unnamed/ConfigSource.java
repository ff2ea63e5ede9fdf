package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for a content-provider config source: the resolver and uri to query, rows of key and value. */
public class ConfigSource {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ConfigSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
