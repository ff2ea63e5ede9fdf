package unnamed;

/** Stand-in for an RPC client call: started with a response listener and headers, then sent messages. */
public abstract class RemoteCall<ReqT, RespT> {
    public abstract void start(Listener<RespT> responseListener, CallHeaders headers);

    public abstract void sendMessage(ReqT message);

    /** Receives the call's responses. */
    public abstract static class Listener<T> {
    }
}
