package prisano

import android.app.Activity
import java.lang.ref.WeakReference
import tq.h_2
import tq.i_2
import vq.e_2
import xq.a_2

@h_2
@e_2(a_2::class)
object SystemBarsControllerFactory {

    @i_2
    @kr.b_2
    fun createSystemBarsController(activity: Activity): SystemBarsController =
        SystemBarsController(
            activityRef = WeakReference(activity),
            systemBarsBehavior = 2
        )
}
