package app.concert

/** A summary extended with reviews, notes and recommendations. */
interface Detail : ContainerSummary {
    /**
     * Reviews are a general Collection with no index access; notes and recommendations are Lists.
     */
    val reviews: Collection<Review>

    val notes: List<Note>

    val recommendations: List<Recommendation>
}
