/*
 * Declares an opt-in marker that can go on classes, members, parameters, variables, accessors and
 * type aliases. Its level is ERROR, so any use that has not opted in fails to compile.
 */
package app.mivenia

@MustBeDocumented
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS
)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.9")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class ExperimentalMarker
