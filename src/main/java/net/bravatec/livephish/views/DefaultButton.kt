/*
 * Builds a labeled button from an inflated layout, with an optional start or end icon, an optional
 * underline and one of twelve color schemes. The constructor reads the styleable attributes once,
 * keeps the icon, tint, padding and color index in fields, and passes them to the apply helpers.
 * Later calls to text, buttonColorType, setEnabled or setButtonDrawableRes change the same views
 * directly.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import ui.R as UiR
import app.ui.binding.DefaultButtonBinding
import android.annotation.SuppressLint
import net.bravatec.multiband.R

@SuppressLint("ViewConstructor")
class DefaultButton(
	context: Context,
	attrs: AttributeSet,
	defStyleAttr: Int,
	defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes)
{
	private val binding = DefaultButtonBinding
		.inflateAndAttach(
			LayoutInflater.from(context),
			this,
			true
		)
	
	/**
	 * Setting the label updates the text view and requests a new layout, since a different string
	 * can change the button's width.
	 */
	var text: String? = null
		set(Value)
		{
			field = Value
			with(binding) {
				btnTextView.text = Value
				invalidate()
				requestLayout()
			}
		}
	
	private var iconPositionIndex = 0
	private var icon: Drawable? = null
	private var iconTint: ColorStateList? = null
	private var padding = 0f
	private var colorTypeIndex = 0
	
	init
	{
		// Attributes are read by their index in the DefaultButton styleable
		val array = context.theme.obtainStyledAttributes(attrs, UiR.styleable.DefaultButton, 0, 0)
		try
		{
			// Assigning through the setter already writes to btnTextView, which is why binding has
			// to be declared above this init block.
			text = array.getString(7)
			with(binding) {
				btnTextView.text = text
				iconPositionIndex = array.getInteger(1, 0)
				// The stored index must be 0 or 1; any other value makes entries throw
				// IndexOutOfBoundsException.
				val iconPosition = ButtonIconPosition.entries[iconPositionIndex]
				// icon is stored before applyPadding runs, because applyPadding reads this field
				// to decide whether an icon side gets padding.
				icon = array.getDrawable(5)
				applyIcon(this, iconPosition, icon)
				iconTint = array.getColorStateList(6)
				applyIconTint(this, iconPosition, iconTint)
				// getDimension returns pixels as a float and toInt truncates it, so 15.75 becomes
				// 15.
				padding = array.getDimension(8, 0f)
				applyPadding(padding.toInt(), iconPosition)
				colorTypeIndex = array.getInteger(0, 0)
				// Color index 0 maps to Red when the attribute is absent; indexes above 11 throw.
				applyColorType(ButtonColorType.entries[colorTypeIndex])
				val layoutHeight = array.getDimensionPixelSize(
					3,
					0
				)
				// Zero is treated as unset, so the layout height is left as inflated.
				if (layoutHeight != 0) root.layoutParams.height = layoutHeight
				val minWidth = array.getDimensionPixelSize(
					4,
					0
				)
				if (minWidth != 0) root.minimumWidth = minWidth
				root.isEnabled = array.getBoolean(2, true)
			}
		}
		finally
		{
			array.recycle()
		}
	}
	
	constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)
	
	/**
	 * Stored as the enum ordinal, so the getter and the attribute index share one numbering.
	 * Reordering the enum changes what existing attribute values mean.
	 */
	var buttonColorType: ButtonColorType
		get() = ButtonColorType.entries[colorTypeIndex]
		set(value)
		{
			colorTypeIndex = value.ordinal
			applyColorType(value)
			invalidate()
			requestLayout()
		}
	
	/**
	 * Reports the binding root's enabled flag, which both the constructor and setEnabled write.
	 */
	override fun isEnabled(): Boolean
	{
		return binding.root.isEnabled
	}
	
	/**
	 * A resource id of 0 hides the start image; any other id shows it with that image.
	 */
	fun setButtonDrawableRes(@DrawableRes drawableRes: Int)
	{
		with(binding.btnStartImageView) {
			if (drawableRes == 0) visibility = GONE
			else
			{
				visibility = VISIBLE
				setImageResource(drawableRes)
			}
		}
	}
	
	override fun setEnabled(enabled: Boolean)
	{
		super.setEnabled(enabled)
		binding.root.isEnabled = enabled
		invalidate()
		requestLayout()
	}
	
	/**
	 * Without an icon, the text container gets equal left and right padding. With an icon, the
	 * text container keeps its left padding and gets the right padding, and the icon on the chosen
	 * side gets the padding on its outer edge. Example: padding 16 with an End icon sets both the
	 * text right padding and the end image right padding to 16.
	 */
	fun applyPadding(padding: Int, iconPosition: ButtonIconPosition)
	{
		if (icon == null) binding.btnTextWithStrokeView.setPadding(
			padding,
			binding.btnTextWithStrokeView.paddingTop,
			padding,
			binding.btnTextWithStrokeView.paddingBottom
		)
		else
		{
			binding.btnTextWithStrokeView.setPadding(
				binding.btnTextWithStrokeView.paddingLeft,
				binding.btnTextWithStrokeView.paddingTop,
				padding,
				binding.btnTextWithStrokeView.paddingBottom
			)
			with(binding) {
				when (iconPosition)
				{
					ButtonIconPosition.Start -> btnStartImageView.setPadding(
						padding,
						btnStartImageView.paddingTop,
						btnStartImageView.paddingRight,
						btnStartImageView.paddingBottom
					)
					
					ButtonIconPosition.End -> btnEndImageView.setPadding(
						btnEndImageView.paddingLeft,
						btnEndImageView.paddingTop,
						padding,
						btnEndImageView.paddingBottom
					)
				}
			}
		}
	}
	
	fun setTextAndVisibility(text: String?)
	{
		// Hides the whole button for null or empty text, but still stores the text so it shows if
		// the button is made visible later.
		visibility = if (!text.isNullOrEmpty()) VISIBLE else GONE
		this.text = text
	}
	
	private fun applyColorType(colorType: ButtonColorType)
	{
		with(binding) {
			// The underline is hidden first, so switching away from a stroke scheme removes it;
			// only the two Stroke schemes show it again.
			underline.visibility = GONE
			when (colorType)
			{
				ButtonColorType.Red ->
				{
					root.setBackgroundResource(R.drawable.btn_accent_selector)
					btnTextView.setTextAppearance(R.style.Button_AllCaps)
				}
				
				ButtonColorType.Black ->
				{
					root.setBackgroundResource(R.drawable.btn_dark_selector)
					btnTextView.setTextAppearance(R.style.Button_AllCaps)
				}
				
				ButtonColorType.TransparentWithRed ->
				{
					root.setBackgroundResource(R.color.transparent)
					btnTextView.setTextAppearance(R.style.Button_AllCaps_Red)
				}
				
				ButtonColorType.WhiteWithBlack ->
				{
					root.setBackgroundResource(R.drawable.btn_white_bg)
					btnTextView.setTextAppearance(R.style.Button_AllCaps_Black)
				}
				
				ButtonColorType.WhiteWithRed ->
				{
					root.setBackgroundResource(R.drawable.btn_white_bg)
					btnTextView.setTextAppearance(R.style.Button_AllCaps_Red)
				}
				
				ButtonColorType.TransparentWithWhite ->
				{
					root.setBackgroundResource(R.color.transparent)
					btnTextView.setTextAppearance(R.style.Button_AllCaps)
				}
				
				ButtonColorType.TransparentWithWhiteAndStroke ->
				{
					root.setBackgroundResource(R.color.transparent)
					btnTextView.setTextAppearance(R.style.Button_AllCaps)
					underline.visibility = VISIBLE
				}
				
				ButtonColorType.TransparentWithBlackAndStroke ->
				{
					root.setBackgroundResource(R.color.transparent)
					btnTextView.setTextAppearance(R.style.Button_AllCaps_Black)
					underline.setBackgroundResource(android.R.color.black)
					underline.visibility = VISIBLE
				}
				
				ButtonColorType.TransparentWithBlack ->
				{
					root.setBackgroundResource(R.color.transparent)
					btnTextView.setTextAppearance(R.style.Button_AllCaps_Black)
				}
				
				ButtonColorType.GrayWithWhite ->
				{
					root.setBackgroundResource(R.color.gray_7)
					btnTextView.setTextAppearance(R.style.Button_AllCaps)
				}
				
				ButtonColorType.TransparentWithBlackAndBorder ->
				{
					root.setBackgroundResource(R.drawable.bg_transparent_with_grey_border)
					btnTextView.setTextAppearance(R.style.Button_AllCaps_Black)
				}
				
				ButtonColorType.TransparentWithWhiteAndBorder ->
				{
					root.setBackgroundResource(R.drawable.bg_transparent_with_white_border)
					btnTextView.setTextAppearance(R.style.Button_AllCaps)
				}
			}
		}
	}
	
	private fun applyIcon(
		binding: DefaultButtonBinding, iconPosition: ButtonIconPosition, iconDrawable: Drawable?
	)
	{
		with(binding) {
			// With no icon, both image views are hidden; with an icon, only the image on the other
			// side is hidden.
			if (iconDrawable == null)
			{
				btnStartImageView.visibility = GONE
				btnEndImageView.visibility = GONE
			}
			else
			{
				when (iconPosition)
				{
					ButtonIconPosition.Start ->
					{
						btnStartImageView.setImageDrawable(iconDrawable)
						btnEndImageView.visibility = GONE
					}
					
					ButtonIconPosition.End ->
					{
						btnEndImageView.setImageDrawable(iconDrawable)
						btnStartImageView.visibility = GONE
					}
				}
			}
		}
	}
	
	private fun applyIconTint(
		binding: DefaultButtonBinding, iconPosition: ButtonIconPosition, iconTint: ColorStateList?
	)
	{
		with(binding) {
			when (iconPosition)
			{
				ButtonIconPosition.Start -> btnStartImageView.imageTintList = iconTint
				ButtonIconPosition.End -> btnEndImageView.imageTintList = iconTint
			}
		}
	}
	
	enum class ButtonColorType
	{
		Red,
		Black,
		TransparentWithRed,
		WhiteWithBlack,
		WhiteWithRed,
		TransparentWithWhite,
		TransparentWithWhiteAndStroke,
		TransparentWithBlackAndStroke,
		TransparentWithBlack,
		GrayWithWhite,
		TransparentWithBlackAndBorder,
		TransparentWithWhiteAndBorder
	}
	
	
	enum class ButtonIconPosition
	{
		Start,
		End
	}
}
