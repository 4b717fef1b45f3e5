/*
 * Carries a failed ApiResult inside an exception whose message joins that result with the
 * superclass message.
 */
package net.bravatec.apiresult.exception

import result.ApiResult

/**
 * This is a generic Exception.
 */
class ResultGenericErrorException(val result: ApiResult.Error<*>) : RuntimeException() {
    /**
     * The superclass message is normally null here because no message is passed to the
     * constructor, so orEmpty leaves the text after the comma empty.
     */
    override fun getLocalizedMessage(): String {
        return "$result, ${super.getLocalizedMessage().orEmpty()}"
    }
}
