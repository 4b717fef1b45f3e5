/*
 * Applies a function repeatedly, letting a Stepper derive each next input, and returns the last
 * result.
 */
package app.iteration;

import com.google.android.datatransport.runtime.retries.Function;

public final class Iterations {

    private Iterations() {
    }

    public static <TInput, TResult, TException extends Throwable> TResult iterate(
            int times,
            TInput input,
            Function<TInput, TResult, TException> function,
            Stepper<TInput, TResult> stepper)
            throws TException {
        // Zero or negative counts apply the function once and never call the stepper.
        if (times < 1) {
            return function.apply(input);
        }
        TResult result;
        // With times=3 there are three applies, or fewer if a step returns null first; the stepper
        // still runs after the last apply.
        do {
            result = function.apply(input);

            input = stepper.step(input, result);
        } while (input != null && --times >= 1);
        return result;
    }
}
