package unnamed;

/** Stand-in for the menu model: told when its items changed so it lays them out again. */
public interface MenuModel {
    void onItemsChanged(boolean structureChanged);
}
