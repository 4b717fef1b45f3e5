/*
 * Hands out nine placeholder drawables in a fixed repeating order. When the list runs out, a fresh
 * iterator starts it over. The companion shares one lazily created cycler and adds fixed and
 * random picks. ImageOptionsDefaults builds Glide RequestOptions that use the fifth drawable.
 */
package app.artist.page

import com.bumptech.glide.request.RequestOptions
import net.bravatec.multiband.R
import kotlin.random.Random

class PlaceholderCycler {

    private var placeholderIterator: Iterator<Int> = loadPlaceholders().iterator()

    /**
     * Calls one to nine return ic_placeholder_1 to ic_placeholder_9, and the tenth call returns
     * ic_placeholder_1 again, because an exhausted iterator is replaced before next().
     */
    fun nextPlaceholder(): Int {
        placeholderIterator = placeholderIterator.takeIf {
            it.hasNext()
        } ?: loadPlaceholders().iterator()

        return placeholderIterator.next()
    }

    /** The placeholder the players' artwork shows while loading or when it fails. */
    object ImageOptionsDefaults {
        fun placeholder(): Int = fifthPlaceholder()

        /**
         * The same drawable is set for loading and for error, so a failed load looks like one
         * still loading.
         */
        fun requestOptions(): RequestOptions = RequestOptions().placeholder(placeholder()).error(placeholder())
    }

    companion object {
        // One cycler for the list rows that ask the class itself.
        private val shared by lazy { PlaceholderCycler() }

        /**
         * Every caller of the companion advances the same cycle, separate from any instance it
         * creates itself.
         */
        fun nextPlaceholder(): Int = shared.nextPlaceholder()

        private fun loadPlaceholders() = listOf(
            R.drawable.ic_placeholder_1,
            R.drawable.ic_placeholder_2,
            R.drawable.ic_placeholder_3,
            R.drawable.ic_placeholder_4,
            R.drawable.ic_placeholder_5,
            R.drawable.ic_placeholder_6,
            R.drawable.ic_placeholder_7,
            R.drawable.ic_placeholder_8,
            R.drawable.ic_placeholder_9,
        )

        /**
         * The index is zero-based, so index 5 yields ic_placeholder_6.
         */
        fun sixthPlaceholder(): Int {
            return loadPlaceholders()[sixthPlaceholderIndex]
        }

        fun fifthPlaceholder(): Int {
            return loadPlaceholders()[fifthPlaceholderIndex]
        }

        fun randomPlaceholder(): Int {
            val placeholders = loadPlaceholders()
            // The upper bound is exclusive, so the index falls in 0..8.
            val randomIndex = Random.nextInt(0, placeholders.size)
            return placeholders[randomIndex]
        }

        private const val fifthPlaceholderIndex = 4
        private const val sixthPlaceholderIndex = 5
    }
}
