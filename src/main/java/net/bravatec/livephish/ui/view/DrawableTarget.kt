/*
 * Turns a Glide image request into a suspending result: a loaded drawable resumes the waiting
 * coroutine with it, while a failed load resumes it with null.
 */
package net.bravatec.livephish.ui.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive

class DrawableTarget(private val cont: Continuation<Drawable?>) : CustomTarget<Drawable>() {
	override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
		// A context without a Job counts as active, so only a cancelled job stops the resume.
		if (cont.context.isActive)
			cont.resume(resource)
	}

	override fun onLoadCleared(placeholder: Drawable?) {}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		super.onLoadFailed(errorDrawable)

		if (cont.context.isActive)
			cont.resume(null)
	}
}
