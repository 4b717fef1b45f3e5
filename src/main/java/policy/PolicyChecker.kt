/*
 * Interface checking a container id, non-strict by default, returning a PolicyResult that wraps
 * the id.
 */
package policy

interface PolicyChecker {
    fun checkPolicy(
        containerId: String,
        strict: Boolean = false
    ): PolicyResult<String>
}
