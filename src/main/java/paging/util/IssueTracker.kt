@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package paging.util

import androidx.annotation.RestrictTo

/**
 * Link that points developers to the issue tracker
 */
public const val ISSUE_TRACKER_URL: String =
    "https://issuetracker.google.com/issues/new?component=413106"
