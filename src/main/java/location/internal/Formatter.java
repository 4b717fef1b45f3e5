/*
 * Fills a template's %s placeholders in order with the arguments, converting each to text
 * leniently so a failing toString() does not abort the call. Arguments left over are appended in
 * square brackets, and placeholders left over stay as literal text.
 */
package location.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Formatter {
    public static String format(@NullableDecl String template, @NullableDecl Object... args) {
        int i;
        // A null template becomes the text "null".
        template = String.valueOf(template);
        if (args == null) {
            // A null args array counts as no arguments, so the template comes back unchanged.
            args = new Object[0];
        }
        // Turn every argument into a string, tolerating a failing toString()
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings",
                            "lenientToString", "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // The string is written back into args, so an array the caller passed explicitly is
            // changed in place.
            args[argIndex] = arg;
        }
        // Capacity guess of 16 characters per argument; the builder grows if that is too small.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int fromIndex = 0;
        int placeholderStart = 0;
        for (i = 0; i < args.length; i++) {
            // Only the template is searched, so a "%s" inside an argument's text is never
            // expanded.
            placeholderStart = template.indexOf("%s", placeholderStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, fromIndex, placeholderStart);
            builder.append(args[i]);
            fromIndex = placeholderStart + 2;
            placeholderStart = fromIndex;
        }
        builder.append(template, fromIndex, template.length());
        // Example: template "a %s b" with args 1 and 2 fills one placeholder, breaks with i = 1,
        // and appends the tail, giving "a 1 b [2]".
        if (i < args.length) {
            int next = i + 1;
            builder.append(" [");
            builder.append(args[i]);
            while (true) {
                i = next;
                if (i >= args.length) {
                    break;
                }
                builder.append(", ");
                next = i + 1;
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
