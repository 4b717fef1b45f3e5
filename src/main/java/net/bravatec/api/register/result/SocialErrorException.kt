/*
 * Wraps a SocialErrorResponse in an exception whose localized message is that response's string
 * form.
 */
package net.bravatec.api.register.result

import app.api.response.SocialErrorResponse

data class SocialErrorException(val response: SocialErrorResponse) : RuntimeException() {
    override fun getLocalizedMessage(): String = response.toString()
}
