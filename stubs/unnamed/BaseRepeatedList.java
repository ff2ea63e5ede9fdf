package unnamed;

import java.util.AbstractList;

/** Stand-in for the protobuf-lite repeated list base: a list that refuses changes once frozen (mutable false). */
public abstract class BaseRepeatedList<E> extends AbstractList<E> implements MessageInternal.RepeatedList<E> {
    public boolean mutable = true;

    protected void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException("The list is frozen");
        }
    }
}
