package teldavia.learnmore

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity

@Module
@InstallIn(xq.c_2::class)
object LearnMoreModule {
  @Provides
  @kr.c_2
  fun provideNavigator(
    fragment: Fragment,
    activity: MainActivity
  ): LearnMoreNavigator = WeakLearnMoreNavigator(WeakReference(fragment), WeakReference(activity))
}
