package start.show

import analytics2.ArtistPageFragment
import android.view.View
import androidx.fragment.app.FragmentManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.brinorio.FullScreenPlayerFragment
import app.hilt.fragment.ConfirmationDialog
import app.playback.track.MiniPlayerFragment
import api.service.ApiService
import app.review.add.AddReviewFragment
import app.review.add.AddReviewViewModel
import app.reviews.list.ReviewsFragment
import billing.plan.SubscriptionPlansFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.show.ShowPageJourneyTest.Companion.page
import start.show.ShowPageJourneyTest.Companion.pageTexts
import start.show.ShowPageJourneyTest.Companion.pageView
import start.show.ShowPageJourneyTest.Companion.showPage
import start.show.ShowPageJourneyTest.Companion.tap

/**
 * The show page of 08/19/23 at Harbor Theater from the app's start (as [ShowPageJourneyTest]):
 * its reviews, writing one, "more like this", and a track played from it, then another, whose
 * artist the full player opens by name; the album Pinewood Sessions, not free, whose tapped track
 * offers the unpaid listener the plans. Playback goes last: a start after it may hang.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ShowReviewsJourneyTest {
    companion object {
        fun pages(manager: FragmentManager): List<ArtistPageFragment> = manager.fragments.flatMap {
            (if (it is ArtistPageFragment && it.view != null) listOf(it) else emptyList()) + pages(it.childFragmentManager)
        }


        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aPaidAlbumsTrackOffersAnUnpaidListenerThePlans() {
        val (main, artist) = ShowPageJourneyTest.artistPage()
        tap(artist, "Pinewood Sessions")
        assertTrue("no album page", await(30_000) { "Paper Boats" in pageTexts(main) })
        // The album is not free and the listener has no plan: the tapped track opens the plans, and nothing plays.
        tap(page(main).requireView(), "Paper Boats")
        assertTrue("no plans", await(30_000) { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.view?.isShown == true })
        assertTrue(texts(main.window.decorView).toString(), main.getString(R.string.start_free_trial) in texts(main.window.decorView))
        assertEquals(null, find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view)
    }

    @Test
    fun readTheReviewsAndWriteOne() {
        val main = showPage()
        val row = page(main).requireView()
        assertTrue(pageTexts(main).toString(), await { "A warm night by the harbor." in pageTexts(main) })
        row.findViewById<View>(R.id.viewAllLabel)!!.performClick()
        assertTrue("no reviews", await(30_000) { find(main.supportFragmentManager, ReviewsFragment::class.java)?.view?.isShown == true })
        val reviews = find(main.supportFragmentManager, ReviewsFragment::class.java)!!.requireView()
        assertTrue(texts(reviews).toString(), await(30_000) { texts(reviews).containsAll(listOf("A warm night by the harbor.", "Lantern Light was the peak.")) })
        main.onBackPressed()

        // The review row's "add review" opens the form; a review left empty gets the form's own message.
        assertTrue(await(30_000) { pageView(main)?.findViewById<View>(R.id.addReview)?.isShown == true })
        page(main).requireView().findViewById<View>(R.id.addReview)!!.performClick()
        assertTrue("no review form", await(30_000) { find(main.supportFragmentManager, AddReviewFragment::class.java)?.view?.isShown == true })
        val form = find(main.supportFragmentManager, AddReviewFragment::class.java)!!.requireView()
        form.findViewById<EditText>(R.id.name)!!.setText("Robin")
        form.findViewById<EditText>(R.id.review)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val fill = main.getString(R.string.fill_name_and_review)
        assertTrue("no message", await { fill in texts(main.window.decorView) })
        form.findViewById<EditText>(R.id.review)!!.setText("Dust and Echo closed it well.")
        // The review goes out for the signed-in listener's email.
        val model = ReflectionHelpers.getField<Lazy<AddReviewViewModel>>(find(main.supportFragmentManager, AddReviewFragment::class.java)!!, "viewModel\$delegate").value
        val api = ReflectionHelpers.getField<ApiService>(model, "reviewService")
        var sent: String? = null
        ReflectionHelpers.setField(model, "reviewService", object : ApiService by api {
            override suspend fun postReview(review: String, reviewer: String, email: String, containerId: String) =
                api.postReview(review, reviewer, email, containerId).also { sent = email }
        })
        form.findViewById<View>(R.id.submit)!!.performClick()
        assertTrue("no thanks", await(30_000) { find(main.supportFragmentManager, ConfirmationDialog::class.java)?.dialog?.isShowing == true })
        val thanks = find(main.supportFragmentManager, ConfirmationDialog::class.java)!!.requireDialog().window!!.decorView
        assertTrue(texts(thanks).toString(), main.getString(R.string.review_submitted) in texts(thanks))
        assertEquals(Journey.EMAIL, sent)
    }

    @Test
    fun theShowsMoreLikeThisThenPlayATrackAndOpenItsArtistFromThePlayer() {
        val main = showPage()
        // The page recommends the artist's other releases; the free show of 07/04/22 opens its own page.
        assertTrue(pageTexts(main).toString(), await(30_000) { pageTexts(main).containsAll(listOf("Pinewood Sessions", "Avenue Lights", "Red Rock Hall")) })
        tap(page(main).requireView(), "Red Rock Hall")
        assertTrue("no recommended page", await(30_000) { "Slow River" in pageTexts(main) })

        // A tap on a track plays it in the mini player.
        tap(page(main).requireView(), "Slow River")
        assertTrue("no mini player", await(30_000) { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view != null })
        fun mini() = find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView()
        assertTrue(await(30_000) { "Slow River" in texts(mini()) })
        // With the show playing a while (the mini player's title starts to scroll after five seconds), a tap on
        // another of its tracks plays that one, and the mini player shows its title.
        Journey.settle(60)
        tap(page(main).requireView(), "Northbound")
        assertTrue(Journey.miniTitles(main).toString(), await(30_000) { Journey.miniTitles(main) == listOf("Northbound") })

        // The full player's artist name resolves the artist (ArtistPageLoaderFragment) and opens a new page.
        Journey.tap(mini())
        assertTrue(await(30_000) { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)?.isVisible == true })
        val before = pages(main.supportFragmentManager)
        Journey.tap(find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)!!.requireView().findViewById(R.id.fsp_artist_name)!!)
        assertTrue("no artist page", await(30_000) { pages(main.supportFragmentManager).any { it !in before && it.isVisible && "Top songs" in texts(it.requireView()) } })
    }
}
