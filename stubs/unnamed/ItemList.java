package unnamed;

import java.util.ArrayList;

/** Stand-in for the list of items (pages) a session factory exposes. */
public class ItemList<T> extends ArrayList<T> {
}
