package app.offline.editdownloads

import uq.b_2

@b_2
interface EditFactory {
    fun create(mode: Mode): EditViewModelFactory
}
