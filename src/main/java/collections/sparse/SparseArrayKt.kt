/*
 * Kotlin-style helpers for SparseArrayCompat: indexed loops, lookups with defaults, key and value
 * iterators, operator set and merging with plus. The loops and iterators step through positions 0
 * until size() and read keyAt or valueAt, so they visit entries in the array's key order.
 */
package collections.sparse

import androidx.collection.SparseArrayCompat

fun <T> SparseArrayCompat<T>.containsKey(key: Int): Boolean
{
    return containsKey(key)
}

inline fun <T> SparseArrayCompat<T>.forEach(action: (key: Int, value: T) -> Unit)
{
    for (i in 0 until size())
    {
        action(keyAt(i), valueAt(i))
    }
}

fun <T> SparseArrayCompat<T>.getOrDefault(key: Int, defaultValue: T): T
{
    return get(key, defaultValue)
}

inline fun <T> SparseArrayCompat<T>.getOrElse(key: Int, defaultValue: () -> T): T
{
    // Because of the elvis operator, a key stored with a null value also returns defaultValue(),
    // the same as a missing key.
    return get(key) ?: defaultValue()
}

val <T> SparseArrayCompat<T>.size: Int get() = size()

val <T> SparseArrayCompat<T>.isNotEmpty: Boolean get() = ! isEmpty()

/**
 * hasNext reads size() on every call instead of caching it, so the iterator follows the array's
 * current size.
 */
fun <T> SparseArrayCompat<T>.keyIterator(): IntIterator
{
    return object : IntIterator()
    {

        var index = 0

        override fun hasNext(): Boolean
        {
            return index < size()
        }

        override fun nextInt(): Int
        {
            return keyAt(index++)
        }

    }
}

operator fun <T> SparseArrayCompat<T>.plus(other: SparseArrayCompat<T>): SparseArrayCompat<T>
{
    // The capacity is the sum of both sizes, for example 3 + 2 = 5, even when keys overlap. other
    // is put second, so on a shared key its value wins.
    val new = SparseArrayCompat<T>(size() + other.size())
    new.putAll(this)
    new.putAll(other)
    return new
}

@Deprecated(message = "Replaced with member function. Remove extension import!",  level = DeprecationLevel.HIDDEN)
inline fun <T> SparseArrayCompat<T>.setValueHidden(key: Int, value: T): Boolean
{
    return remove(key, value)
}

operator fun <T> SparseArrayCompat<T>.set(key: Int, value: T)
{
    put(key, value)
}

fun <T> SparseArrayCompat<T>.valueIterator(): Iterator<T>
{
    return SparseArrayIterator(this)
}

// Read-only iterator over the values, in index order
private class SparseArrayIterator<T>(private val map: SparseArrayCompat<T>) : Iterator<T>
{

    var index = 0

    override fun hasNext(): Boolean
    {
        return index < map.size()
    }

    override fun next(): T
    {
        return map.valueAt(index++)
    }

}
