/*
 * Carries out the player screen's navigation and sharing requests against a fragment held through
 * a WeakReference, so the navigator does not keep a destroyed fragment alive. Each method reads
 * the fragment afresh and does nothing once it has been collected. The queue and the modal sheets
 * go through the fragment's child or parent FragmentManager. Artist and show pages are pushed with
 * the router that withRouter supplies, and playItem hands the item and both callbacks to
 * ShareService.
 */
package app.brinorio

import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2
import app.catalog.ContentInfo
import tags.FragmentTags
import app.media.metadata.ContainerEvent
import app.media.metadata.EventItem
import app.media.metadata.MediaItem2
import app.navigation2.ArtistScreens
import app.navigation2.PlaybackListScreen
import app.navigation2.Screens
import app.playback.queue.QueueFragment
import app.ui.sheet.ModalSheetFragment
import calendar2.withActivity
import calendar2.withActivityOf
import calendar2.withRouter
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import sharing.ShareService

/**
 * Navigator implementation that depends on a weak [Fragment] reference.
 */
class FragmentPlaybackNavigator(
    private val fragmentRef: WeakReference<Fragment>,
    private val dispatcher: ShareService
) : PlaybackNavigator {

    /**
     * Re-read on every access, so the value can turn null between two uses in one method; every
     * use here therefore goes through a safe call.
     */
    private val fragment: Fragment?
        get() = fragmentRef.get()

    override fun showQueue() {
        // The check fails both for a collected fragment and for one that is not resumed. A resumed
        // fragment has not saved its state, so commit() below cannot throw the
        // IllegalStateException it raises after a state save.
        if (fragment?.isResumed != true) return
        
        fragment?.childFragmentManager?.let { fm ->
            val tag = FragmentTags.forJavaClass(QueueFragment::class.java)
            // A new QueueFragment is added rather than replacing anything, so whatever the
            // container already holds stays in it.
            fm.beginTransaction()
                .add(
                    R.id.queue_container,
                    QueueFragment.newInstance(), tag)
                .commit()
        }
    }

    override fun showOfflineBar() {
        fragment?.withActivityOf(MainActivity::class.java) { activity ->
            activity.openOfflineBar("offline bar")
        }
    }

    override fun showOptionsSheet() {
        // parentFragmentManager throws IllegalStateException for a fragment that is not attached
        // to a manager, so isAdded is checked first; a null fragment also returns here.
        if (fragment?.isAdded != true) return

        fragment?.parentFragmentManager?.let { fm ->
            val sheet =
                ModalSheetFragment.newInstance(
                    Screens.BarcodeScannerScreen()
                )
            // Both sheets in this class use the tag derived from ModalSheetFragment, so the tag
            // does not tell them apart.
            sheet.show(fm, FragmentTags.forKClass(ModalSheetFragment::class))
        }
    }

    override fun playTrack(id: String?, name: String?) {
        fragment?.withRouter { router ->
            router.forward(
                ArtistScreens.ArtistPageLoaderScreen(
                    id,
                    name,
                    AnalyticsEvents2.ArtistPageEvent.PreviousScreen.Player,
                    false
                )
            )
        }
    }

    override fun playItem(
        item: MediaItem2,
        successCallback: () -> Unit,
        failCallback: (Throwable?) -> Unit
    ) {
        // The when has no else. An item that is neither a ContainerEvent nor an EventItem gets no
        // share call, and neither callback runs. ContainerEvent is tested first, so an item of
        // both types goes to shareCollection.
        fragment?.withActivity { activity ->
            when (item) {
                is ContainerEvent -> {
                    dispatcher.shareCollection(
                       item, activity, successCallback, failCallback
                    )
                }
                is EventItem -> {
                    dispatcher.shareRecord(
                        item, activity, successCallback, failCallback
                    )
                }
            }
        }

    }

    override fun playStation(id: String) {
        fragment?.withRouter { router ->
            router.forward(
                PlaybackListScreen.PlayingBuilder.create().setId(id)
                    .setPreviousScreen(AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.Player)
                    .build()
            )
        }
    }

    override fun showItemSheet(item: ContentInfo) {
        if (fragment?.isAdded != true) return

        fragment?.parentFragmentManager?.let { fm ->
            val sheet =
                ModalSheetFragment.newInstance(
                    Screens.AddToPlaylistScreen(
                        item
                    )
                )
            sheet.show(fm, FragmentTags.forKClass(ModalSheetFragment::class))
        }
    }
}
