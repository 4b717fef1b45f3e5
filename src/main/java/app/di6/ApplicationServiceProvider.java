/*
 * Supplies a WarningLogTree from ScreenModule.provideScreenHelper through a single shared factory.
 * get and the static method do the same work, and getInstance returns the one instance held by
 * InstanceHolder.
 */
package app.di6;

import app.logging.WarningLogTree;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationServiceProvider implements Factory<WarningLogTree> {
  @Override
  public WarningLogTree get() {
    return provideApplicationService();
  }

  public static ApplicationServiceProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static WarningLogTree provideApplicationService() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideScreenHelper());
  }

  private static final class InstanceHolder {
    private static final ApplicationServiceProvider INSTANCE = new ApplicationServiceProvider();

    static ApplicationServiceProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
