/*
 * Base for Retrofit calls that wrap a Call of one type and present it as a Call of another.
 * Cancel, state, timeout and request are forwarded to the wrapped call, while clone and enqueue
 * are final and route to the subclass's cloneDelegate and enqueueImpl. execute always throws
 * NotImplementedError, so only asynchronous enqueue works.
 */
package app.network.adapter

import okhttp3.Request

import kotlin.NotImplementedError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class AbstractCallDelegate<TIn, TOut>(protected val delegate: Call<TIn>) : Call<TOut> {

    override fun cancel() {
        delegate.cancel()
    }

    abstract fun cloneDelegate(): Call<TOut>

    final override fun clone(): Call<TOut> = cloneDelegate()

    final override fun enqueue(callback: Callback<TOut>) {
        enqueueImpl(callback)
    }

    abstract fun enqueueImpl(callback: Callback<TOut>)

    override fun isExecuted() = delegate.isExecuted()

    override fun isCanceled() = delegate.isCanceled()

    override fun execute(): Response<TOut> {
        throw NotImplementedError()
    }

    override fun timeout() = delegate.timeout()

    override fun request(): Request = delegate.request()
}
