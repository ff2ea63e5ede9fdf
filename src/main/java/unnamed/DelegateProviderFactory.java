/*
 * Each get call takes a fresh ValueSource from the provider and wraps its produce call in a new
 * LazyValue bound to the background executor pool; the module argument is not kept.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class DelegateProviderFactory implements TypedListener {
  public final Provider<ValueSource> sourceProvider;

  public DelegateProviderFactory(ProviderModule module, Provider<ValueSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final Object get() {
    ValueSource source = sourceProvider.get();

    LazyValue lazyValue = new LazyValue<>(() -> source.produce(), ExecutorPool.background);

    Preconditions.checkNotNull(lazyValue, "Cannot return null from a non-@Nullable @Provides method");
    return lazyValue;
  }
}
