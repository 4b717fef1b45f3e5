/*
 * Exposes an AudioFocusController as a FocusAware by passing it through
 * ControllerModule.bindController. Consumers of FocusAware get whatever object that method returns
 * for the controller.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import audio.focus.AudioFocusController;
import audio.focus.FocusAware;
import javax.inject.Provider;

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
    // The controller comes from its own provider on each call, and this class keeps no FocusAware.
    return provideController(componentProvider.get());
  }

  public static ControllerFactory create(Provider<AudioFocusController> componentProvider) {
    return new ControllerFactory(componentProvider);
  }

  public static FocusAware provideController(AudioFocusController component) {
    // A null from bindController fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ControllerModule.INSTANCE.bindController(component));
  }
}
