/*
 * A MeasurementSdk task that asks the SDK's service for the app id and hands it the callback. If
 * the task fails, the callback receives null instead, so the callback must accept null.
 */
package unnamed;

public final class AppIdTask extends MeasurementSdk.Task {

  public final ResultListener callback;
  public final MeasurementSdk owner;

  public AppIdTask(MeasurementSdk owner, ResultListener callback) {
    owner.super(true);
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    owner.service.getGmpAppId(callback);
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }
}
