package unnamed;

import java.io.IOException;

/** Stand-in for a MessageBase parser: reads one message from the input. */
public interface Parser<T> {
    T parsePartialFrom(ByteReader input, ReadOptions options) throws IOException;
}
