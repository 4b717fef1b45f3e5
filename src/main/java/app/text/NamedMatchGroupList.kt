package app.text

import kotlin.text.MatchGroup

/**
 * A null from getNamedGroup means no group is returned for that name.
 */
@SinceKotlin("1.1")
public interface NamedMatchGroupList : MatchGroupList {

    /**
     * Returns the named group corresponding to the given [name].
     *
     * @param name The name of the group to retrieve.
     */
    public fun getNamedGroup(name: String): MatchGroup?
}
