package app.playback.track

/**
 * Callback handed from the adapter to each page's view holder.
 */
fun interface ActionListener {
    /**
     * Called by a page's view holder; the fragment passes showPlayer here.
     */
    fun onAction()
}
