package unnamed;

public final class SingletonHolder implements Provider {
    
    public static SingletonHolder INSTANCE = new SingletonHolder();

    public final Provider<c04> delegate;

    public SingletonHolder() {
        a04 provider = new a04();
        qr3 factory = new qr3<>(provider);
        delegate = AppContainer.Utils.provide(factory);
    }

    @Override
    public final Object get() {
        // Whatever delegate returns is cast to c04; another type throws ClassCastException.
        return (c04) delegate.get();
    }
}
