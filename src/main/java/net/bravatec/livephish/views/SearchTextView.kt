/*
 * Wraps an inflated search field and cancel button, and forwards focus, touch, editor-action and
 * text-change hooks to the field so callers work with the field through this layout.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.SearchTextViewBinding

class SearchTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = SearchTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCancelVisible(visible: Boolean) {
        binding.searchCancelBtn.visibility = if(visible) VISIBLE else GONE
    }

    fun getEditSearchTextView(): EditText {
        return this.binding.searchView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Never intercepts, so every touch reaches the field and the cancel button.
        return false
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus requests on the layout go to the field, which lets callers focus the layout and
        // get a typing cursor.
        return binding.searchView.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * A field with input disabled takes no focus or typing, so the view acts only as a button.
     */
    fun setInputEnabled(enabled: Boolean) {
        binding.searchView.isFocusable = enabled
        binding.searchView.isFocusableInTouchMode = enabled
        binding.searchView.isCursorVisible = enabled
    }

    /**
     * In search mode the cancel button shows beside the field.
     */
    fun setSearchMode(searchMode: Boolean) {
        setCancelVisible(searchMode)
    }

    fun setCancelActionText(text: String) {
        binding.searchCancelBtn.text = text
    }

    fun setOnCancelClickListener(listener: OnClickListener) {
        binding.searchCancelBtn.setOnClickListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.searchView.setOnEditorActionListener(listener)
    }

    fun setOnTextChanged(onChanged: (String)->Unit) {
        // Each call adds another watcher, and earlier ones keep firing.
        getEditSearchTextView().addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Changes are reported only while the field has focus, so text set while it is
                // unfocused reaches no callback. A null Editable is reported as "".
                if(this@SearchTextView.getEditSearchTextView().hasFocus()) {
                    onChanged(s?.toString() ?: "")
                }
            }
        })
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        // The listener goes to the field rather than this layout, so touches on the layout's other
        // areas never reach it.
        binding.searchView.setOnTouchListener(l)
    }

    fun setTextAndMoveCursor(text: String) {
        getEditSearchTextView().setText(text)
        // This puts the cursor after the last character of the new text.
        getEditSearchTextView().setSelection(getEditSearchTextView().text.length)
    }

}
