/*
 * Wraps a styled-attribute TypedArray together with its Context so callers can read attribute
 * values by index, routing resource references through AppCompat loaders where possible. The
 * obtain factories create the array from an AttributeSet, and most getters delegate straight to
 * the array with the caller's default. Drawables and color state lists first resolve a resource id
 * and load it via AppCompat, falling back to the array's own value. Fonts reuse one lazily made
 * TypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class ResourceAttributes {

    public final Context context;
    public final TypedArray typedArray;
    /**
     * Scratch value reused across getFont calls; it is created on the first call that finds a font
     * id.
     */
    public TypedValue cachedValue;

    public ResourceAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * The array is resolved against the context's theme; the overload below also applies
     * defStyleAttr and defStyleRes.
     */
    public static ResourceAttributes obtain(Context context, AttributeSet set, int[] attrs) {
        return new ResourceAttributes(context,
                context.obtainStyledAttributes(set, attrs));
    }

    public static ResourceAttributes obtain(Context context, AttributeSet set,
                                            int[] attrs, int defStyleAttr, int defStyleRes) {
        return new ResourceAttributes(context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        // An attribute holding a resource reference gives a nonzero id and is loaded through
        // AppCompat; a plain value such as a raw color gives id 0 and falls through to the array's
        // own getDrawable, which also covers a missing attribute.
        if (typedArray.hasValue(index)) {
            final int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        context, resId
                );
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns the drawable referenced by the attribute at <var>index</var>,
     * or null if the attribute holds no resource reference.
     */
    public Drawable getAppCompatDrawable(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(
                        context, resourceId);
            }
        }
        return null;
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }


    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    /**
     * Loads the font referenced by the attribute at {@code index}.
     *
     * @param index the index of the attribute to retrieve
     * @param style the style of the font to be used
     * @param callback callback to receive typeface resource
     *
     * @return the loaded Typeface object, or null if the attribute holds no
     *     resource reference or the context is restricted
     */
    public Typeface getFont(int index, int style, androidx.core.content.res.ResourcesCompat.FontCallback callback) {
        // An id of 0 means no resource reference, so nothing is loaded and the cached value is
        // never created.
        final int id = typedArray.getResourceId(index, 0);
        if (id == 0) {
            return null;
        }
        if (cachedValue == null) {
            cachedValue = new TypedValue();
        }
        return context.isRestricted() ? null : androidx.core.content.res.ResourcesCompat.getFont(context, id, cachedValue, style,
                callback);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Unlike getDrawable, a null from AppCompat is not returned: it falls through to
                // the array's own lookup, so a reference that AppCompat cannot resolve still gets
                // a second chance.
                final ColorStateList value = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public float getDimension(int index, float defValue) {
        return typedArray.getDimension(index, defValue);
    }

}
