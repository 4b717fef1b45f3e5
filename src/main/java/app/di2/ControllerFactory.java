package app.di2;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import audio.focus.AudioFocusController;
import audio.focus.FocusAware;
import du.Provider;

/**
 * Exposes an AudioFocusController as FocusAware through ControllerModule. Each get() resolves the
 * controller again, so whether callers share one depends on how that provider is scoped.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ControllerFactory implements Factory<FocusAware> {
  private final Provider<AudioFocusController> componentProvider;

  public ControllerFactory(Provider<AudioFocusController> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FocusAware get() {
    return provideController(componentProvider.get());
  }

  public static ControllerFactory create(Provider<AudioFocusController> componentProvider) {
    return new ControllerFactory(componentProvider);
  }

  public static FocusAware provideController(AudioFocusController component) {
    return Preconditions.f(
        ControllerModule.INSTANCE.provideController(component));
  }
}
