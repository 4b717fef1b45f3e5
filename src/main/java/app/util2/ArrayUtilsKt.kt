/*
 * Provides shared empty arrays, binary search over the first size elements of sorted primitive
 * arrays, and rounding of array capacities to preferred sizes.
 */
package app.util2

@kotlin.jvm.JvmField
public val EMPTY_INTS: IntArray = IntArray(0)

@kotlin.jvm.JvmField
public val EMPTY_LONGS: LongArray = LongArray(0)

@kotlin.jvm.JvmField
public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

public fun binarySearchInts(
  array: IntArray,
  size: Int,
  value: Int,
): Int {
  var hi = size - 1
  var lo = 0
  while (lo <= hi) {
    // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
    val mid = (lo + hi) ushr 1
    val midVal = array[mid]

    when {
      midVal < value -> lo = mid + 1
      midVal > value -> hi = mid - 1
      else -> return mid
    }
  }

  // A miss returns minus the insertion point minus one; e.g. searching for 5 in [1, 3, 7] ends
  // with lo 2 and returns -3.
  return lo.inv()
}

public fun binarySearchLongs(
  array: LongArray,
  size: Int,
  value: Long,
): Int {
  var hi = size - 1
  var lo = 0
  while (lo <= hi) {
    val mid = (lo + hi) ushr 1
    val midVal = array[mid]

    when {
      midVal < value -> lo = mid + 1
      midVal > value -> hi = mid - 1
      else -> return mid
    }
  }

  return lo.inv()
}

public fun areEqual(
  fst: Any?,
  snd: Any?,
): Boolean = fst == snd

public fun idealByteArraySize(need: Int): Int {
  for (i in 4..31) {
    // Candidates are powers of two minus 12: 4, 20, 52 and so on; e.g. need 30 returns 52.
    val size = (1 shl i) - 12
    if (need <= size) {
      return size
    }
  }

  return need
}

public fun idealIntArraySize(need: Int): Int {
  // Converts the count to bytes and back; e.g. 10 ints is 40 bytes, rounded to 52, which gives 13.
  return idealByteArraySize(need * Integer.BYTES) / Integer.BYTES
}

public fun idealLongArraySize(need: Int): Int {
  return idealByteArraySize(need * java.lang.Long.BYTES) / java.lang.Long.BYTES
}
