package di

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import playerapi.ActivityHolder
import playerapi.EnabledCheck

@tq.h_2
@vq.e_2(xq.a_2::class)
internal object ActivityModule {
    @tq.i_2
    @kr.b_2
    fun provideActivityHolder(
        activity: Activity,
        @jr.b_2 context: Context
    ): ActivityHolder {
        // The WeakReference lets the activity be collected despite this holder. context is the
        // separately injected jr.b_2 Context.
        return ActivityHolder(weakContext = WeakReference(activity), context = context)
    }

    @tq.i_2
    @kr.b_2
    fun provideEnabledCheck(): EnabledCheck {
        // This check never passes, because alwaysFalse ignores all state.
        return EnabledCheck { alwaysFalse() }
    }

    private fun alwaysFalse(): Boolean {
        return false
    }
}
