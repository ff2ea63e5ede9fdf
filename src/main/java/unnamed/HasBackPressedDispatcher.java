/*
 * Saved-state owner that also supplies an OnBackPressedDispatcher for handling the back button.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface HasBackPressedDispatcher extends SavedStateOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
