package ui.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import net.bravatec.multiband.R

private val listenerHolderKey = R.id.listenerHolderKey
private val poolingContainerKey = R.id.poolingContainerKey

/**
 * Adds [listener] to this view; it is notified when the view is recycled.
 */
@android.annotation.SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // The holder is kept in the view's tag under listenerHolderKey, so listeners stay with the
    // view until they are removed.
    getOrCreateListenerHolder().addListener(listener)
}

/**
 * Notifies the listeners of this view and of all its descendants that they were recycled.
 */
fun View.dispatchRecycledToDescendants() {
    // allViews yields this view as well as every descendant, so the view's own listeners are
    // notified too.
    allViews.forEach { childView ->
        childView.getOrCreateListenerHolder().notifyRecycled()
    }
}

/**
 * Notifies the listeners of the direct children of this group that they were recycled.
 */
fun ViewGroup.dispatchRecycledToChildren() {
    children.forEach { it.getOrCreateListenerHolder().notifyRecycled() }
}

/**
 * Created on first use. A view without a holder gets an empty one, and notifying an empty holder
 * does nothing.
 */
private fun View.getOrCreateListenerHolder(): PoolingContainerListenerHolder =
    getTag(listenerHolderKey) as PoolingContainerListenerHolder?
        ?: PoolingContainerListenerHolder().also {
            setTag(listenerHolderKey, it)
        }

/**
 * Returns whether this view is a pooling container or not.
 */
var View.isPoolingContainer: Boolean
    get() = getTag(poolingContainerKey) as? Boolean ?: false
    set(value) {
        // Stored as a Boolean tag. The getter treats a missing or non-Boolean tag as false.
        setTag(poolingContainerKey, value)
    }

/**
 * Returns whether this view is a descendant of a pooling container view or not
 */
val View.isWithinPoolingContainer: Boolean
    get() = this.ancestors.any { ancestorView ->
        ancestorView is View && ancestorView.isPoolingContainer
    }

/**
 * Removes [listener] from this view.
 */
@android.annotation.SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Creates an empty holder when the view has none yet.
    getOrCreateListenerHolder().removeListener(listener)
}
