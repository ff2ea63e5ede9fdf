/*
 * Pairs a ProviderParent with a HashMap of Providers keyed by string; the map starts empty and is
 * exposed as a public field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry {
    public final ProviderParent parent;
    public final Map<String, Provider> providers;

    public ProviderRegistry(ProviderParent parent) {
        this.parent = parent;
        this.providers = new HashMap<>();
    }
}
