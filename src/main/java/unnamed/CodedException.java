package unnamed;

public class CodedException extends Exception {

    public final int code;

    public CodedException(String s, Throwable throwable) {
        super(s, throwable);
        code = 0;
    }

    public CodedException(int i) {
        code = i;
    }

    public CodedException(String s, int i) {
        super(s);
        code = i;
    }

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
