package calendar2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.AppRouter

/** Kotlin form of FragmentActions.withRouter: runs the block with the fragment's router, if any. */
fun Fragment.withRouter(block: (AppRouter) -> Unit) = FragmentActions.withRouter(this) { block(it) }

/** Kotlin forms of FragmentActions.withActivity: run the block with the fragment's activity, if any (of that class). */
fun Fragment.withActivity(block: (FragmentActivity) -> Unit) = activity?.let(block)

fun <T> Fragment.withActivityOf(type: Class<T>, block: (T) -> Unit) = FragmentActions.withActivity(this, type, block)

/** Kotlin form of FragmentActions.withRouterAsync: the router once the current main-thread message is done. */
fun Fragment.withLoadedRouter(block: (AppRouter) -> Unit) = FragmentActions.withRouterAsync(this) { block(it) }

fun <T> Fragment.withActivity(type: Class<T>, block: (T) -> Unit) = FragmentActions.withActivity(this, type, block)

/** withRouter on a fragment reference that may be null (then nothing runs). */
fun Fragment?.withNullableRouter(block: (AppRouter) -> Unit) { this?.withRouter(block) }
