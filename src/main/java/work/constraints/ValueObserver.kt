/*
 * Single-method callback that receives each new value of type T.
 */
package work.constraints

import api.annotations.ActivityAnnotation

internal fun interface ValueObserver<T> {
    /**
     * Callback for [ValueObserver].
     */
    @ActivityAnnotation
    fun onChanged(newValue: T)
}
