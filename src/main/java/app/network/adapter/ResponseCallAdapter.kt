/*
 * Retrofit call adapter that wraps calls in ResponseCall, reporting the type inside ApiResult as
 * the body type Retrofit should deserialise.
 */
package app.network.adapter

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

import result.ApiResult

class ResponseCallAdapter(private val responseType: Type) : CallAdapter<Type, Call<ApiResult<Type>>> {
    override fun adapt(call: Call<Type>): Call<ApiResult<Type>> = ResponseCall(call)

    override fun responseType() = responseType
}
