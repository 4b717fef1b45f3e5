/*
 * Assisted factory through which Dagger builds a FollowViewModelFactory for a given FollowMode.
 */
package app.ui.personalization

import dagger.assisted.AssistedFactory

@AssistedFactory
interface FollowFactory {
    fun create(mode: FollowMode): FollowViewModelFactory
}
