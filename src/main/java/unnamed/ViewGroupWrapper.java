/*
 * Holds one ViewGroup given at construction in a final field.
 */
package unnamed;

import android.view.ViewGroup;

public class ViewGroupWrapper {
    public final ViewGroup container;

    public ViewGroupWrapper(ViewGroup container) {
        this.container = container;
    }
}
