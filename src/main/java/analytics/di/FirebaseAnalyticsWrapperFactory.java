/*
 * Supplies an AnalyticsWrapper by reading an application Context from its provider and passing it
 * to AppModule.INSTANCE.provideBroadcastHelper, either through get() or directly through the
 * static provideFirebaseAnalyticsWrapper. checkNotNullFromProvides stops a null from the module by
 * throwing NullPointerException.
 */
package analytics.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.analytics2.AnalyticsWrapper;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FirebaseAnalyticsWrapperFactory implements Factory<AnalyticsWrapper> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsWrapper get() {
    // The Context is fetched on every call, so this factory keeps no Context of its own beyond the
    // provider.
    return provideFirebaseAnalyticsWrapper(contextProvider.get());
  }

  public static FirebaseAnalyticsWrapperFactory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsWrapperFactory(contextProvider);
  }

  public static AnalyticsWrapper provideFirebaseAnalyticsWrapper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBroadcastHelper(context));
  }
}
