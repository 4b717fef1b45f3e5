/*
 * Starts or stops the AnimationDrawable that this ImageView shows; stopping also rewinds it to its
 * first frame.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.annotation.SuppressLint

@SuppressLint("AppCompatCustomView")
class AnimatedImageView @JvmOverloads constructor(
	context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
{
	fun updateAnimation(start: Boolean)
	{
		// The image must be an AnimationDrawable, or the cast throws.
		val drawable = drawable as AnimationDrawable
		
		if (start)
		{
			if (!drawable.isRunning) drawable.start()
		}
		else
		{
			drawable.stop()
			drawable.selectDrawable(0)
		}
	}
}
