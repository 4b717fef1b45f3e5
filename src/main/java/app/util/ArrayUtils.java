package app.util;

import androidx.annotation.NonNull;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.Nullable;

/** Utility methods for working with arrays. */
@KeepForSdk
public final class ArrayUtils {

  /** Concatenate multiple arrays and return a new array containing their elements. */
  @SuppressWarnings("unchecked")
  @NonNull
  @KeepForSdk
  public static <T> T[] concat(@NonNull  T[]... arrays) {
    // With no arrays the result is an empty array, not null.
    if (arrays.length == 0) {
      return (T[]) Array.newInstance(arrays.getClass(), 0);
    }

    // The sum is an int. Combined lengths past Integer.MAX_VALUE wrap negative, and Arrays.copyOf
    // then throws NegativeArraySizeException. A null element array throws NullPointerException.
    int length = 0;
    for (int i = 0; i < arrays.length; i++) {
      length += arrays[i].length;
    }

    // The result keeps the runtime component type of arrays[0], so later elements it cannot hold
    // throw ArrayStoreException. For example, {1,2} and {3} give length 3, with copying resuming
    // at offset 2.
    Object[] generatedArray = Arrays.copyOf(arrays[0], length);
    int offset = arrays[0].length;

    for (int i = 1; i < arrays.length; i++) {
      int len = arrays[i].length;
      System.arraycopy(arrays[i], 0, generatedArray, offset, len);
      offset += len;
    }

    return (T[]) generatedArray;
  }

  /** Concatenate multiple byte arrays and return a new array containing their elements. */
  @SuppressWarnings("unchecked")
  @NonNull
  @KeepForSdk
  public static byte[] concatBytes(@NonNull byte[]... arrays) {
    // Same layout as concat but for primitives: {1,2},{3} gives {1,2,3}, and no arrays gives an
    // empty array.
    if (arrays.length == 0) {
      return new byte[0];
    }

    int generatedArrayLength = 0;
    for (int i = 0; i < arrays.length; i++) {
      generatedArrayLength += arrays[i].length;
    }

    byte[] generatedArray = Arrays.copyOf(arrays[0], generatedArrayLength);
    int currentOffset = arrays[0].length;

    for (int i = 1; i < arrays.length; i++) {
      byte[] array = arrays[i];
      int arrayLength = array.length;
      System.arraycopy(array, 0, generatedArray, currentOffset, arrayLength);
      currentOffset += arrayLength;
    }

    return generatedArray;
  }

