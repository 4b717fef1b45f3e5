/*
 * Runs a block while holding this instance's monitor and returns the block's result.
 */
package app.util2

public class Synchronizer {
  public fun <T> runSynchronized(block: () -> T): T {
    return synchronized(this) {
      return@synchronized block()
    }
  }
}
