package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for an ads SDK flag store: values set by key; a flag without one reads as its default. */
public class FlagSet {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(FeatureFlag<T> flag) {
        Object value = values.get(flag.key);
        return value != null ? (T) value : flag.defaultValue;
    }
}
