package app.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import rl0.d_2
import rl0.e_2
import rl0.x_2

import app.api.result.ApiResult

class ResponseCallAdapterFactory : e_2.a_2() {
    override fun a(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: x_2
    ): ResponseCallAdapter? {
        // Only return types shaped d_2<ApiResult<X>> are claimed. Any other shape returns null to
        // decline.
        return if (c(type) == d_2::class.java) {
            val callInnerType = b(0, type as ParameterizedType)
            if (c(callInnerType) == ApiResult::class.java) {
                // X becomes the body type the adapter reports.
                val elementNetworkModelType = b(0, callInnerType as ParameterizedType)
                return ResponseCallAdapter(elementNetworkModelType)
            }
            null
        } else {
            null
        }
    }
}
