package app.livestream

/**
 * Every callback defaults to doing nothing, so an implementer overrides only the clicks it
 * handles.
 */
interface LivestreamActionListener : LivestreamListener {
    /**
     * The item was clicked.
     */
    fun onItemClicked(item: LivestreamData) = Unit
    /**
     * Allow the user to buy a PPV
     */
    fun onBuyClicked(item: LivestreamData) = Unit
    /**
     * Allow the user to subscribe to watch
     */
    fun onSubscribeClicked(item: LivestreamData) = Unit
    /**
     * Allow the user to watch the current livestrem
     */
    fun onWatchClicked(item: LivestreamData) = Unit
    /**
     * The user is trying to listen to this upcoming audio stream
     */
    fun onListenClicked(item: LivestreamData) = Unit
    /**
     * The user is trying to add this to calendar
     */
    fun onAddToCalendarClicked(item: LivestreamData) = Unit
    /**
     * The user is trying to skip trial
     */
    fun onNordaRoClicked(item: LivestreamData) = Unit
    /**
     * The user is trying to upgrade video plan
     */
    fun onUpgradeClicked(item: LivestreamData) = Unit
}
