package app.billing3

import fo.c_2

/**
 * Tagged planId like Plan.planId, though the Kotlin property is named id.
 */
data class PlanInfo(
    @c_2("planId")
    val id: String,
    @c_2("isHighQuality")
    val isHighQuality: Boolean,
    @c_2("isVideoAvailable")
    val isVideoAvailable: Boolean
)
