package app.billing3

import fo.c_2

/**
 * trialPeriodDays, description, startsAt and endsAt may be absent; the other fields are required.
 */
data class Plan(
    @c_2("id")
    val id: String,
    @c_2("price")
    val price: Double,
    @c_2("period")
    val period: Int,
    @c_2("trialPeriodDays")
    val trialPeriodDays: Int?,
    @c_2("planId")
    val planId: String,
    @c_2("description")
    val description: String?,
    @c_2("serviceLevel")
    val serviceLevel: String,
    @c_2("startsAt")
    val startsAt: String?,
    @c_2("endsAt")
    val endsAt: String?
)
