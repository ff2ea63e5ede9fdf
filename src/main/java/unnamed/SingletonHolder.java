package unnamed;

public final class SingletonHolder implements Provider {
    
    public static SingletonHolder INSTANCE = new SingletonHolder();

    public final Provider<SingletonValue> delegate;

    public SingletonHolder() {
        SingletonModule module = new SingletonModule();
        SingletonModuleFactory factory = new SingletonModuleFactory<>(module);
        delegate = AppContainer.Utils.provide(factory);
    }

    @Override
    public final Object get() {
        // The delegate asks the module once and returns that same value on every later call.
        return delegate.get();
    }
}
