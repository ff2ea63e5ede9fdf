package unnamed;

public final class TaskResultAction implements TwoArgAction {
  public final RemoteRequest owner;

  @Override
  public final void accept(Object obj, Object obj2) {
    RemoteRequest request = owner;
    RemoteClient client = (RemoteClient) obj;
    CompletionSource completionSource = (CompletionSource) obj2;
    if (request == null) {
        throw null;
    }
    request.pendingResult = new ResultForwarder<>(request, completionSource);
    if (request.simpleMode) {
        client.getService().request(request.callback);
    } else {
        client.getService().request(request.argument, request.callback);
    }
  }

  public TaskResultAction(RemoteRequest owner) {
    this.owner = owner;
  }
}
