package app.entry2

import app.cast.CastConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point giving access to the [CastConfig] held by the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthSessionProvider {

    /**
     * Lets code outside constructor injection fetch the singleton CastConfig.
     */
    fun getSession(): CastConfig
}
