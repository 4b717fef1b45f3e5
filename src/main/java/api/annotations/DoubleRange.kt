package api.annotations

/**
 * Allows specifying a range constraint on a double valued
 * parameter or field. The from or to values may be included or excluded
 * from the range.
 *
 * For example:
 * <pre>
 * public void foo(@DoubleRange(from=0, to=1) double percentage) {
 *     ...
 * }
 * </pre>
 *
 * @suppress
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.ANNOTATION_CLASS
)
/**
 * The defaults span every double with both ends inclusive, so unset bounds exclude nothing. For
 * example, from=0, fromInclusive=false, to=1 admits 0.5 and 1 but not 0.
 */
annotation class DoubleRange(
        val from: Double = Double.NEGATIVE_INFINITY,
        val fromInclusive: Boolean = true,
        val to: Double = Double.POSITIVE_INFINITY,
        val toInclusive: Boolean = true
)
