package unnamed;

import android.content.Context;

/** Stand-in for the action menu presenter: the menu it shows and how many items fit on screen. */
public class ActionItemsPresenter {
    public final Context context;
    public int maxItems;
    public MenuModel menu;

    public ActionItemsPresenter(Context context) {
        this.context = context;
    }
}
