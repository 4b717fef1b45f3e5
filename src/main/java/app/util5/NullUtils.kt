/*
 * Invokes a ValueConsumer only with a non-null value or a live weakly referenced target.
 */
package app.util5

import java.lang.ref.WeakReference

fun <T> T?.ifNotNull(consumer: ValueConsumer<T>) {
    if (this != null) {
        consumer.accept(this)
    }
}

fun <T : Any> WeakReference<T>?.ifReferenceNotNull(consumer: ValueConsumer<T>) {
    this?.get()?.let { consumer.accept(it) }
}
