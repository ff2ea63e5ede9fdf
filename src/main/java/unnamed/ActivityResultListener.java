package unnamed;

import android.content.Intent;

public class ActivityResultListener implements CallbackRegistry.Callback {
  public final AppContainer owner;

  public ActivityResultListener(AppContainer appContainer) {
    owner = appContainer;
  }

  @Override
  public boolean onActivityResult(int requestCode, Intent data) {
    owner.handleActivityResult(requestCode, data, null);
    return true;
  }
}
