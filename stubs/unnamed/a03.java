package unnamed;

import android.util.Log;

/** Stand-in for a class logger: debug messages tagged with the class name. */
public class a03 {
    public final String tag;

    public a03(String tag) {
        this.tag = tag;
    }

    public static a03 a(Class<?> cls) {
        return new a03(cls.getSimpleName());
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
