package app.di.fragment

import androidx.fragment.app.Fragment
import app.fragment.DefaultTestingMenuNavigator
import app.fragment.TestingMenuNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import java.lang.ref.WeakReference

/**
 * The testing menu navigates from the fragment it is injected into, held weakly.
 */
@Module
@InstallIn(FragmentComponent::class)
object TestingMenuModule {

    @Provides
    fun provideTestingMenuNavigator(fragment: Fragment): TestingMenuNavigator =
        DefaultTestingMenuNavigator(WeakReference(fragment))
}
