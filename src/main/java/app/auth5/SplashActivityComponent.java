/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * SplashActivity gets its injected fields.
 */
package app.auth5;

import net.bravatec.livephish.ui.activity.splash.SplashActivity;
import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashActivityComponent {
  void inject(SplashActivity activity);
}
