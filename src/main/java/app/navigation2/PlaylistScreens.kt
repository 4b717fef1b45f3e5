/*
 * Declares playlist screens whose keys are keyOf of the fragment class with no suffix. Each key is
 * therefore the same whatever playlist or tracks the screen carries. createFragment forwards the
 * stored arguments to the fragment's newInstance.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.catalog.Playlist
import app.navigation.BaseFragmentScreen
import app.playlist2.CreatePlaylistFragment
import app.playlist4.PlaylistDetailsFragment
import screenkeys.KeyFactory
import playlist.edit.EditPlaylistFragment

object PlaylistScreens {
    /**
     * The screen keeps the caller's ArrayList reference rather than a copy, and createFragment
     * passes that same list on.
     */
    class CreatePlaylistScreen(
        private val trackIdList: ArrayList<String>
    ) : BaseFragmentScreen<CreatePlaylistFragment>(
        screenKey = KeyFactory.instance.keyOf(CreatePlaylistFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return CreatePlaylistFragment.newInstance(trackIdList)
        }
    }

    /**
     * Internal, so it is visible only within its module. The whole Playlist object is forwarded,
     * not just an id.
     */
    internal class EditPlaylistScreen(private val playlist: Playlist) : BaseFragmentScreen<EditPlaylistFragment>(
        screenKey = KeyFactory.instance.keyOf(EditPlaylistFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EditPlaylistFragment.newInstance(playlist)
        }
    }

    /**
     * openedFromSection defaults to null and isShared to false, so PlaylistDetailsScreen("id")
     * forwards those defaults.
     */
    class PlaylistDetailsScreen(
        private val playlistId: String,
        private val openedFromSection: String? = null,
        private val isShared: Boolean = false
    ) : BaseFragmentScreen<PlaylistDetailsFragment>(
        screenKey = KeyFactory.instance.keyOf(PlaylistDetailsFragment::class)
    ) {
        /**
         * Named arguments tie each stored value to the matching newInstance parameter regardless
         * of position.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return PlaylistDetailsFragment.newInstance(
                playlistId = playlistId,
                openedFromSection = openedFromSection,
                isShared = isShared
            )
        }
    }
}
