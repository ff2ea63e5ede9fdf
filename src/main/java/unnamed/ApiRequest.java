/*
 * Bundles two ClientMethod tasks for client type O with their RequestOptions. The fields are final
 * and set once, and the constructor accepts nulls.
 */
package unnamed;

public final class ApiRequest<O extends ApiClient> {
 public final ClientMethod<O> primaryTask;
 public final ClientMethod<O> secondaryTask;
 public final RequestOptions options;

  public ApiRequest(ClientMethod<O> primaryTask, ClientMethod<O> secondaryTask, RequestOptions options) {
    this.primaryTask = primaryTask;
    this.secondaryTask = secondaryTask;
    this.options = options;
  }
}
