/*
 * Supplies one singleton app-wide coroutine scope under the CoroutineScopeQualifier qualifier.
 */
package app.di4

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopeModule {

    @Singleton
    @CoroutineScopeQualifier
    @Provides
    fun provideScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the scope's other coroutines.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

}
