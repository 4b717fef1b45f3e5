package promo

/** Layout of a promo banner. */
enum class BannerSize { Small, Large }
