package unnamed;

import java.io.IOException;

/** Stand-in for the protobuf-lite error for malformed input. */
public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
