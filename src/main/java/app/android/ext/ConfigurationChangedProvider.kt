package app.android.ext

import android.content.res.Configuration
import support.util.e_2

interface ConfigurationChangedProvider {

    fun addOnConfigurationChangedListener(
        listener: e_2<Configuration>
    )

    fun removeOnConfigurationChangedListener(
        listener: e_2<Configuration>
    )
}
