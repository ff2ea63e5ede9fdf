package unnamed;

import android.content.Context;
import android.util.Log;

public final class CrashUtils {
  /**
   * Only null-checks its arguments and logs a failing check. Always returns false.
   */
  public static boolean reportException(Context context, Throwable ex) {
    try {
      AppContainer.instance.checkNotNull(context);
      AppContainer.instance.checkNotNull(ex);
    } catch (Exception e) {
      Log.e("CrashUtils", "Error adding exception to DropBox!", e);
    }
    return false;
  }
}
