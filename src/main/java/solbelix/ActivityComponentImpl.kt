package solbelix

import com.salesforce.marketingcloud.MCLogListener
import timber.log.Timber

/**
 * Forwards the marketing cloud SDK's log output to the app's log, under the SDK's tag and level.
 */
class ActivityComponentImpl : MCLogListener {
    override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
        Timber.tag(tag).log(level, throwable, message)
    }
}
