package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads config store: the last entry loaded for each request. */
public class ConfigStore {
    public final Map<RequestInfo, CacheEntry> entries = new ConcurrentHashMap<>();
}
