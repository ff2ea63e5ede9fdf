package unnamed;

public final class DelegateProviderFactory implements ObjectFactory {
  public final ValueProvider<ValueSource> sourceProvider;

  /**
   * The module argument is not kept.
   */
  public DelegateProviderFactory(ProviderModule module, ValueProvider<ValueSource> value) {
    this.sourceProvider = value;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    // Every call returns a new LazyValue that calls produce() on the background pool rather than
    // here.
    ValueSource source = sourceProvider.get();

    LazyValue param = new LazyValue<>((ValueSupplier) () -> source.produce(), ExecutorPool.background);

    AppContainer.checker.check(param, "Cannot return null from a non-@Nullable @Provides method");
    return param;
  }
}
