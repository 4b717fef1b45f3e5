/*
 * Declares how Configuration consumers are added and removed; the interface holds no listener
 * state itself.
 */
package app.android.ext

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangedProvider {

    fun addOnConfigurationChangedListener(
        listener: Consumer<Configuration>
    )

    fun removeOnConfigurationChangedListener(
        listener: Consumer<Configuration>
    )
}
