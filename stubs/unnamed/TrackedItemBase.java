package unnamed;

/** Stand-in for a native ad asset's base: its texts, the view it is shown in, and start and stop. */
public abstract class TrackedItemBase {
    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract void onViewReady(ParcelableRequest request);

    public abstract void onStart();

    public abstract void onStop();
}
