package p

import kotlin.reflect.KClass

/**
 * Deprecated opt-in usage annotation, replaced by `@OptIn`.
 *
 * @param markerClass The marker annotation classes being opted into.
 */
@Deprecated(
"This annotation has been replaced by `@OptIn`",
ReplaceWith("OptIn", "androidx.annotation.OptIn"),
)
/**
 * The broad targets let opt-in cover anything from a single local variable to a whole file.
 */
@Target(
AnnotationTarget.FILE,
AnnotationTarget.CLASS,
AnnotationTarget.PROPERTY,
AnnotationTarget.LOCAL_VARIABLE,
AnnotationTarget.VALUE_PARAMETER,
AnnotationTarget.CONSTRUCTOR,
AnnotationTarget.FUNCTION,
AnnotationTarget.PROPERTY_GETTER,
AnnotationTarget.PROPERTY_SETTER,
AnnotationTarget.TYPEALIAS
)
/**
 * Kept in class files but not visible to reflection.
 */
@Retention(
AnnotationRetention.BINARY
)
annotation class c_2(
vararg val markerClass: KClass<out Annotation>
)
