package app.network.adapter

import okhttp3.Request

import kotlin.NotImplementedError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a call of TIn into a call of TOut. Subclasses supply enqueueing and cloning, and the
 * other members forward to delegate.
 */
abstract class AbstractCallDelegate<TIn, TOut>(protected val delegate: Call<TIn>) : Call<TOut> {

    override fun cancel() {
        delegate.cancel()
    }

    abstract fun cloneDelegate(): Call<TOut>

    final override fun clone(): Call<TOut> = cloneDelegate()

    final override fun qd(callback: Callback<TOut>) {
        enqueueImpl(callback)
    }

    abstract fun enqueueImpl(callback: Callback<TOut>)

    override fun L2() = delegate.L2()

    override fun l0() = delegate.l0()

    /**
     * Always throws, so this call can only be used through qd.
     */
    override fun t0(): Response<TOut> {
        throw NotImplementedError()
    }

    override fun z4() = delegate.z4()

    override fun x0(): Request = delegate.x0()
}
