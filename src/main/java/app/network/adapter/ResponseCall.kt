/*
 * Wraps a Retrofit call so every outcome reaches the caller as a successful Response holding an
 * ApiResult. HTTP success becomes ApiResult.Success with the body, an HTTP error is converted by
 * ErrorUtils.fromResponse, and a transport failure by ErrorUtils.toErrorResult; the caller's
 * onFailure is never invoked.
 */
package app.network.adapter

import request.ErrorUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import result.ApiResult

class ResponseCall<T>(delegate: Call<T>) : AbstractCallDelegate<T, ApiResult<T>>(delegate) {
    override fun enqueueImpl(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result = if (response.isSuccessful) {
                    // The cast is unchecked, so a missing body is passed on as null rather than
                    // failing here.
                    ApiResult.Success(response.body() as T)
                } else {
                    val error = response.errorBody()?.toString()
                    Timber.d("API error: $error. During request: ${call.request().url}")
                    ErrorUtils.instance.fromResponse(response)
                }
                // Wrapping in Response.success means callers branch on the ApiResult, not on the
                // HTTP status.
                callback.onResponse(this@ResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                val networkResponse = ErrorUtils.instance.toErrorResult<T>(throwable)
                Timber.d("Error exception: $networkResponse. During request: ${call.request().url} - ${throwable.message}")
                callback.onResponse(this@ResponseCall, Response.success(networkResponse))
            }
        })
    }

    /**
     * Wraps a clone of the inner call so the copy applies the same conversion.
     */
    override fun cloneDelegate(): Call<ApiResult<T>> = ResponseCall(delegate.clone())
}
