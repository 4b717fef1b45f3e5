package net.bravatec.apiresult.exception

/**
 * Exception for cases when API may or may not be reachable.
 */
sealed class NetworkException : RuntimeException() {
    /**
     * The message is only the subclass name, e.g. "NoInternetException"; no cause or detail is
     * carried.
     */
    override fun getLocalizedMessage(): String = this::class.java.simpleName

    /**
     * This device has no Internet connection of any type.
     */
    class NoInternetException : NetworkException()

    /**
     * API endpoint host could not be reached by this device.
     */
    class ServerUnreachableException : NetworkException()

    /**
     * Internet is up but specific server has some problems.
     */
    class BackendTechnicalProblemsException : NetworkException()
}
