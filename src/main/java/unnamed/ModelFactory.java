package unnamed;

public final class ModelFactory implements TypedListener {
    public final BaseTypedHandler<AppDependency> provider;

    public ModelFactory(BaseTypedHandler<AppDependency> provider) {
        this.provider = provider;
    }

    /**
     * Every call builds a new ModelImpl from a fresh provider.get(). Nothing is cached.
     */
    @Override
    public final Object get() {
        return new ModelImpl(provider.get());
    }
}
