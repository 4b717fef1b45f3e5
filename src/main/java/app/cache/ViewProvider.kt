/*
 * Single-method contract supplying a View on demand, which may be null.
 */
package app.cache

import android.view.View

interface ViewProvider {
    fun getView(): View?
}
