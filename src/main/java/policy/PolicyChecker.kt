package policy

interface PolicyChecker {
    /**
     * Callers that omit strict get the non-strict check.
     */
    fun containerPolicy(
        containerId: String,
        strict: Boolean = false
    ): PolicyResult<String>
}
