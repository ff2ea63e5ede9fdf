package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for a measurement flag registry: the values set for one namespace, by flag name. */
public final class FlagRegistry {
    public final FlagNamespace namespace;
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public FlagRegistry(FlagNamespace namespace) {
        this.namespace = namespace;
    }
}
