package di

import app.pip.RemoteActionsSource
import pip.VideoPlayerStateManager

@tq.h_2
@vq.e_2(xq.a_2::class)
internal object DataSourceModule {

    @tq.i_2
    @kr.b_2
    fun bindRepository(vpsm: VideoPlayerStateManager): RemoteActionsSource {
        // The same VideoPlayerStateManager instance is handed out as RemoteActionsSource, with no
        // wrapper.
        return vpsm
    }
}
