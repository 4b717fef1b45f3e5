package app.releases.params

/** The direction of a release list's sort. */
enum class ReleaseOrder(val value: String) {
    Asc("asc"),
    Desc("desc"),
}
