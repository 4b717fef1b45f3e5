package app.android.ext

import support.util.e_2

interface TrimMemoryProvider {

    fun addOnTrimMemoryListener(listener: e_2<Int>)

    fun removeOnTrimMemoryListener(listener: e_2<Int>)
}
