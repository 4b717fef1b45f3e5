package app.util5

import android.content.Context
import api.annotations.v_2

object ResourceUris {
    /**
     * Construct the resource uri for a given context and raw resource id.
     *
     * @param context The context.
     * @param rawResourceId The identifier of the raw resource.
     * @return The uri that can be used by DataSource Factory classes to open the resource
     */
    fun getResourceUri(context: Context, @v_2 rawResourceId: Int): String =
        "android.resource://${context.packageName}/$rawResourceId"
}
