/*
 * Delivers the stored Status, wrapped by StatusResults.wrap, to each callback passed to resolve.
 * The extra arguments are ignored.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements StatusDispatcher {
  public final Status status;

  public StatusResult(Status status) {
    this.status = status;
  }

  @Override
  public final void resolve(StatusCallback callback, Object... args) {
    callback.onResult(StatusResults.wrap(this.status));
  }
}
