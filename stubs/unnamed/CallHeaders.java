package unnamed;

/** Stand-in for RPC call headers; the fragments use only its binary value codec. */
public class CallHeaders {
    /** Turns a header value into bytes and back. */
    public interface BinaryCodec<T> {
        byte[] toBytes(T value);

        T fromBytes(byte[] bytes);
    }
}
