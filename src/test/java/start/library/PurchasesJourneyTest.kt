package start.library

import analytics.Analytics
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.barcodescanner.BarcodeScannerFragment
import app.barcodescanner2.BarcodeDialog
import app.hilt.fragment.ConfirmationDialog
import app.hilt.viewmodel.PurchasedFragment
import app.show.inject.ShowFragment
import library.MyLibraryFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.openLibrary

/**
 * Purchases from the app's start: Alex's purchased shows, listed the most recent first and sorted
 * again from the sort row; a show redeemed with a ticket code typed into the scanner.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class PurchasesJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun purchasedShowsAreListedAndSorted() {
        val main = Journey.signedIn("second@example.com", "second123")
        clickText(openLibrary(main), "Purchased audio")
        val purchased = Journey.find(main.supportFragmentManager, PurchasedFragment::class.java)!!.requireView()
        // Alex's two shows below the sort row, the most recent first: Desert Lanterns (2024), then The Hollow Pines (2023).
        val sortBy = { option: Int -> main.getString(R.string.sort_by, main.getString(option)) }
        val order = { first: String, second: String ->
            Journey.await(30_000) { Journey.texts(purchased).let { it.indexOf(first) in 0 until it.indexOf(second) } }
        }
        assertTrue(Journey.texts(purchased).toString(), order(sortBy(R.string.most_recent), "Desert Lanterns"))
        assertTrue(order("Desert Lanterns", "The Hollow Pines"))
        // The oldest first: The Hollow Pines, then Desert Lanterns.
        clickText(purchased, sortBy(R.string.most_recent))
        LibrarySteps.pick(Journey.find(main.supportFragmentManager, PurchasedFragment::class.java)!!.sortMenu, main.getString(R.string.oldest))
        assertTrue(Journey.texts(purchased).toString(), order(sortBy(R.string.oldest), "The Hollow Pines"))
        assertTrue(order("The Hollow Pines", "Desert Lanterns"))
    }

    /**
     * Library -> the hub's scan icon -> the scanner -> "Enter code manually" -> [code] typed and
     * submitted. The first commit's policy keeps the icon hidden for every account
     * (`PlayerFacade.isNotAvailable` is `!isSearchable`, true in each section config), so its own
     * click handler is called; the camera is a device, so the code is typed.
     */
    private fun typeCode(main: FragmentActivity, code: String) {
        if (Journey.find(main.supportFragmentManager, BarcodeScannerFragment::class.java) == null) {
            Journey.find(main.supportFragmentManager, MyLibraryFragment::class.java)!!.requireView()
                .findViewById<View>(R.id.button_scan)!!.performClick()
            Journey.settle()
        }
        val scanner = Journey.find(main.supportFragmentManager, BarcodeScannerFragment::class.java)!!
        clickText(scanner.requireView(), "Enter code manually")
        val dialog = Journey.find(scanner.childFragmentManager, BarcodeDialog::class.java)!!.requireDialog().window!!.decorView
        Journey.views(dialog).filterIsInstance<EditText>().single().setText(code)
        Journey.click(dialog, R.id.btnSubmit)
    }

    /** The text of the shown confirmation dialog, once there is one. */
    private fun dialogTexts(main: FragmentActivity): List<String> {
        assertTrue("no dialog", Journey.await(30_000) { Journey.find(main.supportFragmentManager, ConfirmationDialog::class.java)?.dialog?.isShowing == true })
        return Journey.texts(Journey.find(main.supportFragmentManager, ConfirmationDialog::class.java)!!.requireDialog().window!!.decorView)
    }

    @Test
    fun aTypedTicketCodeOpensItsShowAddedToTheStash() {
        val main = Journey.signedIn()
        openLibrary(main)
        typeCode(main, "TICKET-1002")
        // The show of the code (release 1002, The Hollow Pines at Harbor Theater) opens, with the stash dialog over it.
        assertTrue(dialogTexts(main).toString(), dialogTexts(main).any { it.endsWith(main.getString(R.string.added_to_stash)) && "Harbor Theater" in it })
        assertTrue(Journey.await(30_000) {
            Journey.find(main.supportFragmentManager, ShowFragment::class.java)?.view?.let { "Lantern Light" in Journey.texts(it) } == true
        })
        // The scan is reported with its result, apart from its (empty) result code.
        val scanned = Analytics.getDefaultInstance().events.last { it.getString("event_type") == "User_Ticket_Scanned" }
        assertEquals("success", scanned.getJSONObject("event_properties").getString("result"))
    }

    @Test
    fun aUsedOrUnknownCodeShowsItsOwnMessage() {
        val main = Journey.signedIn()
        openLibrary(main)
        typeCode(main, "TICKET-1004")
        assertTrue(dialogTexts(main).toString(), main.getString(R.string.barcode_was_used) in dialogTexts(main))
        LibrarySteps.confirm(main)
        typeCode(main, "NO-SUCH-CODE")
        assertTrue(dialogTexts(main).toString(), main.getString(R.string.code_is_invalid) in dialogTexts(main))
    }
}
