package unnamed;

/** Stand-in for the app-open ad's controller: the presentation callback the app set, if any. */
public class AppOpenAdController {
    public PresentationCallback presentationCallback;
}
