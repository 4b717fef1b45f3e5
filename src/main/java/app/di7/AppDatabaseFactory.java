/*
 * Supplies the singleton-scoped AppDatabase from DatabaseModule.provideAppDatabase. Each get()
 * reads the application Context provider and passes the Context through the static
 * provideAppDatabase, which null-checks the module's result.
 */
package app.di7;

import android.content.Context;

import app.database.AppDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Context> contextProvider;

    public AppDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // Nothing is cached here; each call fetches the Context and calls the module again.
        return provideAppDatabase(contextProvider.get());
    }

    public static AppDatabaseFactory create(Provider<Context> contextProvider) {
        return new AppDatabaseFactory(contextProvider);
    }

    public static AppDatabase provideAppDatabase(Context context) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(context));
    }
}
