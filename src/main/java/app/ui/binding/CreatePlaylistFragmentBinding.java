/*
 * Holds typed references to the views of the create-playlist layout so a fragment can reach its
 * done button, status view, navbar, name field, name error text and progress bar without repeated
 * lookups. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds each required child by id in a fixed order and either returns a binding or
 * throws, naming the first view it could not find. The constructor is private, so bind is the only
 * way to create an instance, and every field is final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

/**
 * 创建播放列表 Fragment 的 ViewBinding
 */
public final class CreatePlaylistFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * 布局的根 View
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 完成按钮
     */
    @NonNull
    public final DefaultButton btnDone;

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
     * 播放列表名称输入框
     */
    @NonNull
    public final EditText playlistName;

    /**
     * 播放列表名称错误提示
     */
    @NonNull
    public final TextView playlistNameError;

    /**
     * 进度条
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null; the arguments are stored exactly as given.
     */
    private CreatePlaylistFragmentBinding(
        @NonNull FrameLayout rootView,
        @NonNull DefaultButton btnDone,
        @NonNull GeneralScreenStatusView generalStatusView,
        @NonNull MultilineNavbar navbar,
        @NonNull EditText playlistName,
        @NonNull TextView playlistNameError,
        @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.generalStatusView = generalStatusView;
        this.navbar = navbar;
        this.playlistName = playlistName;
        this.playlistNameError = playlistNameError;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局 XML 绑定 View
     *
     * @param rootView 布局的根 View
     * @return Binding 对象
     */
    @NonNull
    public static CreatePlaylistFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so when a lookup fails and control leaves the
        // labeled block, the code after it can report which view was absent.
        int id;
        // Any break out of this block skips the return and falls through to the exception below; a
        // binding is returned only when all six lookups succeed.
        missingId:
        {
            id = R.id.btnDone;
            // findChildViewById looks for the id below rootView, and null means no such view
            // exists there. The cast throws ClassCastException if a view with this id has a
            // different type.
            DefaultButton btnDone = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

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

            id = R.id.playlistName;
            EditText playlistName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }

            id = R.id.playlistNameError;
            TextView playlistNameError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playlistNameError == null) {
                break missingId;
            }

            // The layout id here is progress_bar, while the field is named progressBar; the layout
            // must use this exact id or binding fails with that name in the message.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all children are found, so a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new CreatePlaylistFragmentBinding(
                (FrameLayout) rootView,
                btnDone,
                generalStatusView,
                navbar,
                playlistName,
                playlistNameError,
                progressBar
            );
        }
        // For example, if the layout lacks the name field, id still holds R.id.playlistName, and
        // the message ends with the full resource name in the form package:id/playlistName.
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
    public static CreatePlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a container and is
        // left unattached.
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
    public static CreatePlaylistFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The literal false means the inflater uses parent only to create the root's layout
        // params; attaching, when requested, is done by addView below before bind checks the
        // children.
        View root = inflater.inflate(R.layout.create_playlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
