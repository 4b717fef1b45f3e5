package app.util5

import android.content.Context
import androidx.annotation.DrawableRes

object ResourceUris {
    /**
     * Construct the resource uri for a given context and raw resource id.
     *
     * @param context The context.
     * @param rawResourceId The identifier of the raw resource.
     * @return The uri that can be used by DataSource Factory classes to open the resource
     */
    fun getResourceUri(context: Context, @DrawableRes rawResourceId: Int): String =
        "android.resource://${context.packageName}/$rawResourceId"
}
