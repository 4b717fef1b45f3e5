/*
 * Keeps up to a fixed number of released objects for reuse. SimplePool stores them in an array
 * used as a stack. SynchronizedPool runs the same acquire and release under one lock, so threads
 * sharing a pool take turns.
 */
package support.util

import androidx.annotation.IntRange

class Pools private constructor() {
    interface Pool<T> {
        fun acquire(): T?
        fun release(instance: T): Boolean
    }

    open class SimplePool<T>(@IntRange(from = 1) maxPoolSize: Int) : Pool<T> {
        private val elements: Array<Any?>
        private var size = 0

        init {
            // A zero or negative size fails with IllegalArgumentException.
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            elements = arrayOfNulls(maxPoolSize)
        }

        override fun acquire(): T? {
            if (size > 0) {
                // Pops the most recently released object and clears its slot, so the pool stops
                // referencing it.
                val lastPooledIndex = size - 1
                val instance: T? = elements[lastPooledIndex] as T?
                elements[lastPooledIndex] = null
                size--
                return instance
            }
            // null signals an empty pool.
            return null
        }

        override fun release(instance: T): Boolean {
            // Releasing the same reference twice throws, and a full pool returns false without
            // storing the instance.
            if (containsInstance(instance)) {
                throw IllegalStateException("Already in the pool!")
            }
            if (size < elements.size) {
                elements[size] = instance
                size++
                return true
            }
            return false
        }

        private fun containsInstance(instance: T): Boolean {
            val size = size
            for (i in 0 until size) {
                // Compares references with ===, so a distinct but equal object is not treated as
                // already pooled.
                if (elements[i] === instance) {
                    return true
                }
            }
            return false
        }
    }

    open class SynchronizedPool<T>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
        /**
         * A private object, so code outside the pool can't hold this lock.
         */
        private val lock = Any()

        override fun acquire(): T? {
            synchronized(lock) { return super.acquire() }
        }

        override fun release(instance: T): Boolean {
            synchronized(lock) { return super.release(instance) }
        }
    }
}
