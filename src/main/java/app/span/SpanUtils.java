/*
 * Deprecated static helper that sets a span after first removing spans of the same class that have
 * identical start, end and flags. Repeated calls therefore do not stack duplicates.
 */
package app.span;

import android.text.Spannable;

@Deprecated
public final class SpanUtils {

    private SpanUtils() {}

    public static void replaceSpan(
            Spannable s, Object newSpan, int start, int end, int flags) {
        Object[] existingSpans = s.getSpans(start, end, newSpan.getClass());
        for (Object oldSpan : existingSpans) {
            // Same-class spans that overlap the range but differ in bounds or flags are kept.
            if (s.getSpanStart(oldSpan) == start
                    && s.getSpanEnd(oldSpan) == end
                    && s.getSpanFlags(oldSpan) == flags) {
                s.removeSpan(oldSpan);
            }
        }

        s.setSpan(newSpan, start, end, flags);
    }
}
