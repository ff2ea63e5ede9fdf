package unnamed;

/** Stand-in for the RPC call base that forwards to a delegate call. */
public abstract class PartialForwardingCall<ReqT, RespT> extends RemoteCall<ReqT, RespT> {
    public abstract RemoteCall<ReqT, RespT> delegate();
}
