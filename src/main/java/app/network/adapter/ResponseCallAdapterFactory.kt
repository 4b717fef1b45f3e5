/*
 * Retrofit factory that claims only return types shaped Call<ApiResult<X>> and builds an adapter
 * for X.
 */
package app.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

import result.ApiResult

class ResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): ResponseCallAdapter? {
        // Only return types shaped Call<ApiResult<X>> are claimed. Any other shape returns null to
        // decline.
        return if (getRawType(type) == Call::class.java) {
            val callInnerType = getParameterUpperBound(0, type as ParameterizedType)
            if (getRawType(callInnerType) == ApiResult::class.java) {
                // For Call<ApiResult<User>>, callInnerType is ApiResult<User> and this resolves
                // User, which the adapter reports as the body type.
                val elementNetworkModelType = getParameterUpperBound(0, callInnerType as ParameterizedType)
                return ResponseCallAdapter(elementNetworkModelType)
            }
            null
        } else {
            null
        }
    }
}
