/*
 * Exception carrying an int code, which is 0 when built from a message and a cause. getErrorCode
 * reads that code from this type or from CodedError.
 */
package unnamed;

public class CodedException extends Exception {

    public final int code;

    public CodedException(String message, Throwable throwable) {
        super(message, throwable);
        code = 0;
    }

    public CodedException(int code) {
        this.code = code;
    }

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    /**
     * Returns 0 for null or any other throwable, because instanceof is false for null.
     */
    public static int getErrorCode(Throwable throwable) {
        int i = 0;
        if ((throwable instanceof CodedException)) {
            i = ((CodedException) throwable).code;
        } else if ((throwable instanceof CodedError)) {
            return ((CodedError) throwable).code;
        }
        return i;
    }
}
