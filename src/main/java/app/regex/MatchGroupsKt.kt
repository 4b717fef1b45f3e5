/*
 * Adds group lookup by name to MatchGroupList, for lists that also implement NamedMatchGroupList.
 */
package app.regex

import app.text.MatchGroupList
import app.text.NamedMatchGroupList
import kotlin.text.MatchGroup

@SinceKotlin("1.2")
public inline fun MatchGroupList.getNamedGroup(name: String): MatchGroup? {
    // Any other list throws UnsupportedOperationException rather than returning null.
    val namedGroups = this as? NamedMatchGroupList
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.getNamedGroup(name)
}
