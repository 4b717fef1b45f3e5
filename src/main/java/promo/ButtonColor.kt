package promo

/** Style of a promo banner's action button. */
enum class ButtonColor { Red, White }
