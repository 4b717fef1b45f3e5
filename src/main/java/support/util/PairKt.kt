/*
 * Lets android.util.Pair be destructured as val (a, b). It also converts between that type, the
 * androidx Pair and kotlin.Pair by copying first and second into a new pair. The androidx
 * accessors are plain functions, not operators, so they don't enable destructuring.
 */
package support.util

import android.annotation.SuppressLint
import android.util.Pair

@SuppressLint("UnknownNullness")
operator fun <F, S> Pair<F, S>.component1(): F {
    return first
}

@SuppressLint("UnknownNullness")
fun <F, S> androidx.core.util.Pair<F, S>.component1Support(): F {
    return first
}

@SuppressLint("UnknownNullness")
operator fun <F, S> Pair<F, S>.component2(): S {
    return second
}

@SuppressLint("UnknownNullness")
fun <F, S> androidx.core.util.Pair<F, S>.component2Support(): S {
    return second
}

fun <F, S> kotlin.Pair<F, S>.toAndroidPair(): Pair<F, S> {
    return Pair(first, second)
}

fun <F, S> kotlin.Pair<F, S>.toSupportPair(): androidx.core.util.Pair<F, S> {
    return androidx.core.util.Pair(first, second)
}

fun <F, S> Pair<F, S>.toKotlinPair(): kotlin.Pair<F, S> {
    return kotlin.Pair(first, second)
}

fun <F, S> androidx.core.util.Pair<F, S>.toKotlinPairFromSupport(): kotlin.Pair<F, S> {
    return kotlin.Pair(first, second)
}
