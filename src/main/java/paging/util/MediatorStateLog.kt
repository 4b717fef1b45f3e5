/*
 * Finishes a margin-prefixed debug string: appends mediator states when present, closes it with
 * "|)", then strips the margins with trimMargin.
 */
@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package paging.util

import androidx.annotation.RestrictTo
import androidx.paging.LoadStates as MediatorLoadStates

internal inline fun formatMediatorStates(
    mediatorStates: MediatorLoadStates?,
    log: () -> String
): String {
    var result = log()

    if (mediatorStates != null) {
        result += "|   mediatorLoadStates: $mediatorStates\n"
    }
    result += "|)"

    return result.trimMargin()
}
