/*
 * Converts a set of Scope objects into an array of their URI strings, in the set's iteration
 * order.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Set;

@KeepForSdk
public final class ScopeUtils {
    private ScopeUtils() {
    }

    @KeepForSdk
    @NonNull
    public static String[] toScopeStrings(@NonNull Set<Scope> set) {
        // A null set throws NullPointerException with this message before any conversion; an empty
        // set gives an empty array.
        Preconditions.checkNotNull(set, "scopes can't be null.");
        Scope[] scopeArr = set.toArray(new Scope[set.size()]);
        Preconditions.checkNotNull(scopeArr, "scopes can't be null.");
        String[] result = new String[scopeArr.length];
        for (int i = 0; i < scopeArr.length; i++) {
            result[i] = scopeArr[i].getScopeUri();
        }
        return result;
    }
}
