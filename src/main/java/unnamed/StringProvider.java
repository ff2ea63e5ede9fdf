/*
 * Supplies the string held by a StringSource, both statically and through get, and fails with a
 * null-check error when that value is null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class StringProvider implements TypedListener {
    public final StringSource stringSource;

    public StringProvider(StringSource stringSource) {
        this.stringSource = stringSource;
    }

    public static String provideString(StringSource stringSource) {
        String value = stringSource.value;
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    @Override
    public final Object get() {
        // The field is read on each call, so a later change to the source's value is seen.
        return provideString(stringSource);
    }
}
