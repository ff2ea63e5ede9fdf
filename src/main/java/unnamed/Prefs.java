/*
 * Reads and writes strings in the private preferences file named letters, reached through
 * LettersApp.instance, so it works only after the application's onCreate has run. putString saves
 * asynchronously with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import ma.mbo.letters.app.LettersApp;

/**
 * The app's saved settings.
 */
public class Prefs {
    public static SharedPreferences preferences() {
        return LettersApp.instance.getSharedPreferences("letters", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
