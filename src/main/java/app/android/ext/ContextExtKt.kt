package app.android.ext

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Convenience function for reading styled attributes.
 *
 * Obtains the styled attributes, passes them to [block] and recycles the typed array afterwards.
 *
 * @param resourceId The style resource to read the attributes from.
 */
inline fun Context.withStyledAttributes(
    @StyleRes resourceId: Int,
    attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    // The TypedArray is recycled as soon as block returns, so it must not escape block.
    with(obtainStyledAttributes(resourceId, attrs)) {
        block()
        recycle()
    }
}

/**
 * Convenience function for reading styled attributes.
 *
 * Obtains the styled attributes, passes them to [block] and recycles the typed array afterwards.
 *
 * @param attrs The attributes to retrieve.
 */
inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    // With no set and both defaults zero, values come only from the theme.
    with(obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)) {
        block()
        recycle()
    }
}

// Use reified type parameters.
/**
 * A convenience function for reified getSystemService generic type
 *
 * @param T model type for the service
 * @return the system service with the given model
 */
inline fun <reified T : Any?> Context.getSystemServiceOf(): T =
    ContextCompat.getSystemService(this, T::class.java) as T
