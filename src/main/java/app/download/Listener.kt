package app.download

import app.core.ApplicationError

/**
 * Callback that receives an ApplicationError through onUpdate.
 */
interface Listener {
    fun onUpdate(error: ApplicationError)
}
