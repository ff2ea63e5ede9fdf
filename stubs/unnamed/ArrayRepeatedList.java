package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the protobuf-lite array-backed repeated list; EMPTY is the shared frozen empty list. */
public final class ArrayRepeatedList<E> extends BaseRepeatedList<E> {
    public static final ArrayRepeatedList<Object> EMPTY = new ArrayRepeatedList<>(new ArrayList<>());

    static {
        EMPTY.mutable = false;
    }

    public final List<E> elements;

    public ArrayRepeatedList(List<E> elements) {
        this.elements = elements;
    }

    @Override
    public ArrayRepeatedList<E> mutableCopy(int capacity) {
        // When capacity is below the current size, this stub widens the copy to hold every
        // element, unlike protobuf-lite's array-backed list, which throws
        // IllegalArgumentException.
        List<E> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ArrayRepeatedList<>(copy);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }
}
