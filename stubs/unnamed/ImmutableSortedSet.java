package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firestore's immutable sorted set: here a fixed set of elements, iterated in
 * insertion order by WrappedEntryIterator.
 */
public final class ImmutableSortedSet<T> implements Iterable<T> {
    public final Set<T> elements;

    public ImmutableSortedSet(Collection<T> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    @Override
    public WrappedEntryIterator<T> iterator() {
        return new WrappedEntryIterator<>(elements.iterator());
    }

    /** The set's read-only iterator. */
    public static final class WrappedEntryIterator<T> implements Iterator<T> {
        public final Iterator<T> delegate;

        public WrappedEntryIterator(Iterator<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public T next() {
            return delegate.next();
        }
    }
}