  /**
   * Returns whether {@code array} contains a value equal to {@code value}. An empty array, or a null
   * {@code array} will always return false.
   */
  @KeepForSdk
  public static boolean contains(@Nullable int[] array, int value) {
    if (array != null) {
      for (int i = 0; i < array.length; i++) {
        if (array[i] == value) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns whether {@code array} contains a value equal to {@code value}, compared with
   * {@link Objects#equal}. An empty or null array will always return false.
   */
  @KeepForSdk
  public static <T> boolean containsObject(@NonNull T[] array, @Nullable T value) {
    // A null array counts as empty despite the annotation.
    int length = array != null ? array.length : 0;
    for (int i = 0; i < length; i++) {
      if (!Objects.equal(array[i], value)) {
        continue;
      }
      // Returns true on the first element equal to value.
      return i >= 0;
    }
    return false;
  }

  /** Creates a new empty ArrayList. */
  @NonNull
  @KeepForSdk
  public static <T> ArrayList<T> newList() {
    return new ArrayList<>();
  }

  /**
   * Filters out particular elements of an array and returns a new array containing all other
   * elements. An element is filtered out if it is equal to one of the given {@code tests}. The
   * returned array has the component type of {@code tests}.
   *
   * @param array the array from which elements will get filtered
   * @param tests the elements to filter
   * @return a filtered array not containing any of the given `tests` elements
   */
  @KeepForSdk
  @Nullable
  public static <T> T[] removeAll(@NonNull T[] array, @NonNull T... tests) {
    if (array == null) {
      return null;
    }

    int count;
    T[] filteredBuf;

    // With no tests the result is a fresh copy, never the input instance.
    if (tests == null || tests.length == 0) {
      return Arrays.copyOf(array, array.length);
    } else {

      // The buffer takes its element type from tests, not from array, so elements of array it
      // cannot hold throw ArrayStoreException.
      @SuppressWarnings("unchecked") // tests is the same or at least compatible to the same type
      final Class<T[]> resultType = (Class<T[]>) tests.getClass();
      filteredBuf = (T[]) Array.newInstance(resultType.getComponentType(), array.length);
      count = 0;
      // A single test skips the nested scan. Several tests cost array.length times tests.length
      // comparisons.
      if (tests.length == 1) {
        final T test = tests[0];
        for (int i = 0, l = array.length; i < l; i++) {
          final T e = array[i];
          if (!Objects.equal(test, e)) {
            // Don't remove
            filteredBuf[count++] = e;
          }
        }
      } else {
        for (int i = 0, l = array.length; i < l; i++) {
          final T e = array[i];
          if (!containsObject(tests, e)) {
            // Don't remove
            filteredBuf[count++] = e;
          }
        }
      }
    }

    // If the resulting array is smaller than the original, make a compact copy
    if (filteredBuf != null && count != filteredBuf.length) {
      // Trims the buffer to the kept count: removing a from {a,b,a,c} fills 2 of 4 slots and
      // returns {b,c}.
      filteredBuf = Arrays.copyOf(filteredBuf, count);
    }

    return filteredBuf;
  }

  /** Convert an Array of objects to an ArrayList. */
  @NonNull
  @KeepForSdk
  public static <T> ArrayList<T> toList(@NonNull T[] array) {
    int count = array.length;
    ArrayList<T> res = new ArrayList<T>(count);
    for (int i = 0; i < count; i++) {
      res.add(array[i]);
    }
    return res;
  }

  /** Convert a Collection of Integer objects to a primitive int array. */
  @NonNull
  @KeepForSdk
  public static int[] toIntArray(@Nullable Collection<Integer> list) {
    // Null or empty input gives a zero-length array, never null.
    if (list == null || list.isEmpty()) {
      return new int[0];
    }
    int[] arr = new int[list.size()];
    int index = 0;
    Iterator<Integer> iterator = list.iterator();
    while (iterator.hasNext()) {
      // A null element throws NullPointerException on unboxing.
      arr[index++] = iterator.next().intValue();
    }
    return arr;
  }

  /** Convert a primitive int array to an array of Integer objects. */
  @KeepForSdk
  @Nullable
  public static Integer[] toIntegerArray(@Nullable int[] array) {
    // Null in gives null out, unlike toIntArray.
    if (array == null) {
      return null;
    }
    int count = array.length;
    Integer[] res = new Integer[count];
    for (int i = 0; i < count; i++) {
      res[i] = Integer.valueOf(array[i]);
    }
    return res;
  }

  /** Appends a comma separated list of doubles to the given StringBuilder. */
  @KeepForSdk
  public static void appendDoubles(@NonNull StringBuilder sb, @NonNull double[] doubles) {
    int length = doubles.length;
    for (int i = 0; i < length; i++) {
      // Separators go only between items, so an empty array appends nothing and {1,2} appends
      // "1,2".
      if (i != 0) {
        sb.append(",");
      }
      sb.append(doubles[i]);
    }
  }

  /** Appends a comma separated list of floats to the given StringBuilder. */
  @KeepForSdk
  public static void appendFloats(@NonNull StringBuilder sb, @NonNull float[] floats) {
    int length = floats.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(floats[i]);
    }
  }

  /** Appends a comma separated list of ints to the given StringBuilder. */
  @KeepForSdk
  public static void appendInts(@NonNull StringBuilder sb, @NonNull int[] ints) {
    int length = ints.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(ints[i]);
    }
  }

  /** Appends a comma separated list of longs to the given StringBuilder. */
  @KeepForSdk
  public static void appendLongs(@NonNull StringBuilder sb, @NonNull long[] longs) {
    int length = longs.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(longs[i]);
    }
  }

  /** Appends a comma separated list of Objects to the given StringBuilder. */
  @KeepForSdk
  public static <T> void appendObjects(@NonNull StringBuilder sb, @NonNull T[] objects) {
    int length = objects.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      // A null element appends "null".
      sb.append(objects[i]);
    }
  }

  /** Appends a comma separated list of booleans to the given StringBuilder. */
  @KeepForSdk
  public static void appendBooleans(@NonNull StringBuilder sb, @NonNull boolean[] booleans) {
    int length = booleans.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(booleans[i]);
    }
  }

  /** Appends a comma separated list of Strings to the given StringBuilder. */
  @KeepForSdk
  public static void appendStrings(@NonNull StringBuilder sb, @NonNull String[] strings) {
    int length = strings.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      // Quotes are added without escaping inner quotes: {"a","b"} gives "a","b", and a null
      // element gives "null" in quotes.
      sb.append("\"");
      sb.append(strings[i]);
      sb.append("\"");
    }
  }

  /**
   * Static helpers only; no instances.
   */
  private ArrayUtils() {}
}
