/*
 * Shows one calendar day as a tile. setDayData copies the title and description into the inflated
 * layout, then picks the selected, today or default background and text colors. Selection takes
 * precedence over today.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.LayoutCalendarDayBinding
import net.bravatec.multiband.R
import calendar3.CalendarDayData

class CalendarDayButton(
	context: Context,
	attrs: AttributeSet,
	defStyleAttr: Int,
	defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes)
{
	/**
	 * Inflated with attachToParent set, so the day layout becomes a child of this LinearLayout as
	 * soon as the view is constructed.
	 */
	private val binding = LayoutCalendarDayBinding
		.inflate(
			LayoutInflater.from(context),
			this,
			true
		)
	
	constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)
	
	fun setDayData(calendarDayData: CalendarDayData)
	{
		with(binding) {
			dayOfMonthTxtVw.text = calendarDayData.title
			// On today the localized today string replaces the description. For example, a day
			// that is both today and selected keeps that label but gets the selected style.
			if (calendarDayData.isToday)
				dayOfWeekTxtVw.setText(R.string.today)
			else
				dayOfWeekTxtVw.text = calendarDayData.desc
			if (calendarDayData.isSelected)
			{
				setSelectedStyle()
			}
			else setTodayStyle(calendarDayData.isToday)
		}
	}
	
	private fun setTodayStyle(todayOn: Boolean)
	{
		with(binding) {
			if (todayOn)
			{
				setBackgroundResource(R.drawable.bg_calendar_today)
				setTextColorRes(dayOfMonthTxtVw, R.color.text_icons_black)
				setTextColorRes(dayOfWeekTxtVw, R.color.dark_pressed)
			}
			else
			{
				setBackgroundResource(R.drawable.bg_calendar_default)
				setTextColorRes(dayOfMonthTxtVw, R.color.text_icons_primary)
				setTextColorRes(dayOfWeekTxtVw, R.color.dark_grey)
			}
		}
	}
	
	private fun setSelectedStyle()
	{
		with(binding) {
			setBackgroundResource(R.drawable.bg_calendar_selected)
			setTextColorRes(dayOfMonthTxtVw, R.color.text_icons_primary)
			setTextColorRes(dayOfWeekTxtVw, R.color.text_icons_primary)
		}
	}
	
	/**
	 * Resolves the resource id to a color int first, because setTextColor takes a color value, not
	 * an id.
	 */
	private fun setTextColorRes(view: TextView, @ColorRes colorRes: Int)
	{
		view.setTextColor(
			ContextCompat.getColor(view.context, colorRes)
		)
	}
}
