package viewdi;

import dagger.hilt.android.components.ViewComponent;

import net.bravatec.livephish.ui.view.TimeLeftAwarePlayerControlView;

/**
 * BaseTimeLeftAwareControlView casts its generated component to this type and calls inject once
 * per view.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TimeLeftAwarePlayerControlView.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(ViewComponent.class)
public interface TimeLeftAwarePlayerControlViewInjector {
  void inject(TimeLeftAwarePlayerControlView view);
}
