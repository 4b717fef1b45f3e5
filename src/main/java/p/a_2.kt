package p

/**
 * Deprecated marker for annotation classes, replaced by `@RequiresOptIn`.
 */
@Deprecated(
"This annotation has been replaced by `@RequiresOptIn`",
ReplaceWith("RequiresOptIn", "androidx.annotation.RequiresOptIn")
)
/**
 * Only annotation classes may carry this marker, and level defaults to ERROR.
 */
@Target(
AnnotationTarget.ANNOTATION_CLASS
)
@Retention(AnnotationRetention.BINARY)
annotation class a_2(
    val level: a_3 = a_3.ERROR
) {
    enum class a_3 {
        WARNING,

        ERROR,
    }
}
