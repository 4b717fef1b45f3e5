package app.annotations3

/**
 * The module is referenced by name, so renaming that class requires updating this string.
 */
@z9.b_2(modules = ["net.bravatec.livephish.ui.util.glide.OkHttpLibraryGlideModule"])
class OkHttpGlideConfig
