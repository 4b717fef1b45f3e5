package app.state

import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide state that outlives the process through the activities' saved-instance bundles:
 * ActivityTracker saves it into each outgoing bundle and restores it from a recreated activity's.
 */
@Singleton
class StateStore @Inject constructor() {

    private var state = Bundle()

    fun saveState(outState: Bundle) {
        outState.putBundle(KEY, Bundle(state))
    }

    fun restoreState(savedInstanceState: Bundle) {
        savedInstanceState.getBundle(KEY)?.let { state = Bundle(it) }
    }

    private companion object {
        const val KEY = "app.state.StateStore"
    }
}
