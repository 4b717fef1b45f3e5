package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Builds a Bundle from key/value pairs; a null value is stored as null under its key.
 */
object BundleFactory {
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
