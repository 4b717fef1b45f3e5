/*
 * Holder contract: expose a layout manager whose state can be saved, and release state on recycle.
 */
package app.list

import androidx.recyclerview.widget.LinearLayoutManager

public interface StatefulHolder {

  public val layoutManager: LinearLayoutManager

  public fun releaseState()
}
