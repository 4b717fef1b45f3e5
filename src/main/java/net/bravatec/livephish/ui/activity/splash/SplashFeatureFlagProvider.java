/*
 * Dagger factory for the boolean that SplashModule.SplashFeatureModule contributes for
 * SplashViewModel. Both get and isEnabled delegate to that module method, which returns true. The
 * shared instance sits in a nested holder class, so it is only created when getInstance is first
 * called.
 */
package net.bravatec.livephish.ui.activity.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SplashFeatureFlagProvider implements Factory<Boolean> {
  public static SplashFeatureFlagProvider getInstance() {
    return SplashFeatureFlagHolder.getInstance();
  }

  public static boolean isEnabled() {
    return SplashModule.SplashFeatureModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  private static final class SplashFeatureFlagHolder {
    private static final SplashFeatureFlagProvider instance = new SplashFeatureFlagProvider();

    static SplashFeatureFlagProvider getInstance() {
      return instance;
    }
  }
}
