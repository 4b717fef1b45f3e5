/*
 * Immutable value holding a list of allowed package name strings.
 */
package app.cast

data class SecurityConfig(
    val allowedPackages: List<String>,
)
