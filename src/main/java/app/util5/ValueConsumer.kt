package app.util5

/**
 * An alternative for Java's [java.util.function.Consumer] interface.
 */
fun interface ValueConsumer<T> {
    /**
     * As a fun interface, it can be created from a Kotlin lambda.
     */
    fun accept(value: T)
}
