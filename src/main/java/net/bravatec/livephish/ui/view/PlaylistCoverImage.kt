/*
 * Shows a playlist cover as a collage of up to four image slots, filled from a list of cover URLs.
 * setCoverUrlList runs on the main thread and loads every URL in parallel through Glide, wrapped
 * as suspending calls. It keeps the drawables that loaded, in list order, shows one slot per
 * drawable and hides the rest. When nothing loads, the first slot shows a placeholder.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import app.ui.binding.PlaylistDetailCoverBinding
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.bravatec.multiband.R

class PlaylistCoverImage(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), CoroutineScope {
	/**
	 * Coroutines run on the main thread, so view updates after awaiting happen on the UI thread.
	 */
	override val coroutineContext: CoroutineContext = Dispatchers.Main
	private var coverUrls = emptyList<String>()
	private val collageViews = mutableListOf<ImageView>()
	private val binding = PlaylistDetailCoverBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * Below this many shown slots the end view is hidden.
	 */
	private val minCollageCount = 2

	init {
		with(binding) {
			collageViews.addAll(listOf(firstCover, secondCover, thirdCover, fourthCover))
		}
	}

	fun setCoverUrlList(coverUrlList: List<String>) {
		launch {
			// The check compares list contents. coverUrls is stored before loading finishes, so an
			// equal list passed during loading is also ignored.
			if (coverUrls == coverUrlList) return@launch

			coverUrls = coverUrlList

			// All loads start together. Awaiting them in order keeps URL order and drops failures:
			// for URLs [a, b, c] where b fails, the result is [a, c] in two slots.
			val coverDrawableDeferred = List(coverUrlList.size) { i -> async { loadCoverDrawable(coverUrlList, i) } }
			val coverDrawables = ArrayList<Drawable>()

			coverDrawableDeferred.forEach {
				val drawable = it.await()
				if (drawable != null) {
					coverDrawables.add(drawable)
				}
			}

			// Keep at least one slot visible so the placeholder can be shown
			val shownChildCount = if (coverDrawables.size == 0) coverDrawables.size + 1 else coverDrawables.size

			setCollageVisibility(shownChildCount)

			if (coverDrawables.size == 0) {
				binding.firstCover.setImageResource(R.drawable.placeholder_square)
			} else {
				setDrawables(coverDrawables)
			}
		}
	}

	/**
	 * Suspends until DrawableTarget resumes it with the drawable, or with null on failure.
	 */
	private suspend fun loadCoverDrawable(coverUrlList: List<String>, index: Int) = suspendCoroutine<Drawable?> { cont ->
		Glide.with(context.applicationContext)
			.load(coverUrlList[index])
			.override(2000)
			.into(DrawableTarget(cont))
	}

	private fun setCollageVisibility(shownChildCount: Int) {
		with(binding) {
			startView.visibility = View.VISIBLE
			endView.visibility = if (shownChildCount < minCollageCount)
				View.GONE
			else
				View.VISIBLE

			for (i in collageViews.indices) {
				collageViews[i].visibility = if (i < shownChildCount)
					View.VISIBLE
				else
					View.GONE
			}
		}
	}

	private fun setDrawables(coverDrawables: List<Drawable>) {
		for (i in coverDrawables.indices) {
			// Drawables past the fourth fall back to the first slot, and each later one replaces
			// the one before.
			val target = when (i) {
				0 -> binding.firstCover
				1 -> binding.secondCover
				2 -> binding.thirdCover
				3 -> binding.fourthCover
				else -> binding.firstCover
			}

			Glide.with(context.applicationContext)
				.load(coverDrawables[i])
				.placeholder(R.drawable.placeholder_square)
				.into(target)
		}
	}
}
