/*
 * Loading-state item whose full-screen height may be absent (null).
 */
package showpage.data

data class ShowPageLoadingData(
    val isLoading : Boolean,
    val isFullScreen : Boolean,
    val fullScreenHeight : Int?
) : Item
