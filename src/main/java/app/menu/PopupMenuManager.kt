/*
 * Builds and shows a themed popup menu for a fragment from a list of PopupItem entries, and
 * reports the chosen action through a listener. The setters for style, gravity and listeners only
 * change fields, and show reads those fields while it builds the menu, so call them before show.
 * show gets a context from the weakly held fragment and adds each MenuAction with its list index
 * as id. Every other entry starts a new divider group, and a click maps its id back into that same
 * list. A lifecycle observer, registered at construction, dismisses the open popup when the
 * fragment is destroyed.
 */
package app.menu

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import androidx.appcompat.widget.PopupMenu

class PopupMenuManager(
    private val fragmentRef: WeakReference<Fragment>
) {
    /**
     * Holds the last menu shown; each call to show replaces it, and dismiss() or the lifecycle
     * observer closes it.
     */
    private var popupMenu: PopupMenu? = null
    private var listener: OnItemSelectedListener? = null
    private var onDismissListener: PopupMenu.OnDismissListener? = null
    /**
     * By default the popup sits at the anchor's end and bottom; after alignStart, every later show
     * uses start instead.
     */
    private var gravity = Gravity.END or Gravity.BOTTOM
    private var style: PopupMenuStyle = PopupMenuStyle.Default()

    private val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            popupMenu?.dismiss()
        }
    }

    /**
     * The observer is registered once, here; if the fragment has already been collected, none is
     * added and no popup is ever dismissed automatically.
     */
    init {
        fragmentRef.get()?.lifecycle
            ?.addObserver(observer)
    }

    /**
     * When textColor is set, the title comes back as a span tinted over its full length, with the
     * color resolved from a resource id. Otherwise the plain resource string is returned.
     */
    private fun buildTitle(context: Context, item: MenuAction): CharSequence {
        return item.textColor?.let {
            val titleSpannable = SpannableString(context.getString(item.title))
            val textColor = androidx.core.content.ContextCompat.getColor(context, it)
            titleSpannable.setSpan(
                ForegroundColorSpan(textColor),
                0,
                titleSpannable.length,
                0
            )
            return@buildTitle titleSpannable
        } ?: run {
            return@buildTitle context.getString(item.title)
        }
    }

    private fun resolveContext(): Context? =
        fragmentRef.get()?.context

    private fun populateMenu(
        popup: PopupMenu,
        context: Context,
        items: List<PopupItem>
    ) {
        // Items keep their list index as id; every non-action item starts a new group
        var groupId = 0
        // Example: [Action A, Action B, Separator, Action C] puts A (id 0) and B (id 1) in group 0
        // and C (id 3) in group 1. Id 2 is left unused, and the divider falls between the two
        // groups.
        items.forEachIndexed { index, item ->
            if (item is MenuAction) {
                popup.menu.add(groupId, index, 0, buildTitle(context, item))
                    .setIcon(item.getIconRes(style))
            } else {
                groupId++
            }
        }
    }

    private fun handleItemClick(items: List<PopupItem>, menuItem: MenuItem): Boolean {
        // Item ids are list indices, so this lookup only matches when items is the same list that
        // populated the menu; the closure in show passes that list.
        val item = items[menuItem.itemId] as? MenuAction
        item?.let {
            listener?.onItemSelected(it)
        }
        // Returns true for every click, so the click counts as handled even when the lookup finds
        // no MenuAction.
        return true
    }

    fun setStyle(style: PopupMenuStyle) {
        this.style = style
    }

    /**
     * Returns null when no menu has been shown yet.
     */
    fun dismiss(): Unit? = popupMenu?.dismiss()

    fun setOnDismissListener(listener: PopupMenu.OnDismissListener) {
        onDismissListener = listener
    }

    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    fun alignStart() {
        gravity = Gravity.START or Gravity.BOTTOM
    }

    fun show(anchor: View, items: List<PopupItem>) {
        // Nothing is shown once the fragment is gone or has no context.
        val context = resolveContext() ?: return
        // The theme wrapper applies the chosen style to the popup itself, while titles and colors
        // are resolved from the plain fragment context.
        popupMenu = PopupMenu(
            ContextThemeWrapper(
                context,
                style.styleRes
            ), anchor
        ).apply {
            populateMenu(this, context, items)
            menu.setGroupDividerEnabled(true)
            setGravity(this@PopupMenuManager.gravity)
            // Draws the icons set on items; popup menus hide them by default.
            setForceShowIcon(true)
            setOnMenuItemClickListener { handleItemClick(items, it) }

            // The dismiss listener is attached only if one was set before this call.
            onDismissListener?.let { listener ->
                setOnDismissListener(listener)
            }

            show()
        }
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(menuAction: MenuAction)
    }
}
