/*
 * Presents an iterator as a list by copying its elements into cache only when they are needed. get
 * pulls from source just far enough to reach the index, while size drains the whole source, so
 * afterwards cache holds every element.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class LazyList<E> extends AbstractList<E> {

    public static final Logger log;

    static {
        log = Logger.getLogger(LazyList.class);
    }

    public List<E> cache;
    public Iterator<E> source;

    public LazyList(List<E> cache, Iterator<E> source) {
        this.cache = cache;
        this.source = source;
    }

    @Override
    public E get(int index) {
        if(cache.size() > index)
            return cache.get(index);
        // Each pass pulls one element until index is cached, so reaching index n first caches
        // every element before it.
        while(source.hasNext()) {
            cache.add(source.next());
            if(cache.size() > index)
                return cache.get(index);
        }
        // Reached when the source runs out before index is cached; a negative index never gets
        // here, because it passes the first check and goes straight to cache.get.
        throw new NoSuchElementException();
    }

    @Override
    public Iterator<E> iterator() {
        return new LazyListIterator(this);
    }

    @Override
    public int size() {
        log.logDebug("potentially expensive size() call");
        log.logDebug("blowup running");
        // After this drain the source is exhausted, so every later get is served from cache alone;
        // with 2 cached and 3 left in source, size returns 5.
        while(source.hasNext()) {
            cache.add(source.next());
        }
        return cache.size();
    }
}
