package app.offline.downloads

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import java.lang.ref.WeakReference
import tq.InstallIn
import tq.Module
import kr.Singleton
import vq.ModuleBinding
import xq.ModuleClass

@Module
@ModuleBinding(ModuleClass::class)
object DownloadsModule {

    @InstallIn
    @Singleton
    fun provideDownloadsActions(
        fragment: Fragment,
        analytics: AnalyticsTracker
    ): DownloadsActions = DownloadsPresenter(WeakReference(fragment), analytics)
}
