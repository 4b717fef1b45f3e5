package playerconfig

import android.content.Context
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Whether the device can show the video in picture-in-picture; without it the screen keeps its
 * default window setup.
 */
class CapabilityChecker @Inject constructor(@ApplicationContext private val context: Context) {

    fun isSupported(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}
