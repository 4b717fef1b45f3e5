/*
 * Binds the watch screen: a LinearLayout root with a status view, a free-trial button, a tabbed
 * navbar, a state-saving list, a refresh layout and a loading indicator. inflate builds the tree
 * from the layout resource and passes the root to bind. bind finds six children by id in order,
 * reuses the root itself as rootLayout, and throws with the resource name of the first view it
 * cannot find. Instances come only from bind, because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.TabsNavbar;
import net.bravatec.multiband.R;

/**
 * Watch Fragment 的 ViewBinding
 */
public final class WatchFragmentBinding implements androidx.viewbinding.ViewBinding {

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
     * 免费试用按钮
     */
    @NonNull
    public final DefaultButton freeTrialButton;

    /**
     * 导航栏
     */
    @NonNull
    public final TabsNavbar navbar;

    /**
     * 视频列表
     */
    @NonNull
    public final StateSavingRecyclerView recyclerView;

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 下拉刷新布局
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 加载视图
     */
    @NonNull
    public final ProgressBar viewLoading;

    /**
     * Argument order matches bind's call: the root, then the children, with rootLayout in sixth
     * place.
     */
    private WatchFragmentBinding(
        @NonNull LinearLayout rootView,
        @NonNull GeneralScreenStatusView generalStatusView,
        @NonNull DefaultButton getFreeTrialButton,
        @NonNull TabsNavbar navbar,
        @NonNull StateSavingRecyclerView recyclerView,
        @NonNull LinearLayout rootLayout,
        @NonNull SwipeRefreshLayout swipeRefreshLayout,
        @NonNull ProgressBar viewLoading
    ) {
        this.rootView = rootView;
        this.generalStatusView = generalStatusView;
        // The parameter getFreeTrialButton is stored as freeTrialButton, whose layout id is
        // get_free_trial_button.
        this.freeTrialButton = getFreeTrialButton;
        this.navbar = navbar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewLoading = viewLoading;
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
    public static WatchFragmentBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so the throw after the block reports which view was
        // missing.
        int id;
        // A break here skips the return; the six lookups stop at the first null, and later ids are
        // never tried.
        missingId:
        {
            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatusView = (GeneralScreenStatusView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            // The field is freeTrialButton, but the layout id is get_free_trial_button, so a
            // layout change must keep this id.
            id = R.id.get_free_trial_button;
            DefaultButton freeTrialButton = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (freeTrialButton == null) {
                break missingId;
            }

            id = R.id.navbar;
            TabsNavbar navbar = (TabsNavbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            // The list is cast to the app's StateSavingRecyclerView; a plain RecyclerView under
            // this id would throw ClassCastException.
            id = R.id.recycler_view;
            StateSavingRecyclerView recyclerView = (StateSavingRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootLayout is the root itself, not a looked-up child, so it is never null-checked
            // and is the same object that getRoot() returns. The cast here also fails early if the
            // root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.view_loading;
            ProgressBar viewLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            // rootView and rootLayout are passed the same object, so both fields refer to the one
            // root view.
            return new WatchFragmentBinding(
                (LinearLayout) rootView,
                generalStatusView,
                freeTrialButton,
                navbar,
                recyclerView,
                rootLayout,
                swipeRefreshLayout,
                viewLoading
            );
        }
        // For example, if the loading indicator is missing, id holds R.id.view_loading, and the
        // message ends with package:id/view_loading.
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
    public static WatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither given container layout params nor
        // attached.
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
    public static WatchFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The literal false means parent only shapes the root's layout params; attaching is done
        // by addView before bind looks up the children.
        View root = inflater.inflate(R.layout.watch_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
