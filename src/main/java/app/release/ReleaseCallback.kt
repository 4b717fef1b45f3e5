package app.release

import policy.HomeSections

/**
 * Callback for release card interactions.
 */
interface ReleaseCallback {
    /**
     * Generic "user selected a release card" action.
     *
     * @param release Release data that was selected
     */
    fun onReleaseReady(release: ReleaseData)

    /**
     * Fired when the tracks of a release are requested.
     *
     * @param id        ID of the clicked release.
     * @param section   Home section in which the user clicked the card.
     * @param onDone    Invoked when the listener has finished.
     */
    fun onTrackRequested(
        id: String,
        section: HomeSections.Section,
        onDone: () -> Unit,
    )
}
