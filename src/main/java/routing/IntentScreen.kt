package routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.Screen

/**
 * A screen shown by starting an activity.
 */
interface IntentScreen : Screen {
    fun getTag(): String?

    fun createIntent(context: Context): Intent

    /** Options for startActivity, or null. */
    fun getExtras(): Bundle?
}
