package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for LazyList's iterator: reads the list by index, pulling from its source as it goes. */
public class LazyListIterator<E> implements Iterator<E> {
    public final LazyList<E> list;
    public int index;

    public LazyListIterator(LazyList<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.cache.size() || list.source.hasNext();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
