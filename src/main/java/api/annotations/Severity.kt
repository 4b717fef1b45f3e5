/*
 * Declares a meta-annotation, allowed only on annotation classes, whose level defaults to ERROR.
 */
package api.annotations

/**
 * @suppress
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Severity(val level: Level = Level.ERROR) {
    enum class Level { WARNING, ERROR }
}
