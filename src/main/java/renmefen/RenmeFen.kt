package renmefen

import policy.Availability
import policy.AccessController
import policy.Billable
import policy.Downloadable
import policy.Favoritable
import policy.Followable
import policy.HomeSections
import policy.ItemSource
import policy.Ownable
import policy.PlaybackPolicy
import policy.PolicyChecker
import policy.Ratable
import policy.Restrictable
import policy.Searchable
import policy.Shareable
import policy.Sharable
import policy.Streamable
import policy.TagSource
import policy.TierProvider

/**
 * Combines the individual policy interfaces so one object answers every feature check. An
 * implementation must provide all members of all of them.
 */
interface RenmeFen : PolicyChecker, TierProvider, PlaybackPolicy, Billable, Searchable, Ratable, Restrictable,
    HomeSections, Shareable, AccessController, Downloadable, ItemSource, Streamable, Ownable, Sharable, Followable, TagSource,
    Favoritable, Availability
