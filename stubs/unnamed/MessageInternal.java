package unnamed;

import java.util.List;

/** Stand-in for the protobuf-lite internal types the messages use: the repeated-field list. */
public final class MessageInternal {
    /** A repeated field's list; a frozen list is replaced by a mutable copy before it changes. */
    public interface RepeatedList<E> extends List<E> {
        RepeatedList<E> mutableCopy(int capacity);
    }
}
