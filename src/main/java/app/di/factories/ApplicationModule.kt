/*
 * Builds the app-wide SecurityConfig that lists which controller packages are preapproved.
 */
package app.di.factories

import android.content.Context
import app.cast.SecurityConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    private val mediaControllerPackage = "com.example.android.mediacontroller"

    @Singleton
    @Provides
    fun provideAppPackageInfo(
        @ApplicationContext context: Context
    ): SecurityConfig {
        // Only the app's own package name is listed, so the list always has exactly one entry.
        val preapprovedControllers = listOf(context.packageName)

        return SecurityConfig(
            preapprovedControllers
        )
    }
}
