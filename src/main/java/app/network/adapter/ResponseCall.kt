package app.network.adapter

import request.ErrorUtils

import rl0.d_2
import rl0.f_2
import rl0.w_2

import yl0.b_2

import app.api.result.ApiResult

class ResponseCall<T>(delegate: d_2<T>) : AbstractCallDelegate<T, ApiResult<T>>(delegate) {
    override fun enqueueImpl(callback: f_2<ApiResult<T>>) {
        delegate.qd(object : f_2<T> {
            override fun a(call: d_2<T>, response: w_2<T>) {
                // Success and error both reach callback.a, so callers see failures only as
                // ApiResult values and never through callback.b.
                val result = if (response.g()) {
                    ApiResult.Success(response.a())
                } else {
                    val error = response.e()?.toString()
                    b_2.a.d("API error: $error. During request: ${call.x0().q()}")
                    ErrorUtils.instance.fromResponse(response)
                }
                callback.a(this@ResponseCall, w_2.k(result))
            }

            override fun b(call: d_2<T>, throwable: Throwable) {
                // Thrown errors become an error result rather than propagating to the caller.
                val networkResponse = ErrorUtils.instance.toErrorResult(throwable)
                b_2.a.d("Error exception: $networkResponse. During request: ${call.x0().q()} - ${throwable.message}")
                callback.a(this@ResponseCall, w_2.k(networkResponse))
            }
        })
    }

    /**
     * Clones the wrapped call, so the copy can be enqueued on its own.
     */
    override fun cloneDelegate(): d_2<ApiResult<T>> = ResponseCall(delegate.clone())
}
