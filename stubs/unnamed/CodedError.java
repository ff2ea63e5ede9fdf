package unnamed;

/** Stand-in for an error that carries a numeric code. */
public class CodedError extends Error {
    public final int code;

    public CodedError(int code) {
        this.code = code;
    }
}
