package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Firestore's immutable set: a fixed set of elements, iterated in insertion order by zt4.a. */
public final class zt4<T> implements Iterable<T> {
    public final Set<T> elements;

    public zt4(Collection<T> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    @Override
    public a<T> iterator() {
        return new a<>(elements.iterator());
    }

    /** The set's read-only iterator. */
    public static final class a<T> implements Iterator<T> {
        public final Iterator<T> delegate;

        public a(Iterator<T> delegate) {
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
