package unnamed;

/** Stand-in for the generated factory that asks a FlagSource for a new flag set on each get. */
public final class FlagFactory<T> implements Provider<T> {
    public final FlagSource source;

    public FlagFactory(FlagSource source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) source.provide();
    }
}
