package unnamed;

/** Stand-in for a loaded config entry: the request, the config data and when it was loaded. */
public class CacheEntry {
    public final RequestInfo request;
    public final String data;
    public final long loadedAt;

    public CacheEntry(RequestInfo request, String data, long loadedAt) {
        this.request = request;
        this.data = data;
        this.loadedAt = loadedAt;
    }
}
