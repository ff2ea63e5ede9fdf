package unnamed;

import java.util.HashMap;

/** Stand-in for the map of keys to results a DataStore query returns. */
public class ResultMap<K, V> extends HashMap<K, V> {
}
