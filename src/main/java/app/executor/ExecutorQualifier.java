/*
 * An empty marker interface limited to the library group; it declares no members.
 */
package app.executor;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ExecutorQualifier {
}
