package briredex;

import android.view.ViewGroup;

import com.google.common.collect.g3_2;

import java.util.List;

import api.annotations.p0_2;

@Deprecated
public interface AdOverlayHost {
    @p0_2
    ViewGroup getAdViewGroup();

    /**
     * Implementations with no overlays can rely on this default instead of overriding it.
     */
    default List<AdOverlayInfo> getAdOverlayInfos() {
        return g3_2.Q();
    }
}
