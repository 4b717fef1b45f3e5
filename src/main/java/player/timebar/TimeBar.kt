package player.timebar

/**
 * A time bar that also reports chapter and segment changes to its listeners.
 */
interface TimeBar : com.google.android.exoplayer2.ui.TimeBar
{
    /**
     * Adds a [TimeBarListener] to receive updates from the time bar.
     *
     * @param listener The listener to add.
     */
    fun addListener(listener: TimeBarListener)

    /**
     * Removes a [TimeBarListener].
     *
     * @param listener The listener to remove.
     */
    fun removeListener(listener: TimeBarListener)

    /**
     * Ignores ad markers by default.
     */
    override fun setAdGroupTimesMs(
        adGroupTimesMs: LongArray?,
        playedAdGroups: BooleanArray?,
        adGroupCount: Int
    )
    {
        // Do nothing
    }

    /**
     * Returns the buffered position of the time bar.
     */
    val bufferedPosition: Long

    /**
     * Returns the duration of the time bar.
     */
    val duration: Long

    /**
     * Returns the position of the playhead within the time bar.
     */
    val position: Long

    /**
     * A listener for updates to the [TimeBar].
     */
    interface TimeBarListener
    {
        /**
         * Called when the current chapter changes.
         *
         * @param timeBar The time bar.
         * @param newChapter The new chapter.
         * @param drag Whether the change comes from dragging.
         */
        fun onChapterChanged(timeBar: TimeBar, newChapter: Chapter, drag: Boolean)

        /**
         * Called when the current segment changes.
         *
         * @param timeBar The time bar.
         * @param newSegment The new segment, or null.
         */
        fun onSegmentChanged(timeBar: TimeBar, newSegment: Segment?)
    }
}
