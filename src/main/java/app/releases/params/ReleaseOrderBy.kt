package app.releases.params

/** The field a release list is sorted by, as the releases API names it. */
enum class ReleaseOrderBy(val value: String) {
    PerformanceDate("performanceDate"),
    PublishedAt("publishedAt"),
}
