package unnamed;

/** Stand-in for the generated factory that asks a SingletonModule for a new value on each call. */
public final class SingletonModuleFactory<T> implements Provider<T> {
    public final SingletonModule module;

    public SingletonModuleFactory(SingletonModule module) {
        this.module = module;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) module.provide();
    }
}
