/*
 * Eight kinds of livestream content, from Empty through to Notes.
 */
package livestream3

enum class LivestreamScreen {
    Empty,
    ComingSoon,
    Space,
    Action,
    ViewPlans,
    Restriction,
    Offer,
    Notes
}
