/*
 * Supplies the qualified subscription-service URL String from
 * AppConfig.INSTANCE.getSubscriptionsUrl. The qualifier keeps it apart from the package's other
 * String bindings, such as the app name and client id.
 */
package app.di6;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SubscriptionServiceUrl")
@DaggerGenerated
public final class SubscriptionServiceUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSubscriptionServiceUrl();
  }

  public static SubscriptionServiceUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSubscriptionServiceUrl() {
    // Only null is rejected here, with a NullPointerException; the string's contents are not
    // checked.
    return Preconditions.checkNotNullFromProvides(AppConfig.INSTANCE.getSubscriptionsUrl());
  }

  private static final class InstanceHolder {
    private static final SubscriptionServiceUrlFactory INSTANCE = new SubscriptionServiceUrlFactory();
  }
}
