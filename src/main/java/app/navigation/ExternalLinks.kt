/*
 * Opens a URL outside the app through an ACTION_VIEW intent on the parsed URL.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.router.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen

object ExternalLinks {
    class UrlViewScreen(private val url: String) : ActivityScreen, Screen {
        /**
         * The key is the class name, so every URL gives the same key.
         */
        override val screenKey: String get() = javaClass.name

        override fun createIntent(context: Context): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
    }
}
