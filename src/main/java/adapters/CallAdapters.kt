package adapters

import app.util4.ConnectivityMonitor
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import net.bravatec.utils.NoConnectivityException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Call adapters of the Retrofits that EndpointModule builds. A `Single<T>` endpoint makes its
 * request when subscribed to; while the device is offline it fails with [NoConnectivityException]
 * without a request, and an unsuccessful answer fails with [HttpException]. Other return types
 * (suspend functions, Call) are left to Retrofit.
 */
object CallAdapters {

    @JvmStatic
    fun create(connectivityMonitor: ConnectivityMonitor): CallAdapter.Factory =
        SingleCallAdapterFactory(connectivityMonitor)

    private class SingleCallAdapterFactory(
        private val connectivityMonitor: ConnectivityMonitor
    ) : CallAdapter.Factory() {

        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Single::class.java || returnType !is ParameterizedType) return null
            val bodyType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Single<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Single<Any> = Single.fromCallable {
                    if (!connectivityMonitor.isOnline()) throw NoConnectivityException()
                    val response = call.clone().execute()
                    if (!response.isSuccessful) throw HttpException(response)
                    response.body() ?: throw HttpException(response)
                }
            }
        }
    }
}
