/*
 * Declares a host that exposes a nullable ad view group and a list of overlay infos, which
 * defaults to whatever g3_2.Q() returns.
 */
package briredex;

import android.view.ViewGroup;

import com.google.common.collect.g3_2;

import java.util.List;

import androidx.annotation.Nullable;

@Deprecated
public interface AdOverlayHost {
    @Nullable
    ViewGroup getAdViewGroup();

    default List<AdOverlayInfo> getAdOverlayInfos() {
        return g3_2.Q();
    }
}
