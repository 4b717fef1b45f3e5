/*
 * Converts a user stash response into the webcasts whose passes have not expired. A null response
 * or a null pass list gives an empty list.
 */
package net.bravatec.livephish.backend.webcasts

import model.Webcast
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.backend.apimodel.data.Pass

object MyWebcastResponseConverter {
    fun invoke(response: UserStashResponse): List<Webcast> =
        extractValidWebcasts(response.response?.passes)

    private fun extractValidWebcasts(passes: List<Pass>?): List<Webcast> =
        passes.orEmpty()
            .filterNot { it.webcastExpired }
            .map(Pass::toWebcast)

    /**
     * Status alone is enough: a pass with the expired status is dropped even while its event is
     * live.
     */
    private val Pass.webcastExpired: Boolean get() =
        (isEventPassed && !isEventLive) || status == PVSTASHEDITEMSTATUSTYPEEXPIRED

    private const val PVSTASHEDITEMSTATUSTYPEEXPIRED: Int = 2
}
