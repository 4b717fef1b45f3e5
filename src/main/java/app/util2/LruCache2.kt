/*
 * Wraps an access-ordered LinkedHashMap, so get and put move a key to the most recently used end.
 * It has no size limit and evicts nothing itself.
 */
package app.util2

public class LruCache2<K : Any, V : Any>(
  initialCapacity: Int = 16,
  loadFactor: Float = 0.75F,
) {

  // Access-ordered: iteration runs from least to most recently used.
  private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

  public constructor(
    original: LruCache2<out K, V>
  ) : this() {
    // Copies the source in iteration order, least to most recently used, so the copy keeps that
    // order.
    original.entries().forEach { entry ->
      put(entry.key, entry.value)
    }
  }

  public operator fun get(key: K): V? = map[key]

  public fun entries(): Set<Map.Entry<K, V>> = map.entries

  public fun isEmpty(): Boolean = map.isEmpty()

  public fun put(key: K, value: V): V? = map.put(key, value)

  public fun remove(key: K): V? = map.remove(key)
}
