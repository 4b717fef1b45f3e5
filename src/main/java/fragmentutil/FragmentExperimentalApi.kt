package fragmentutil

/**
 * Marks experimental APIs that require opt-in.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RequiresOptIn(
  level = RequiresOptIn.Level.WARNING
)
/**
 * Callers who have not opted in get a warning, not an error. BINARY retention keeps the marker in
 * compiled output.
 */
annotation class FragmentExperimentalApi()
