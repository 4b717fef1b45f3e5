/*
 * Provides a notification channel id String that needs no inputs. get() simply calls
 * AppModule.INSTANCE.provideDefaultChannelId and rejects a null result.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.MarketingNotificationChannelId")
@DaggerGenerated
public final class MarketingNotificationChannelIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMarketingNotificationChannelId();
  }

  public static MarketingNotificationChannelIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMarketingNotificationChannelId() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultChannelId());
  }

  /**
   * Holder idiom: the single factory is created on the first use of create(). The factory has no
   * state, so every caller can share that one instance.
   */
  private static final class InstanceHolder {
    private static final MarketingNotificationChannelIdFactory INSTANCE = new MarketingNotificationChannelIdFactory();
  }
}
