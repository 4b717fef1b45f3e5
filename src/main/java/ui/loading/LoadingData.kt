/*
 * LoadingAdapter passes its isEmpty() result as isFullScreen.
 */
package ui.loading

data class LoadingData(
    val isLoading: Boolean,
    val isFullScreen: Boolean
): ListItem
