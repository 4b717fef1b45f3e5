package app.ui.personalization

import uq.b_2

@b_2
interface FollowFactory {
    /**
     * Builds a view model factory for one mode. The fragment passes its argument mode.
     */
    fun create(mode: FollowMode): FollowViewModelFactory
}
