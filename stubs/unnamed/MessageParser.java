package unnamed;

import java.io.IOException;

/** Stand-in for a protobuf-lite parser: reads one message from the input. */
public interface MessageParser<T> {
    T parsePartialFrom(CodedInput input, ExtensionSet extensions) throws IOException;
}
