/*
 * Passes start and sendMessage straight to whatever delegate() returns. Delegating fixes that
 * delegate when it is constructed, and subclasses may override either call.
 */
package unnamed;

public abstract class ForwardingCall<ReqT, RespT> extends PartialForwardingCall<ReqT, RespT> {
  @Override
  public void start(RemoteCall.Listener<RespT> responseListener, CallHeaders headers) {
    delegate().start(responseListener, headers);
  }

  @Override
  public void sendMessage(ReqT message) {
    delegate().sendMessage(message);
  }

  /**
   * Keeps the delegate in a final field, so every forwarded call goes to the same RemoteCall.
   */
  public abstract static class Delegating<ReqT, RespT> extends ForwardingCall<ReqT, RespT> {
    public final RemoteCall<ReqT, RespT> delegate;

    public Delegating(RemoteCall<ReqT, RespT> delegate) {
      this.delegate = delegate;
    }

    @Override
    public RemoteCall<ReqT, RespT> delegate() {
      return delegate;
    }
  }
}
