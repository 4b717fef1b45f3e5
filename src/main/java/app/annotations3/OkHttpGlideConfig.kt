/*
 * Index entry that registers one Glide library module by its class name.
 */
package app.annotations3

@com.bumptech.glide.annotation.compiler.Index(modules = ["net.bravatec.livephish.ui.util.glide.OkHttpLibraryGlideModule"])
class OkHttpGlideConfig
