/*
 * Defines one navigation entry per screen, each a BaseFragmentScreen subclass whose constructor
 * takes nothing. Every entry's key is ScreenKeys.keyFor of its fragment class with nothing
 * appended. Because no entry holds state, all instances of one entry class share a key. When the
 * base asks for a fragment, createFragment ignores the FragmentFactory it is given, calls the
 * fragment's no-argument constructor and returns the result typed as Fragment.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.downloadquality.DownloadQualityFragment
import app.fragment.TestingMenuFragment
import app.navigation.BaseFragmentScreen
import screenkeys.ScreenKeys
import app.jalvetro.JalveTroFragment
import app.jalvetro.JalveTroNonSubscriberFragment
import app.settings.AccountFragment
import app.ui.license.OssLicenseFragment
import britenex.BriteNexFragment
import settingsmenu.SettingsMenuFragment
import storage.StorageFragment
import ui.playback.PlaybackFragment
import ui.playback.PlaybackSettingsFragment

/**
 * Screens whose fragments are created without arguments.
 */
internal object ScreenFactories {

    /**
     * Each instance gets the same key, so two entries of this class cannot be told apart by key.
     */
    class AccountScreenEntry :
        BaseFragmentScreen<AccountFragment>(
            ScreenKeys.keyFor(AccountFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AccountFragment()
        }
    }

    class DownloadQualityScreenEntry :
        BaseFragmentScreen<DownloadQualityFragment>(
            ScreenKeys.keyFor(DownloadQualityFragment::class)
        ) {
        /**
         * The FragmentFactory parameter is not used here, as in every entry of this object.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return DownloadQualityFragment()
        }
    }

    class BriteNexScreenEntry :
        BaseFragmentScreen<BriteNexFragment>(
            ScreenKeys.keyFor(BriteNexFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return BriteNexFragment()
        }
    }

    /**
     * This is a separate entry class from JalveTroScreenEntry, with its own fragment class in the
     * key.
     */
    class JalveTroNonSubscriberScreenEntry :
        BaseFragmentScreen<JalveTroNonSubscriberFragment>(
            ScreenKeys.keyFor(JalveTroNonSubscriberFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return JalveTroNonSubscriberFragment()
        }
    }

    class JalveTroScreenEntry :
        BaseFragmentScreen<JalveTroFragment>(
            ScreenKeys.keyFor(JalveTroFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return JalveTroFragment()
        }
    }

    class OssLicenseScreenEntry :
        BaseFragmentScreen<OssLicenseFragment>(
            ScreenKeys.keyFor(OssLicenseFragment::class)
        ) {
        /**
         * The fragment is returned as Fragment, a wider type than the one named in
         * BaseFragmentScreen.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return OssLicenseFragment()
        }
    }

    /**
     * The key uses PlaybackSettingsFragment, not PlaybackFragment as in PlaybackScreenEntry below.
     */
    class PlaybackSettingsScreenEntry :
        BaseFragmentScreen<PlaybackSettingsFragment>(
            ScreenKeys.keyFor(PlaybackSettingsFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return PlaybackSettingsFragment()
        }
    }

    class PlaybackScreenEntry :
        BaseFragmentScreen<PlaybackFragment>(
            ScreenKeys.keyFor(PlaybackFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // Each call builds a new instance and passes it nothing.
            return PlaybackFragment()
        }
    }

    class SettingsMenuScreenEntry :
        BaseFragmentScreen<SettingsMenuFragment>(
            ScreenKeys.keyFor(SettingsMenuFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return SettingsMenuFragment()
        }
    }

    /**
     * The entry holds no fields, so nothing distinguishes one instance from another.
     */
    class StorageScreenEntry :
        BaseFragmentScreen<StorageFragment>(
            ScreenKeys.keyFor(StorageFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return StorageFragment()
        }
    }

    class TestingMenuScreenEntry :
        BaseFragmentScreen<TestingMenuFragment>(
            ScreenKeys.keyFor(TestingMenuFragment::class)
        ) {
        /**
         * Like the other entries, this constructs the fragment directly and returns it without
         * setting anything on it.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return TestingMenuFragment()
        }
    }
}
