package app.provider

import android.content.Context
import app.billing5.BillingDataSource
import app.billing5.DefaultBillingWrapper
import du.f_2
import jr.b_2
import mr.a_2
import tq.h_2
import tq.i_2
import vq.e_2

/**
 * Module that provides the [BillingDataSource] to be injected in other classes.
 */

@h_2
@e_2(a_2::class)
object StoreFactory {
    @f_2
    @i_2
    fun createDataSource(@b_2 context: Context): BillingDataSource {
        // Each call builds a new DefaultBillingWrapper around the given context.
        return DefaultBillingWrapper(context)
    }
}
