package unnamed;

/** Stand-in for the result status codes EnumOrdinalMap maps, in ordinal order. */
public final class ResultStatus {
    public enum codes {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS
    }
}
