/*
 * Renders a follow toggle as a button whose label, tick icon and padding depend on both the
 * following flag and one of three color schemes. The constructor reads the initial flag and
 * scheme, applies the scheme's colors and padding, then lets updateState pick the label and tick.
 * setFollowing reruns only updateState. The lazy dimension and drawable fields are declared above
 * init, so their delegates already exist when init calls updateState.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ui.R as UiR
import android.annotation.SuppressLint
import net.bravatec.multiband.R
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class DefaultFollowButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet,
	defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr)
{
	private val paddingStartWithDrawable: Int by lazy {
		resources.getDimension(R.dimen.follow_button_padding_with_drawable).roundToInt()
	}
	private val paddingHorizontal: Int by lazy {
		resources.getDimension(R.dimen.follow_button_padding_with_stroke).roundToInt()
	}
	private val whiteTickDrawable: Drawable? by lazy {
		ResourcesCompat.getDrawable(resources, R.drawable.ic_white_tick, null)
	}
	private val redTick: Drawable? by lazy {
		ResourcesCompat.getDrawable(resources, R.drawable.ic_red_tick, null)
	}
	private val secondaryTick: Drawable? by lazy {
		ResourcesCompat.getDrawable(resources, R.drawable.ic_tick_secondary, null)
	}
	private val spacingMicroDimen: Int by lazy {
		resources.getDimension(R.dimen.spacing_micro).roundToInt()
	}
	
	private var following = false
	private var colorTypeIndex = 0
	
	init
	{
		// Attributes are read by their index in the DefaultFollowButton styleable
		val array = context.theme.obtainStyledAttributes(attrs, UiR.styleable.DefaultFollowButton, 0, 0)
		try
		{
			gravity = Gravity.CENTER
			// The text appearance is applied before applyColorType, so the colors set there are
			// not replaced by any color the style carries.
			setTextAppearance(R.style.Button_AllCaps)
			following = array.getBoolean(
				1,
				false
			)
			// Index 0, the default, is TransparentWithWhiteAndStroke; values above 2 throw when
			// buttonColorType is read.
			colorTypeIndex = array.getInteger(0, 0)
			applyColorType(buttonColorType)
			updateState()
		}
		finally
		{
			array.recycle()
		}
	}
	
	private val buttonColorType: FollowColorType
		get() = FollowColorType.entries[colorTypeIndex]
	
	fun isFollowing(): Boolean
	{
		return following
	}
	
	/**
	 * Relayout is requested because the label and tick change the button's width.
	 */
	fun setFollowing(value: Boolean)
	{
		following = value
		updateState()
		invalidate()
		requestLayout()
	}
	
	private fun applyColorType(colorType: FollowColorType)
	{
		when (colorType)
		{
			FollowColorType.TransparentWithRed ->
			{
				setBackgroundResource(R.color.transparent)
				setTextColor(resources.getColor(R.color.primary_red, null))
				val sidePadding = resources.getDimension(
					R.dimen.spacing_default
				).roundToInt()
				val verticalPadding = resources.getDimension(R.dimen.spacing_mini).roundToInt()
				setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
			}
			
			FollowColorType.TransparentWithWhiteAndStroke ->
			{
				setTextColor(ContextCompat.getColorStateList(context, R.color.btn_follow_title))
				setBackgroundResource(R.drawable.bg_follow_button)
				setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
			}
			
			FollowColorType.TransparentSecondary ->
			{
				setBackgroundResource(R.color.transparent)
				setTextColor(resources.getColor(R.color.text_icons_secondary, null))
				val sidePadding = resources.getDimension(
					R.dimen.spacing_default
				).roundToInt()
				val verticalPadding = resources.getDimension(R.dimen.spacing_mini).roundToInt()
				setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
			}
		}
	}
	
	private fun updateState()
	{
		// Only the stroke scheme keeps a label while following; the red and secondary schemes show
		// just a tick at the end with empty text.
		if (isFollowing() && buttonColorType == FollowColorType.TransparentWithRed)
		{
			text = ""
			setCompoundDrawablesWithIntrinsicBounds(null, null, redTick, null)
		}
		else if (isFollowing() && buttonColorType == FollowColorType.TransparentWithWhiteAndStroke)
		{
			text = resources.getString(R.string.following)
			setCompoundDrawablesWithIntrinsicBounds(
				whiteTickDrawable,
				null,
				null,
				null
			)
			// The start padding becomes paddingStartWithDrawable to make room for the tick, and
			// the not-following branch restores the symmetric padding.
			setPadding(paddingStartWithDrawable, paddingTop, paddingHorizontal, paddingBottom)
			compoundDrawablePadding = spacingMicroDimen
		}
		else if (isFollowing() && buttonColorType == FollowColorType.TransparentSecondary)
		{
			text = ""
			setCompoundDrawablesWithIntrinsicBounds(null, null, secondaryTick, null)
		}
		else
		{
			text = resources.getString(R.string.follow)
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			// Only the stroke scheme needs its padding restored; the other schemes keep the
			// padding set in applyColorType.
			if (buttonColorType == FollowColorType.TransparentWithWhiteAndStroke)
			{
				setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
			}
		}
	}

	/**
	 * Attribute values index this enum by declaration order, so reordering the entries changes how
	 * existing layouts map to schemes.
	 */
	enum class FollowColorType()
	{
		TransparentWithWhiteAndStroke,
		TransparentWithRed,
		TransparentSecondary
	}
}
