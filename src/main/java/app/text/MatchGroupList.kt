package app.text

import kotlin.text.MatchGroup

/**
 * A null from get means no group is present at that index, so callers must check.
 */
public interface MatchGroupList : Collection<MatchGroup> {

    /**
     * Returns the group at the specified index.
     */
    public operator fun get(index: Int): MatchGroup?
}
