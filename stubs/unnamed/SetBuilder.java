package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the builder of a SetFactory: the element and collection providers added so far. */
public final class SetBuilder<T> {
    public final List<Provider<T>> singleProviders;
    public final List<Provider<Collection<T>>> collectionProviders;

    public SetBuilder(int capacity, int collectionCapacity, SetConfig config) {
        singleProviders = new ArrayList<>(capacity);
        collectionProviders = new ArrayList<>(collectionCapacity);
    }
}
