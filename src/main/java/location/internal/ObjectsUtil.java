/*
 * Null-tolerant equality check that returns true for the same reference, including two nulls.
 */
package location.internal;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ObjectsUtil extends ServiceHelper {

    public static boolean equal(@NullableDecl Object obj1, @NullableDecl Object obj2) {
        if (obj1 == obj2) {
            return true;
        }

        // A null first argument with a non-null second gives false, so equals is never called on
        // null.
        if (obj1 != null) return obj1.equals(obj2);

        return false;
    }
}
