/*
 * Binds the 360 videos list screen: a LinearLayout root holding a status view, navbar, progress
 * bar, video list and pull-to-refresh layout. inflate creates the tree from the layout resource
 * and optionally attaches it to a parent before bind runs. bind resolves the five children by id
 * in a fixed order, throws with the resource name of the first one missing, and otherwise returns
 * a binding that holds them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

/**
 * Sony 360 Videos Fragment 的 ViewBinding
 */
public final class Sony360VideosFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * 布局的根 View
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 通用状态视图
     */
    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    /**
     * 导航栏
     */
    @NonNull
    public final MultilineNavbar navbar;

    /**
     * 进度条
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * 视频列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 下拉刷新布局
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Private, so every instance comes from bind with five non-null children already resolved.
     */
    private Sony360VideosFragmentBinding(
        @NonNull LinearLayout rootView,
        @NonNull GeneralScreenStatusView generalStatusView,
        @NonNull MultilineNavbar navbar,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerView,
        @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.generalStatusView = generalStatusView;
        this.navbar = navbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局 XML 绑定 View
     *
     * @param rootView 布局的根 View
     * @return Binding 对象
     */
    @NonNull
    public static Sony360VideosFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the message after the block names the view that
        // was not found.
        int id;
        // Any null lookup breaks out and skips the return; only when all five are present does
        // control reach the constructor call.
        missingId:
        {
            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatusView = (GeneralScreenStatusView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            id = R.id.navbar;
            MultilineNavbar navbar = (MultilineNavbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            // This screen uses the id progressBar, while the create-playlist layout uses
            // progress_bar; each layout must match the id its own binding looks up.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Because the list is looked up by id below the root, it can sit inside the refresh
            // layout, which is itself a child of the root.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The refresh layout is checked last, so it is named in the error only when every
            // earlier view exists.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new Sony360VideosFragmentBinding(
                (LinearLayout) rootView,
                generalStatusView,
                navbar,
                progressBar,
                recyclerView,
                refreshLayout
            );
        }
        // getResourceName converts the failing id into the package:id/name form, for example
        // ending in id/recyclerView if the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 使用 LayoutInflater 加载布局并绑定 View
     *
     * @param inflater LayoutInflater
     * @return Binding 对象
     */
    @NonNull
    public static Sony360VideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * 使用 LayoutInflater 加载布局并绑定 View
     *
     * @param inflater LayoutInflater
     * @param parent 父 ViewGroup
     * @param attachToParent 是否附加到父 ViewGroup
     * @return Binding 对象
     */
    @NonNull
    public static Sony360VideosFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent supplies only layout params, because of the literal false; the explicit addView
        // attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.sony360_videos_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
