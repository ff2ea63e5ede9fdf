/*
 * Forwards each activity result to the owning AppContainer, passing null as the third argument,
 * and always reports it as handled by returning true.
 */
package unnamed;

import android.content.Intent;

public class ActivityResultListener implements CallbackRegistry.Callback {
  public final AppContainer owner;

  public ActivityResultListener(AppContainer appContainer) {
    owner = appContainer;
  }

  @Override
  public boolean onActivityResult(int resultCode, Intent data) {
    owner.handleActivityResult(resultCode, data, null);
    return true;
  }
}
