package unnamed;

import java.io.IOException;

/** Stand-in for the protobuf-lite error for malformed input (the MessageBase copy). */
public class ParseFailure extends IOException {
    public ParseFailure(String message) {
        super(message);
    }
}
