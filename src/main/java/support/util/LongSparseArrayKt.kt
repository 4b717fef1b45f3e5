/*
 * Adds map-like helpers to LongSparseArray, covering presence checks, defaulted lookup, merging,
 * conditional removal, index-set syntax and iteration. Each walk goes by index from 0 to size()
 * and pairs keyAt with valueAt, so entries come in the array's own key order.
 */
package support.util

import android.util.LongSparseArray

/**
 * indexOfKey is negative for an absent key, so >= 0 means present; hasKey does the same.
 */
fun <T> LongSparseArray<T>.containsKey(key: Long): Boolean {
    return indexOfKey(key) >= 0
}

fun <T> LongSparseArray<T>.hasKey(key: Long): Boolean {
    return indexOfKey(key) >= 0
}

fun <T> LongSparseArray<T>.containsValue(value: T): Boolean {
    return indexOfValue(value) >= 0
}

fun <T> LongSparseArray<T>.forEach(action: (key: Long, value: T) -> Unit) {
    for (i in 0 until size()) {
        val key = keyAt(i)
        val value = valueAt(i)
        action(key, value)
    }
}

fun <T> LongSparseArray<T>.getOrDefault(key: Long, defaultValue: T): T {
    // A stored null is treated like a missing key, so the default is returned for it too.
    return get(key) ?: defaultValue
}

fun <T> LongSparseArray<T>.getOrElse(key: Long, defaultValue: () -> T): T {
    return get(key) ?: defaultValue()
}

/**
 * Member size() takes precedence over this extension, so the call resolves to the member and does
 * not recurse.
 */
fun <T> LongSparseArray<T>.size(): Int {
    return size()
}

fun <T> LongSparseArray<T>.isEmpty(): Boolean {
    return size() == 0
}

fun <T> LongSparseArray<T>.isNotEmpty(): Boolean {
    return size() != 0
}

fun <T> LongSparseArray<T>.keyIterator(): LongIterator = object : LongIterator() {
    var index = 0
    // Reads size() on every check, so it reflects entries added or removed after the iterator was
    // made.
    override fun hasNext() = index < size()
    override fun nextLong() = keyAt(index++)
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> LongSparseArray<T>.plus(other: LongSparseArray<T>) =
    LongSparseArray<T>(size() + other.size()).apply {
        putAll(this@plus)
        putAll(other)
    }

@Suppress("NOTHING_TO_INLINE")
inline fun <T> LongSparseArray<T>.putAll(other: LongSparseArray<T>) {
    for (i in 0 until other.size()) {
        put(other.keyAt(i), other.valueAt(i))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> LongSparseArray<T>.remove(key: Long, value: T): Boolean {
    val index = indexOfKey(key)
    // Removes only when the key exists and its stored value equals value by ==; otherwise the
    // array is untouched.
    if (index >= 0 && value == valueAt(index)) {
        removeAt(index)
        return true
    }
    return false
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> LongSparseArray<T>.set(key: Long, value: T) {
    put(key, value)
}

fun <T> LongSparseArray<T>.valueIterator(): Iterator<T> {
    val iterator = object : Iterator<T> {
        var index = 0
        override fun hasNext() = index < size()
        override fun next() = valueAt(index++)
    }
    return iterator
}
