/*
 * Provides a ShowRedeemer per activity as the BarcodeScannerBridge. Its three dependencies arrive
 * as dagger.Lazy, so none is built until ShowRedeemer calls get(), and repeated get() calls return
 * the same instance.
 */
package app.di7

import app.api2.AuthService
import app.api2.ShowRedeemer
import app.barcodescanner.BarcodeScannerBridge
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import app.playlist.UserStashRepository
import api.UserApi

@Module
@InstallIn(ActivityComponent::class)
object ApiModule {
    @Provides
    @ActivityScoped
    fun provideApiService(
        authRepository: Lazy<AuthService>,
        showRedemptionService: Lazy<UserApi>,
        userStashRepository: Lazy<UserStashRepository>
    ): BarcodeScannerBridge {
        return ShowRedeemer(authRepository, showRedemptionService, userStashRepository)
    }
}
