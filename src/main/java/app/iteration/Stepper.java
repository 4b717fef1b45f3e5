/*
 * Derives the next iterate input from the last input and its result; null stops the loop.
 */
package app.iteration;

import androidx.annotation.Nullable;

public interface Stepper<TInput, TResult> {
    @Nullable TInput step(TInput input, TResult result);
}
