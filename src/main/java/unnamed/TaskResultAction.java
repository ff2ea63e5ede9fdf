/*
 * Sends the owner's request through a remote client's service after arranging for its result to
 * reach the given completion source.
 */
package unnamed;

public final class TaskResultAction implements TwoArgAction {
  public final RemoteRequest owner;

  @Override
  public final void accept(Object remoteClient, Object taskSource) {
    RemoteClient client = (RemoteClient) remoteClient;
    CompletionSource completionSource = (CompletionSource) taskSource;
    if (owner == null) {
        throw null;
    }
    // Set before the request is sent, so a result that arrives at once already finds its
    // forwarder.
    owner.pendingResult = new ResultForwarder<>(owner, completionSource);
    // simpleMode sends only the callback, while the other branch sends the owner's argument before
    // it.
    if (owner.simpleMode) {
        client.getService().request(owner.callback);
    } else {
        client.getService().request(owner.argument, owner.callback);
    }
  }

  public TaskResultAction(RemoteRequest owner) {
    this.owner = owner;
  }
}
