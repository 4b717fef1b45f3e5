/*
 * Plan categories, with value holding each one's string label, which differs from the enum name.
 */
package app.billing3

enum class PlanType(val value: String) {
    Trial("trial"),
    NonTrial("nonTrial")
}
