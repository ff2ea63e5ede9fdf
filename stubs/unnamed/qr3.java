package unnamed;

/** Stand-in for the generated factory that asks an a04 module for a new value on each call. */
public final class qr3<T> implements Provider<T> {
    public final a04 module;

    public qr3(a04 module) {
        this.module = module;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) module.a();
    }
}
