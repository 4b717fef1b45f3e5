/*
 * Creates an AppsFlyerAnalyticsWrapper from an application Context and a deep-link scheme String.
 * get() takes both from providers and passes them, through the static
 * provideAppsFlyerAnalyticsWrapper, to AppModule.INSTANCE.provideNotifier. The static method lets
 * callers that already hold the two values skip the providers. Each get() repeats the module call
 * instead of reusing an earlier result.
 */
package analytics.di;

import android.content.Context;

import app.analytics6.AppsFlyerAnalyticsWrapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "net.bravatec.analytics.di.qualifier.DeepLinkSchemeName"})
@DaggerGenerated
public final class AppsFlyerAnalyticsWrapperFactory implements Factory<AppsFlyerAnalyticsWrapper> {
  private final Provider<Context> contextProvider;

  // The String goes to the module as it is, with no check here, so an empty value is passed
  // through untouched.
  private final Provider<String> deepLinkSchemeProvider;

  public AppsFlyerAnalyticsWrapperFactory(Provider<Context> contextProvider,
      Provider<String> deepLinkSchemeProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkSchemeProvider = deepLinkSchemeProvider;
  }

  @Override
  public AppsFlyerAnalyticsWrapper get() {
    return provideAppsFlyerAnalyticsWrapper(contextProvider.get(), deepLinkSchemeProvider.get());
  }

  public static AppsFlyerAnalyticsWrapperFactory create(Provider<Context> contextProvider,
      Provider<String> deepLinkSchemeProvider) {
    return new AppsFlyerAnalyticsWrapperFactory(contextProvider, deepLinkSchemeProvider);
  }

  public static AppsFlyerAnalyticsWrapper provideAppsFlyerAnalyticsWrapper(Context context,
      String deepLinkScheme) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotifier(context, deepLinkScheme));
  }
}
