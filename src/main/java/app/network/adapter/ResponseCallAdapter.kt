package app.network.adapter

import java.lang.reflect.Type

import rl0.d_2
import rl0.e_2

import app.api.result.ApiResult

/**
 * responseType is the inner X, so the body is read as X before ResponseCall wraps it.
 */
class ResponseCallAdapter(private val responseType: Type) : e_2<Type, d_2<ApiResult<Type>>> {
    override fun a(call: d_2<Type>): d_2<ApiResult<Type>> = ResponseCall(call)

    override fun responseType() = responseType
}
