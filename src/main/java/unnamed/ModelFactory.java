/*
 * Each get() asks the provider for an AppDependency and wraps it in a new ModelImpl.
 */
package unnamed;

public final class ModelFactory implements TypedListener {
    public final Provider<AppDependency> provider;

    public ModelFactory(Provider<AppDependency> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ModelImpl(provider.get());
    }
}
