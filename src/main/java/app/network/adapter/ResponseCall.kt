package app.network.adapter

import request.ErrorUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import app.api.result.ApiResult

class ResponseCall<T>(delegate: Call<T>) : AbstractCallDelegate<T, ApiResult<T>>(delegate) {
    override fun enqueueImpl(callback: Callback<ApiResult<T>>) {
        delegate.qd(object : Callback<T> {
            override fun a(call: Call<T>, response: Response<T>) {
                // Success and error both reach callback.a, so callers see failures only as
                // ApiResult values and never through callback.b.
                val result = if (response.g()) {
                    ApiResult.Success(response.a())
                } else {
                    val error = response.e()?.toString()
                    Timber.a.d("API error: $error. During request: ${call.x0().q()}")
                    ErrorUtils.instance.fromResponse(response)
                }
                callback.a(this@ResponseCall, Response.success(result))
            }

            override fun b(call: Call<T>, throwable: Throwable) {
                // Thrown errors become an error result rather than propagating to the caller.
                val networkResponse = ErrorUtils.instance.toErrorResult(throwable)
                Timber.a.d("Error exception: $networkResponse. During request: ${call.x0().q()} - ${throwable.message}")
                callback.a(this@ResponseCall, Response.success(networkResponse))
            }
        })
    }

    /**
     * Clones the wrapped call, so the copy can be enqueued on its own.
     */
    override fun cloneDelegate(): Call<ApiResult<T>> = ResponseCall(delegate.clone())
}
