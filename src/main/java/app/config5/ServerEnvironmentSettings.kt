/*
 * Reads and changes the receiver id and base URL environments independently. Each constant's key
 * is the form that gets stored.
 */
package app.config5

interface ServerEnvironmentSettings {
    val environment: Environment2

    val baseEnvironment: Environment2

    fun setReceiverIdEnvironment(environment: Environment2)

    fun setBaseEnvironment(environment: Environment2)

    fun clear()

    enum class Environment2(val key: String) {
        Production("production"),
        Development("development")
    }
}
