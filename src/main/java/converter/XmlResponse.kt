package converter

/**
 * Marks a Retrofit method whose response body is XML; JsonConverterFactory reads it with Simple
 * XML instead of Gson.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class XmlResponse
