/*
 * Supplies a WebcastLiveController from ServiceModule's provideDefault. That method takes no
 * inputs, so the factory holds no state and one shared instance of it serves all callers.
 */
package app.di7;

import app.download.WebcastLiveController;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultProviderFactory implements Factory<WebcastLiveController> {
  @Override
  public WebcastLiveController get() {
    return provideDefault();
  }

  public static DefaultProviderFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static WebcastLiveController provideDefault() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDefault());
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder class.
   */
  private static final class SingletonHolder {
    private static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();
  }
}
