/*
 * Builds and shows a themed popup menu for a fragment held by weak reference, so the manager does
 * not keep that fragment alive. Callers set gravity, theme and listeners first and then call show.
 * Show turns the row list into menu items, grouped by the non-item rows between them. It keeps the
 * popup so that dismiss and the lifecycle callback can close it. Clicks are mapped back to rows by
 * index, and only item rows reach the listener.
 */
package net.bravatec.livephish.ui.menuPopup

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import compat.ContextColors
import java.lang.ref.WeakReference
import lifecycle.LifecycleCallbackObserver
import lifecycle.LifecycleSource
import menuitems.MenuItemRow
import menuitems.MenuRow
import popup.MenuPopup

class PopupMenuManager(private val fragmentRef: WeakReference<Fragment>) {

    interface OnMenuItemClickListener {
        fun onItemSelected(item: MenuItemRow)
    }

    private var gravity: Int = Gravity.BOTTOM or Gravity.END
    private var popupMenu: MenuPopup? = null
    private var listener: OnMenuItemClickListener? = null
    private var onDismissListener: MenuPopup.OnDismissListener? = null
    /**
     * Read only inside show, for the wrapper theme and the icons, so a change takes effect at the
     * next show.
     */
    var theme: MenuTheme = MenuTheme.Default()

    // Dismisses the open popup when the fragment's lifecycle reports back
    private val lifecycleCallback = object : LifecycleCallbackObserver {
        override fun onLifecycleEvent(source: LifecycleSource) {
            popupMenu?.dismiss()
        }
    }

    init {
        fragmentRef.get()?.lifecycle?.a(lifecycleCallback)
    }

    private fun buildTitle(context: Context, item: MenuItemRow): CharSequence {
        val textColor = item.textColorRes()

        // With a color resource, the whole title is wrapped in one foreground color span. Without
        // one, the plain string is used.
        return if (textColor != null) {
            val spannableString = SpannableString(context.getString(item.titleRes()))
            val colorValue = ContextColors.getColor(context, textColor)
            spannableString.setSpan(ForegroundColorSpan(colorValue), 0, spannableString.length, 0)
            spannableString
        } else {
            context.getString(item.titleRes())
        }
    }

    private fun getContext(): Context? = fragmentRef.get()?.context

    // Rows that are not menu items start a new group
    private fun populateMenu(menu: MenuPopup, context: Context, rows: List<MenuRow>) {
        // Item ids are row indexes, so the click handler can look rows up directly. Example: for
        // rows [item, separator, item], index 0 goes in group 0, the separator bumps the group to
        // 1, and index 2 goes in group 1.
        var groupId = 0
        rows.forEachIndexed { index, item ->
            if (item is MenuItemRow) {
                menu.getMenu().add(groupId, index, Menu.NONE, buildTitle(context, item))
                    .setIcon(item.icon(theme))
            } else {
                groupId++
            }
        }
    }

    fun dismiss() = popupMenu?.dismiss()

    fun setOnDismissListener(listener: MenuPopup.OnDismissListener) {
        onDismissListener = listener
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        this.listener = listener
    }

    fun setGravityBottomStart() {
        gravity = Gravity.BOTTOM or Gravity.START
    }

    fun show(v: View, rows: List<MenuRow>) {
        // When the fragment has been collected or has no context, nothing is shown and the
        // previous popup reference stays.
        val context = getContext() ?: return
        val newMenu = MenuPopup(ContextThemeWrapper(context, theme.themeRes()), v)

        populateMenu(newMenu, context, rows)

        // Needed so that each group change from populateMenu is drawn as a divider.
        newMenu.getMenu().setGroupDividerEnabled(true)
        newMenu.setGravity(gravity)
        newMenu.setForceShowIcon(true)
        newMenu.setOnMenuItemClickListener { item ->
            val menuItem = rows[item.itemId]
            if (menuItem is MenuItemRow) listener?.onItemSelected(menuItem)
            true
        }
        // Only a listener set before show is attached. Setting one later does not reach a popup
        // that is already open.
        onDismissListener?.let(newMenu::setOnDismissListener)

        // Overwrites the previous reference without dismissing it, so dismiss() only closes the
        // most recent popup.
        this.popupMenu = newMenu
        newMenu.show()
    }
}
