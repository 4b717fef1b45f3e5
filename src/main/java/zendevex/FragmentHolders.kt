/*
 * Provides three fragment-scoped bindings for Hilt's fragment component, each built around a
 * WeakReference to the current fragment. Each binding is created once per fragment component and
 * then reused, and the weak reference does not keep the fragment from being collected.
 */
package zendevex

import androidx.fragment.app.Fragment
import app.download.Owner
import app.playlist2.ZendeVex
import app.playlist2.TracksAddedListener
import app.playlist4.PlaylistDetailsView
import app.playlist4.PlaylistDetailsViewImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference
import playlist.edit.PlaylistEditListener
import playlist.edit.PlaylistEditNotifier
import sharing.ShareService

@Module
@InstallIn(FragmentComponent::class)
object FragmentHolders {

    @Provides
    @FragmentScoped
    fun createWeakRef(fragment: Fragment): TracksAddedListener =
        ZendeVex(WeakReference(fragment))

    @Provides
    @FragmentScoped
    fun createWeakTarget(fragment: Fragment): PlaylistEditListener =
        PlaylistEditNotifier(WeakReference(fragment))

    /**
     * The details view also receives the download owner and the share service from the same graph.
     */
    @Provides
    @FragmentScoped
    fun createWeakDelegate(
        fragment: Fragment,
        owner: Owner,
        shareService: ShareService,
    ): PlaylistDetailsView =
        PlaylistDetailsViewImpl(WeakReference(fragment), owner, shareService)

}
