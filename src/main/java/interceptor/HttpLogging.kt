/*
 * Builds an OkHttp logging interceptor that sends full request and response traffic to Timber
 * under the OkHttp tag, with the listed headers masked.
 */
package interceptor

import okhttp3.logging.HttpLoggingInterceptor

object HttpLogging {
    /**
     * Each of these header names is passed to redactHeader, so its value is hidden in the log.
     */
    private val sensitiveHeaders = arrayListOf("Authorization", "refresh_token")
    
    private val logger = HttpLoggingInterceptor.Logger { message ->
        log(message)
    }
    
    private fun log(message: String) {
        timber.log.Timber.tag("OkHttp").d(message)
    }
    
    fun createInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(logger)
        logging.level = HttpLoggingInterceptor.Level.BODY
        
        sensitiveHeaders.forEach { header ->
            logging.redactHeader(header)
        }
        
        return logging
    }
}
