/*
 * Declares library, events, playlist-list, download and purchase screens. Each passes keyOf of its
 * fragment class to BaseFragmentScreen with no suffix and builds its fragment in createFragment
 * from the argument it stored. No key includes that argument, so two instances of one screen built
 * with different path, mode or tab values still have equal keys.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.events.EventsFragment
import app.library.LibraryTab
import app.myplaylists.MyPlaylistsFragment
import app.myplaylists.PlaylistMode
import app.navigation.BaseFragmentScreen
import app.offline.downloads.DownloadsFragment
import app.offline.editdownloads.EditDownloadsFragment
import app.offline.editdownloads.Mode
import app.hilt.viewmodel.PurchasedFragment
import screenkeys.KeyFactory
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerFragment
import purchased.PurchasedSinglesFragment

object EventScreens {
    /**
     * path is handed to DownloadsFragment.newInstance as given, and the key stays the same for
     * every path.
     */
    class DownloadsScreen(private val path: String) : BaseFragmentScreen<DownloadsFragment>(
        screenKey = KeyFactory.instance.keyOf(DownloadsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return DownloadsFragment.newInstance(path)
        }
    }

    /**
     * Mode here is the type imported from app.offline.editdownloads, not the PlaylistMode used by
     * MyPlaylistsScreen.
     */
    class EditDownloadsScreen(
        private val mode: Mode
    ) : BaseFragmentScreen<EditDownloadsFragment>(
        screenKey = KeyFactory.instance.keyOf(EditDownloadsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EditDownloadsFragment.newInstance(mode)
        }
    }

    /**
     * tab is forwarded to GridContainerFragment.newInstance; the key does not depend on it.
     */
    class GridContainerScreen(private val tab: LibraryTab) : BaseFragmentScreen<GridContainerFragment>(
        screenKey = KeyFactory.instance.keyOf(GridContainerFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return GridContainerFragment.newInstance(tab)
        }
    }

    /**
     * ScreenType is fixed to MyEvents, which is why this screen takes no constructor arguments.
     */
    class MyEventsScreen() : BaseFragmentScreen<EventsFragment>(
        screenKey = KeyFactory.instance.keyOf(EventsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EventsFragment.newInstance(EventsFragment.ScreenType.MyEvents)
        }
    }

    /**
     * Builds through MyPlaylistsFragment.create rather than newInstance, passing the stored mode.
     */
    class MyPlaylistsScreen(private val mode: PlaylistMode) : BaseFragmentScreen<MyPlaylistsFragment>(
        screenKey = KeyFactory.instance.keyOf(MyPlaylistsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return MyPlaylistsFragment.create(mode)
        }
    }

    /**
     * This screen and PurchasedSinglesScreen create their fragments through the constructor with
     * no arguments, while the others go through newInstance.
     */
    class PurchasedScreen() : BaseFragmentScreen<PurchasedFragment>(
        screenKey = KeyFactory.instance.keyOf(PurchasedFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return PurchasedFragment()
        }
    }

    /**
     * Like PurchasedScreen, it takes no arguments and has a fixed key.
     */
    class PurchasedSinglesScreen() : BaseFragmentScreen<PurchasedSinglesFragment>(
        screenKey = KeyFactory.instance.keyOf(PurchasedSinglesFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return PurchasedSinglesFragment()
        }
    }
}
