package app.inject

import androidx.fragment.app.Fragment
import app.download.Owner
import app.di.factory.ShowContentPolicy
import java.lang.ref.WeakReference
import sharing.ShareService
import app.show.inject.ShowNavigator
import app.show.inject.ShowNavigatorImpl
import tq.h_2
import tq.i_2
import vq.e_2
import xq.c_2

@h_2
@e_2(c_2::class)
object PresenterModule {

    @i_2
    @kr.c_2
    fun createPresenter(
        policy: ShowContentPolicy,
        owner: Owner,
        shareService: ShareService,
        fragment: Fragment,
    ): ShowNavigator {
        // The fragment is held through a WeakReference, so the navigator does not keep it from
        // being collected.
        return ShowNavigatorImpl(policy, owner, shareService, WeakReference(fragment))
    }
}
