/*
 * Declares an annotation holding two required strings; source retention means the compiler
 * discards it, so it never reaches class files.
 */
package api.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.ANNOTATION_CLASS,
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.CONSTRUCTOR,
)
annotation class DeprecationInfo(
        val enforcement: String,
        val name: String
)
