/*
 * Read-only iterator over the keys of a KeyedBundle's values map. The key iterator is taken once
 * at construction, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeyIterator implements Iterator {

    public Iterator<String> keys;

    public final KeyedBundle source;

    public MapKeyIterator(KeyedBundle source) {
        this.source = source;
        this.keys = this.source.values.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
