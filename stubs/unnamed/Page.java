package unnamed;

/** Stand-in for a page a session works with. */
public class Page {
}
