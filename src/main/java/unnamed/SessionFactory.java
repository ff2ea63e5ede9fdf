/*
 * Abstract source of sessions built from a page set and a result factory, plus the pages it holds.
 */
package unnamed;

public abstract class SessionFactory {

    public abstract Session createSession(PageSet pages,
                                    ResultFactory resultConstructors);

    public abstract ItemList<Page> getPages();
}
