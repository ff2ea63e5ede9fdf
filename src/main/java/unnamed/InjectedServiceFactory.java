package unnamed;

import android.content.Context;

/**
 * Holds providers rather than values, so the dependencies are resolved only when get is called.
 */
public final class InjectedServiceFactory implements TypedListener {
  public final BaseTypedHandler<Context> contextProvider;
  public final BaseTypedHandler<Session> sessionProvider;

  public final BaseTypedHandler<ServiceSettings> settingsProvider;

  public final BaseTypedHandler<ConfigReader> configReaderProvider;

  public InjectedServiceFactory(
      BaseTypedHandler<Context> contextProvider,
      BaseTypedHandler<Session> sessionProvider,
      BaseTypedHandler<ServiceSettings> settingsProvider,
      BaseTypedHandler<ConfigReader> configReaderProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.configReaderProvider = configReaderProvider;
  }

  @Override
  public Object get() {
    // Each call asks every provider again and returns a new service; nothing is cached here.
    return new InjectedService(
        contextProvider.get(), sessionProvider.get(), settingsProvider.get(), configReaderProvider.get());
  }
}
