/*
 * Registers one KeyValueStore with Hilt's application-wide component, backed by
 * SharedPreferenceStorage built from the application context.
 */
package di.module

import android.content.Context
import app.storage.KeyValueStore
import app.storage.SharedPreferenceStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    /**
     * Singleton scope means every injection site shares this one store for the application's
     * lifetime.
     */
    @Singleton
    @Provides
    fun provideService(@ApplicationContext context: Context): KeyValueStore {
        return SharedPreferenceStorage(context)
    }

}
