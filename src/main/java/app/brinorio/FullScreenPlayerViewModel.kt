package app.brinorio

import app.catalog.LiveStreamEvent

private fun onShareSuccess() {
    emitViewEvent(FullscreenMiniPlayerViewEvents.HideLoading)
}

private fun onShareFailure(it: Throwable?) {
    emitViewEvent(FullscreenMiniPlayerViewEvents.HideLoading)
}

/**
 * Success and failure both hide the loading indicator.
 */
private fun shareLiveAudioItem(item: LiveStreamEvent) {
    navigator.playItem(
        item, { onShareSuccess() }, { onShareFailure(it) })
}
