/*
 * Builds a fresh unmodifiable set on each get() from two provider lists. Each collection provider
 * is called once and its result is kept. The sizes of those results are added to the count of
 * single providers to size a HashSet. Single elements are then added first, followed by collected
 * elements. Any null element stops the build with a NullPointerException from checkNotNull, and
 * duplicates collapse into one entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A {@link TypedListener} that builds an unmodifiable set from single and collection providers.
 *
 * @param <T> The type of the set's elements.
 */
public final class SetFactory<T> implements TypedListener {
  static {
    SetRegistry.create(Collections.emptySet());
  }

  public final List<Provider<T>> singleProviders;
  public final List<Provider<Collection<T>>> collectionProviders;

  /**
   * The third argument is not stored. Both lists are kept as the references passed in.
   */
  public SetFactory(
      List singleProviders,
      List collectionProviders,
      SetConfig unused) {
    this.singleProviders = singleProviders;
    this.collectionProviders = collectionProviders;
  }

  public static <T> SetBuilder<T> builder(int capacity, int collectionCapacity) {
    return new SetBuilder<>(capacity, collectionCapacity, null);
  }

  @Override
  public Object get() {
    int size = singleProviders.size();
    // Each fetched collection is kept here and reused for adding, so no collection provider is
    // called twice in one get().
    ArrayList<Collection<T>> list = new ArrayList<>(collectionProviders.size());
    int length = collectionProviders.size();
    for (int i = 0; i < length; i++) {
      Collection<T> collection = collectionProviders.get(i).get();
      size += collection.size();
      list.add(collection);
    }
    // Example: two single providers plus collections of sizes 3 and 0 give size 5. Duplicates can
    // leave the final set smaller than that.
    Set<T> set = new HashSet<T>(AppContainer.instance.capacityFor(size));
    int singleCount = singleProviders.size();
    for (int i = 0; i < singleCount; i++) {
      T element = singleProviders.get(i).get();
      Preconditions.checkNotNull(element);
      set.add(element);
    }
    int listCount = list.size();
    for (int i = 0; i < listCount; i++) {
      for (T element : list.get(i)) {
        Preconditions.checkNotNull(element);
        set.add(element);
      }
    }
    return Collections.unmodifiableSet(set);
  }
}
