package start.show

import addtoplaylist.AddToPlaylistFragment
import analytics2.ArtistPageFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.playback.ui.Player
import app.show.inject.ShowFragment
import net.bravatec.livephish.views.endless_pager.EndlessViewPager
import net.bravatec.multiband.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.settle
import start.Journey.texts
import start.home.HomeFeedTest
import start.library.LibrarySteps
import teldavia.learnmore.LearnMoreFragment

/**
 * Show pages from the app's start: Home -> the followed artist The Hollow
 * Pines -> its page -> the show of 08/19/23 at Harbor Theater (the stand-in's release 1002, between
 * the show 1001 and the album 1003).
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class ShowPageJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        /** Home ([main]) -> the followed artist "The Hollow Pines" -> its page, loaded. */
        fun artistPage(main: FragmentActivity = HomeFeedTest.home()): Pair<FragmentActivity, View> {
            assertTrue(texts(main.window.decorView).toString(), await(30_000) { "The Hollow Pines" in texts(main.window.decorView) })
            HomeFeedTest.shown(main.window.decorView, "The Hollow Pines").let { (it.parent as View).performClick() }
            assertTrue("no artist page", await(30_000) { find(main.supportFragmentManager, ArtistPageFragment::class.java)?.view != null })
            val page = find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView()
            assertTrue("no sections", await(30_000) { "Top songs" in texts(page) })
            settle(20)
            return main to page
        }

        /** Taps the shown row (or button) under [root] that reads [text]. */
        fun tap(root: View, text: String) {
            var v: View = HomeFeedTest.shown(root, text)
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
            settle()
        }

        fun pages(manager: FragmentManager): List<ShowFragment> = manager.fragments.flatMap {
            (if (it is ShowFragment) listOf(it) else emptyList()) + pages(it.childFragmentManager)
        }

        /** The page the show pager shows. */
        fun page(main: FragmentActivity): ShowFragment = pages(main.supportFragmentManager).last { it.isMenuVisible && it.isVisible }

        /** The shown page's view, if a page shows. */
        fun pageView(main: FragmentActivity): View? = pages(main.supportFragmentManager).lastOrNull { it.isMenuVisible && it.isVisible }?.view

        fun pageTexts(main: FragmentActivity): List<String> = pageView(main)?.let { texts(it) } ?: emptyList()

        /** The artist page's show at Harbor Theater, loaded in the show pager. */
        fun showPage(home: FragmentActivity = HomeFeedTest.home()): FragmentActivity {
            val (main, artist) = artistPage(home)
            tap(artist, "Harbor Theater")
            assertTrue("no show page", await(30_000) {
                pages(main.supportFragmentManager).any { it.isMenuVisible && it.view != null && "Lantern Light" in texts(it.requireView()) }
            })
            return main
        }

        /** Back to the artist page and the show opened again: a new page, which reads the show's state from the stand-in. */
        fun reopen(main: FragmentActivity): View {
            val old = page(main)
            main.onBackPressed()
            settle()
            tap(find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView(), "Harbor Theater")
            assertTrue("not opened again", await(30_000) { pageView(main).let { it != null && it !== old.view && "Lantern Light" in texts(it) } })
            return page(main).requireView()
        }

        /** The shown header [control] of the page, in its new state. */
        fun shows(main: FragmentActivity, control: Int): Boolean = await(30_000) {
            page(main).requireView().findViewById<View>(control)!!.let { it.isShown && it.width > 0 && it.height > 0 }
        }

        /** The page header's [control]. */
        fun header(main: FragmentActivity, control: Int): View = page(main).requireView().findViewById(control)!!

        /** The "..." of the page's track row [title]. */
        fun row(main: FragmentActivity, title: String): View =
            (HomeFeedTest.shown(page(main).requireView(), title).parent as View).findViewById(R.id.showMoreImage)!!

        /** A finger on the shown [control], then on the entry [title] of the menu it shows: the menu's entries. */
        fun menu(main: FragmentActivity, control: View, title: String? = null): List<String> {
            Journey.touch(main.window.decorView, control)
            settle()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            assertTrue("no menu", popup?.isShowing == true)
            val list = Journey.views(popup.contentView).filterIsInstance<ListView>().single()
            val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.height > 0 }
            val entries = rows.flatMap { texts(it) }
            if (title != null) {
                val row = rows.firstOrNull { title in texts(it) }
                assertTrue("$title not in $entries", row != null)
                val at = list.getPositionForView(row!!)
                list.performItemClick(row, at, list.adapter.getItemId(at))
                settle()
            }
            return entries
        }
    }

    /** The Download step's work ends with its journey. */
    @After
    fun endDownloads() = LibrarySteps.endDownloads()

    @Test
    fun theShowPageSwipesToTheNextAndPreviousShowsAndExplainsUnavailableContent() {
        val main = showPage()
        val texts = pageTexts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("The Hollow Pines", "Lantern Light", "Morning Ridge", "Dust and Echo")))
        val pager = Journey.views(main.window.decorView).filterIsInstance<EndlessViewPager>().single()
        val start = pager.currentItem
        pager.currentItem = start + 1
        assertTrue("not swiped to the next show", await(30_000) { "Pinewood Sessions" in pageTexts(main) })
        pager.currentItem = start - 1
        assertTrue("not swiped to the previous show", await(30_000) { "Slow River" in pageTexts(main) })

        // The learn-more button of content not available explains it, and its Ok closes it.
        assertTrue(page(main).requireView().findViewById<View>(R.id.learnMoreBtn)!!.isShown)
        page(main).requireView().findViewById<View>(R.id.learnMoreBtn)!!.performClick()
        assertTrue(await { find(main.supportFragmentManager, LearnMoreFragment::class.java)?.view?.isShown == true })
        val learnMore = find(main.supportFragmentManager, LearnMoreFragment::class.java)!!.requireView()
        assertTrue(texts(learnMore).toString(), texts(learnMore).containsAll(listOf("Teldavia learn more unavailable title", "Ok button")))
        learnMore.findViewById<View>(R.id.ok_button)!!.performClick()
        assertTrue(await(30_000) { find(main.supportFragmentManager, LearnMoreFragment::class.java)?.isVisible != true })
    }

    @Test
    fun addAndRemoveTheShowInMyLibraryFromTheHeaderAndItsMenu() {
        // A subscriber, who may download; the class's other journeys find the listener unsubscribed.
        Journey.subscribe()
        val main = showPage(Journey.signedIn())
        // The header's add control puts the show in My Library on the stand-in: the page opened again has it there.
        Journey.touch(main.window.decorView, page(main).requireView().findViewById(R.id.addToFavoritesImageView)!!)
        assertTrue("not added", shows(main, R.id.removeFromFavoritesImageView))
        settle()
        reopen(main)
        assertTrue("not in My Library on the stand-in", shows(main, R.id.removeFromFavoritesImageView))
        // Its remove control takes it out again.
        Journey.touch(main.window.decorView, page(main).requireView().findViewById(R.id.removeFromFavoritesImageView)!!)
        assertTrue("not removed", shows(main, R.id.addToFavoritesImageView))
        settle()
        reopen(main)
        assertTrue("still in My Library on the stand-in", shows(main, R.id.addToFavoritesImageView))
        // The header's more control shows the show's menu; its Add to my library adds the show.
        val entries = menu(main, header(main, R.id.showMoreImageView), "Add to my library")
        assertTrue(entries.toString(), entries.containsAll(listOf("Download", "Add to my library", "Share")))
        assertTrue("not added from the menu", shows(main, R.id.removeFromFavoritesImageView))

        // Its Play last puts the show's tracks at the end of the queue; a track row's Play next puts the track after the current one.
        val player = ReflectionHelpers.getField<Player>(main, "eventBus")
        val queue = { player.getMediaItems().map { it.mediaId } }
        menu(main, header(main, R.id.showMoreImageView), main.getString(R.string.queue_play_last))
        assertTrue(queue().toString(), await { queue() == listOf("50021", "50022", "50023") })
        menu(main, row(main, "Dust and Echo"), main.getString(R.string.queue_play_next))
        assertTrue(queue().toString(), await { queue() == listOf("50021", "50023", "50022", "50023") })

        // Its Add to playlist -> the listener's Road Trip: the show's three tracks join Road Trip's three on the stand-in.
        menu(main, header(main, R.id.showMoreImageView), "Add to playlist")
        val addTo = { find(main.supportFragmentManager, AddToPlaylistFragment::class.java)?.takeIf { it.isVisible }?.view }
        assertTrue(await(30_000) { addTo()?.let { "Road Trip" in texts(it) } == true })
        tap(addTo()!!, "Road Trip")
        assertTrue(await(30_000) { addTo() == null && pageView(main) != null })
        menu(main, row(main, "Lantern Light"), "Add to playlist")
        assertTrue(await(30_000) { addTo()?.let { texts(it).any { it.startsWith("6 tracks") } } == true })
        main.onBackPressed()
        settle()

        // Its Download stores the show's three tracks.
        LibrarySteps.downloadingDevice()
        menu(main, header(main, R.id.showMoreImageView), "Download")
        assertTrue(texts(main.window.decorView).toString(), await(120_000) { LibrarySteps.runDownloadService(); LibrarySteps.downloadedFiles(main).size == 3 })
        LibrarySteps.stopDownloadService()

        // Its Go to artist leads back to the show's artist.
        menu(main, header(main, R.id.showMoreImageView), main.getString(R.string.fsps_go_to_artist))
        assertTrue(await(30_000) { pageView(main) == null && find(main.supportFragmentManager, ArtistPageFragment::class.java)?.isVisible == true })
        assertTrue("The Hollow Pines" in texts(find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView()))
        Journey.subscribe(null)
    }

    @Test
    fun shareTheShowWithItsLinkAndPicture() {
        val main = showPage()
        // The header's share icon shares the show at once.
        Journey.touch(main.window.decorView, header(main, R.id.sharingImageView))
        settle()
        var chooser: Intent? = null
        assertTrue("no share sheet", await(30_000) {
            generateSequence { shadowOf(main).nextStartedActivity }.any { chooser = it; it.action == Intent.ACTION_CHOOSER }
        })
        val sent = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "The Hollow Pines" in text && text.endsWith("/show.aspx?id=1002"))
        // The show's cover, fetched from the stand-in, goes along through the app's file provider.
        assertEquals("image/*", sent.type)
        assertEquals("net.bravatec.multiband.shareprovider", sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
    }
}
