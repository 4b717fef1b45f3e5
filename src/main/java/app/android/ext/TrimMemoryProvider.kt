/*
 * Contract for adding and removing Int consumers of trim-memory notifications.
 */
package app.android.ext

import androidx.core.util.Consumer

interface TrimMemoryProvider {

    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
