/*
 * Wraps the widget.WidgetPlayerListener, the type PlaybackWidgetFactory builds, into an
 * AudioTracker via AudioTrackerModule.provideWidgetPlayerListenerTracker. The listener is taken
 * from its provider only when get runs, so that whole widget chain is resolved lazily through
 * here.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import tracking.AudioTracker;
import widget.WidgetPlayerListener;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class WidgetUpdaterProviderFactory implements Factory<AudioTracker> {
  /**
   * The only state, held as a provider rather than as a listener.
   */
  private final Provider<WidgetPlayerListener> widgetUpdaterProvider;

  public WidgetUpdaterProviderFactory(Provider<WidgetPlayerListener> widgetUpdaterProvider) {
    this.widgetUpdaterProvider = widgetUpdaterProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(widgetUpdaterProvider.get());
  }

  public static WidgetUpdaterProviderFactory create(
      Provider<WidgetPlayerListener> widgetUpdaterProvider) {
    return new WidgetUpdaterProviderFactory(widgetUpdaterProvider);
  }

  public static AudioTracker provide(WidgetPlayerListener widgetUpdater) {
    // A null tracker from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.provideWidgetPlayerListenerTracker(widgetUpdater));
  }
}
