/*
 * Turns a z0_2 error into a message string.
 */
package briredex;

import com.google.android.exoplayer2.z0_2;

@Deprecated
public interface ErrorMessageFormatter {
    String getErrorMessage(z0_2 error);
}
