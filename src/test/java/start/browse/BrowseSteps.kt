package start.browse

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.browsing.SearchResultsContainersFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.multiband.R
import org.junit.Assert.assertTrue
import search.SearchRootFragment
import start.Journey
import start.Journey.await
import start.Journey.find

/** Steps the Browse tab's journeys share. */
object BrowseSteps {
    /** Signs in and opens the main screen's Browse tab at its hub. */
    fun browseTab(): FragmentActivity {
        val main = Journey.signedIn()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_browse
        shown(main, SearchRootFragment::class.java)
        return main
    }

    /** The fragment of [type], once it shows. */
    fun <T : Fragment> shown(main: FragmentActivity, type: Class<T>): T {
        assertTrue("no ${type.simpleName}", await(30_000) { find(main.supportFragmentManager, type)?.view?.isShown == true })
        return find(main.supportFragmentManager, type)!!
    }

    fun texts(main: FragmentActivity) = Journey.texts(main.window.decorView)

    /** Waits until all of [wanted] show; false (and the texts shown printed) if they don't in 30 s. */
    fun shows(main: FragmentActivity, vararg wanted: String): Boolean =
        await(30_000) { texts(main).containsAll(wanted.toList()) }.also { if (!it) println("shown: ${texts(main)}") }

    /** Taps the shown row (or button) that shows [text]. */
    fun tap(main: FragmentActivity, text: String) {
        assertTrue(text, shows(main, text))
        var v: View = Journey.views(main.window.decorView).first { it.isShown && it is TextView && it !is EditText && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        Journey.settle()
    }

    /** The search screen, opened by a touch on the Browse tab's search box. */
    fun searchScreen(main: FragmentActivity): SearchResultsContainersFragment {
        main.findViewById<View>(R.id.searchView)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        return shown(main, SearchResultsContainersFragment::class.java)
    }

    /** Types [query] in the search screen's field and presses the keyboard's search key. */
    fun search(screen: SearchResultsContainersFragment, query: String) {
        val field = Journey.views(screen.requireView()).filterIsInstance<EditText>().first { it.isShown }
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Journey.settle()
    }
}
