package converters

import converter.XmlResponse
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads and writes bodies as JSON with Gson, except responses of methods marked [XmlResponse],
 * which are read as XML with Simple XML (non-strict, so unmapped elements are skipped).
 */
class JsonConverterFactory : Converter.Factory() {

    private val gson = GsonConverterFactory.create()
    private val persister = Persister()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (annotations.none { it is XmlResponse }) {
            return gson.responseBodyConverter(type, annotations, retrofit)
        }
        val cls = type as? Class<*> ?: return null
        return Converter<ResponseBody, Any> { body ->
            body.use { persister.read(cls, it.charStream(), false) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
