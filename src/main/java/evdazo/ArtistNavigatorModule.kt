package evdazo

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import tq.h_2
import tq.i_2
import vq.e_2

@h_2
@e_2(xq.c_2::class)
object ArtistNavigatorModule {

    @i_2
    @kr.c_2
    fun provideNavigator(fragment: Fragment): EvdaZoNavigator {
        // The fragment is held weakly, so the navigator does not keep a destroyed fragment alive.
        return MelreNiaNavigator(WeakReference(fragment))
    }
}
