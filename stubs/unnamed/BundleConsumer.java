package unnamed;

/** Stand-in for the ads SDK's consumer interface: takes one value (a Bundle for the flag writers). */
public interface BundleConsumer<T> {
    void accept(T value);
}
