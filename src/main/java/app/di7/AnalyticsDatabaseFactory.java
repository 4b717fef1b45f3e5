/*
 * Supplies the singleton-scoped AnalyticsDatabase by passing the application Context to
 * AnalyticsModule.provideAnalyticsDatabase. create wraps a Context provider, and each get() reads
 * that provider and hands the Context to the static provideAnalyticsDatabase. The static method
 * can also be called directly when a Context is already at hand.
 */
package app.di7;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import net.bravatec.analytics.svod.AnalyticsDatabase;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsDatabaseFactory implements Factory<AnalyticsDatabase> {
    private final Provider<Context> contextProvider;

    public AnalyticsDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsDatabase get() {
        // No instance is kept here, so every call reads the Context provider again and calls the
        // module again.
        return provideAnalyticsDatabase(contextProvider.get());
    }

    public static AnalyticsDatabaseFactory create(Provider<Context> contextProvider) {
        return new AnalyticsDatabaseFactory(contextProvider);
    }

    public static AnalyticsDatabase provideAnalyticsDatabase(Context context) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // null database never leaves this method.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsDatabase(context));
    }
}
