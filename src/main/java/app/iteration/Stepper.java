package app.iteration;

import api.annotations.p0_2;

/**
 * Computes the next input for Iterations.iterate from the previous input and its result.
 */
public interface Stepper<TInput, TResult> {
    /**
     * Returning null ends the iteration early. The result already computed for the current input
     * is still returned.
     */
    @p0_2 TInput step(TInput input, TResult result);
}
