package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a bundle of values by string key. */
public class KeyedBundle {
    public final Map<String, Object> values = new HashMap<>();
}
