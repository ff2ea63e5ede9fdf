/*
 * Holds four providers and, on each get(), asks every one for a value and builds a new
 * InjectedService from the results, so each call returns a separate service object. No value is
 * cached between calls.
 */
package unnamed;

import android.content.Context;

public final class InjectedServiceFactory implements TypedListener {
  public final Provider<Context> contextProvider;
  public final Provider<Session> sessionProvider;

  public final Provider<ServiceSettings> settingsProvider;

  public final Provider<ConfigReader> configReaderProvider;

  public InjectedServiceFactory(
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<ServiceSettings> settingsProvider,
      Provider<ConfigReader> configReaderProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.configReaderProvider = configReaderProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the providers are called in this order: context,
    // session, settings, then config reader.
    return new InjectedService(
        contextProvider.get(), sessionProvider.get(), settingsProvider.get(), configReaderProvider.get());
  }
}
