/*
 * Models each row of the queue list as one of seven kinds: three section headers, history,
 * now-playing and next-up track rows, and an empty-space row that carries a next-up count.
 * viewType maps each kind to a QueueAdapter.ItemType. QueueDiffCallback compares rows of these
 * kinds.
 */
package app.queue

import track.state.TrackState

sealed class QueueItem {

    /**
     * Generated equality compares all six fields, including title and imageUrl, unlike the
     * sameness test in QueueDiffCallback.
     */
    data class QueueHistoryData(
            val title: String,
            val subtitle: String,
            val imageUrl: String,
            val trackId: String,
            val index: Int,
            val isAvailable: Boolean
    ) : QueueItem()

    data class QueueNowPlayingData(
            val title: String,
            val subtitle: String,
            val imageUrl: String,
            val trackId: String,
            val trackState: TrackState,
            val isAvailable: Boolean
    ) : QueueItem()

    data class QueueNextUpData(
            val title: String,
            val subtitle: String,
            val imageUrl: String,
            val trackId: String,
            val index: Int,
            val isAvailable: Boolean
    ) : QueueItem()

    data class QueueEmptySpaceData(
            val nextUpCount: Int
    ) : QueueItem()

    /**
     * The headers are singletons, so every header row of one kind is the same instance.
     */
    object HeaderHistory : QueueItem()

    object HeaderNowPlaying : QueueItem()

    object HeaderNextUp : QueueItem()

    fun viewType(): QueueAdapter.ItemType {
        /**
         * The class is sealed and this when has no else branch, so a new subclass without a branch
         * here fails to compile.
         */
        return when(this) {
            is QueueHistoryData -> QueueAdapter.ItemType.ItemHistory
            is QueueNowPlayingData -> QueueAdapter.ItemType.ItemNowPlaying
            is QueueNextUpData -> QueueAdapter.ItemType.ItemNextUp
            is HeaderHistory -> QueueAdapter.ItemType.HeaderHistory
            is HeaderNowPlaying -> QueueAdapter.ItemType.HeaderNowPlaying
            is HeaderNextUp -> QueueAdapter.ItemType.HeaderNextUp
            is QueueEmptySpaceData -> QueueAdapter.ItemType.EmptySpace
        }
    }

}
