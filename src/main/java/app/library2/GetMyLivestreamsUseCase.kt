/*
 * Builds the "my livestreams" block of library items on the IO dispatcher, or an empty list for a
 * subscription whose isTeldaVia flag is set. After preparing the repository, it starts a webcast
 * sync and a livestream load side by side. Loaded items are converted, ordered and cut to fifteen.
 * A non-empty result comes back as four items: a spacer, a header, the livestream list and a
 * closing spacer.
 */
package app.library2

import app.library.item.HeaderData
import app.library.item.HeaderData.HeaderSection
import app.library.item.LibraryItem
import app.library.item.MyLivestreamsData
import app.library.item.SpaceData
import app.playlist.WebcastRepository
import app.util4.orderEvents
import data.timesensitive.PreviewMyLivestreamsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import library.MyLibraryDataConverter
import livestream.watch.strategy.CatalogLivestreamStrategy
import net.bravatec.multiband.R
import subscription.SubscriptionProvider
import app.home.section2.SpaceSize
import request.getOrThrow

class GetMyLivestreamsUseCase @Inject constructor(
    private val livestreamRepository: PreviewMyLivestreamsRepository,
    private val syncManager: WebcastRepository,
    private val settings: SubscriptionProvider
) : UseCase() {

    override suspend operator fun invoke(): List<LibraryItem> = withContext(Dispatchers.IO) {
        if (settings.getSubscription().isTeldaVia) {
            return@withContext emptyList()
        }

        // prepareLoad runs before either async block starts, so the load below always follows it.
        livestreamRepository.prepareLoad()
        // The sync's return value is never used; it is only awaited so that invoke finishes after
        // it.
        val syncJob = async {
            syncManager.triggerMyWebcasts()
        }
        val livestreamsJob = async {
            // A failed load throws out of invoke through getOrThrow, while a null list becomes
            // empty.
            livestreamRepository.load(Unit)
                .getOrThrow()
                .orEmpty()
                .map { MyLibraryDataConverter.toScheduledItem(it, CatalogLivestreamStrategy(it), true) }
                .let { it.orderEvents().take(MAX_PREVIEW_COUNT) }
        }

        // Empty results return before the header is built, so no bare header or spacers are shown.
        val liveStreams = livestreamsJob.await()
        if (liveStreams.isEmpty()) {
            return@withContext emptyList()
        }
        // The sync is only waited for when there is something to show.
        syncJob.await()

        // The header's flag is true only with at least MIN_SHOW_COUNT items: two livestreams give
        // false, three or more give true.
        listOf(
            SpaceData(SpaceSize.High),
            HeaderData(R.string.my_livestreams, HeaderSection.MyLivestreams, liveStreams.size >= MIN_SHOW_COUNT),
            MyLivestreamsData(liveStreams),
            SpaceData(SpaceSize.Size40)
        )
    }

    companion object {
        /**
         * Header flag threshold, compared with >= against the number of previewed livestreams.
         */
        private const val MIN_SHOW_COUNT = 3
        /**
         * Upper bound on previewed livestreams, applied after ordering so the first fifteen in
         * event order are kept.
         */
        private const val MAX_PREVIEW_COUNT = 15
    }
}
