/*
 * Checks that the context and throwable are non-null, logs an error when either check throws, and
 * returns false in every case.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class CrashUtils {
  public static boolean reportException(Context context, Throwable ex) {
    try {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(ex);
    } catch (Exception e) {
      Log.e("CrashUtils", "Error adding exception to DropBox!", e);
    }
    return false;
  }
}
