package app.stash2

import fo.c_2
import gv.f_2

data class PicResponse(@c_2("url") @f_2 @JvmField var url: String = "")
