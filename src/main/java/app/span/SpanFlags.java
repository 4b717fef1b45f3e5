/*
 * Deprecated, non-instantiable holder of int span flag constants, with a source-only type-use
 * annotation for marking values that carry them.
 */
package app.span;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
public final class SpanFlags {
    private SpanFlags() {}

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE_USE)
    public @interface SpanFlagsType {}
    /**
     * Negative, so it cannot collide with the positive flags below.
     */
    public static final int FLAG_UNSPECIFIED = -1;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
}
