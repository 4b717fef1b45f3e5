/*
 * Binds the hi-res playback settings screen: a LinearLayout root with a navbar, four option
 * containers, four switches, a headphone list and its description text. inflate builds the tree
 * from the layout resource and hands the root to bind. bind resolves the eleven child views by id
 * in declaration order and returns a binding only if every one is found. If any lookup fails, it
 * throws with the resource name of the first missing view. The private constructor means each
 * instance has already passed those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

/**
 * Hi-Res Playback Settings Fragment 的 ViewBinding
 */
public final class PlaybackHiResFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * 布局的根 View
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 耳机容器
     */
    @NonNull
    public final LinearLayout headphonesContainer;

    /**
     * MQA 容器
     */
    @NonNull
    public final LinearLayout mqaContainer;

    /**
     * 导航栏
     */
    @NonNull
    public final MultilineNavbar navbar;

    /**
     * 优化容器
     */
    @NonNull
    public final LinearLayout optimizationContainer;

    /**
     * 耳机列表
     */
    @NonNull
    public final RecyclerView rvHeadphones;

    /**
     * Sony 360 容器
     */
    @NonNull
    public final LinearLayout sony360Container;

    /**
     * Sony 360 开关
     */
    @NonNull
    public final SwitchCompat switch360Audio;

    /**
     * Hi-Res Audio 开关
     */
    @NonNull
    public final SwitchCompat switchHiResAudio;

    /**
     * MQA Audio 开关
     */
    @NonNull
    public final SwitchCompat switchMQAAudio;

    /**
     * 优化开关
     */
    @NonNull
    public final SwitchCompat switchOptimize;

    /**
     * 耳机描述文本
     */
    @NonNull
    public final TextView tvHeadphonesDescription;

    /**
     * Takes the root plus eleven children in the same order as the fields; only bind calls it,
     * after every value has been checked for null.
     */
    private PlaybackHiResFragmentBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout headphonesContainer,
        @NonNull LinearLayout mqaContainer,
        @NonNull MultilineNavbar navbar,
        @NonNull LinearLayout optimizationContainer,
        @NonNull RecyclerView rvHeadphones,
        @NonNull LinearLayout sony360Container,
        @NonNull SwitchCompat switch360Audio,
        @NonNull SwitchCompat switchHiResAudio,
        @NonNull SwitchCompat switchMQAAudio,
        @NonNull SwitchCompat switchOptimize,
        @NonNull TextView tvHeadphonesDescription
    ) {
        this.rootView = rootView;
        this.headphonesContainer = headphonesContainer;
        this.mqaContainer = mqaContainer;
        this.navbar = navbar;
        this.optimizationContainer = optimizationContainer;
        this.rvHeadphones = rvHeadphones;
        this.sony360Container = sony360Container;
        this.switch360Audio = switch360Audio;
        this.switchHiResAudio = switchHiResAudio;
        this.switchMQAAudio = switchMQAAudio;
        this.switchOptimize = switchOptimize;
        this.tvHeadphonesDescription = tvHeadphonesDescription;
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
    public static PlaybackHiResFragmentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a failed lookup the code below the block can name
        // that exact view.
        int id;
        // Each null result breaks out here and skips the return; for example, if the MQA container
        // is missing, lookups stop at the second step and the remaining nine are never run.
        missingId:
        {
            // Lookups run in field order, so when several views are missing, the exception always
            // names the earliest one in this sequence.
            id = R.id.headphonesContainer;
            // The cast throws ClassCastException if the layout gives this id to a view that is not
            // a LinearLayout, which is a different failure from a missing id.
            LinearLayout headphonesContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headphonesContainer == null) {
                break missingId;
            }

            id = R.id.mqaContainer;
            LinearLayout mqaContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mqaContainer == null) {
                break missingId;
            }

            id = R.id.navbar;
            MultilineNavbar navbar = (MultilineNavbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.optimizationContainer;
            LinearLayout optimizationContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optimizationContainer == null) {
                break missingId;
            }

            // The headphone list is bound as a RecyclerView, so a layout change to another list
            // type must also change this cast and the field type.
            id = R.id.rvHeadphones;
            RecyclerView rvHeadphones = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvHeadphones == null) {
                break missingId;
            }

            id = R.id.sony360Container;
            LinearLayout sony360Container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sony360Container == null) {
                break missingId;
            }

            // All four switches are SwitchCompat, and each cast fails if the layout uses a plain
            // Switch under the same id.
            id = R.id.switch360Audio;
            SwitchCompat switch360Audio = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switch360Audio == null) {
                break missingId;
            }

            id = R.id.switchHiResAudio;
            SwitchCompat switchHiResAudio = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchHiResAudio == null) {
                break missingId;
            }

            id = R.id.switchMQAAudio;
            SwitchCompat switchMQAAudio = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchMQAAudio == null) {
                break missingId;
            }

            // This id uses the underscore form switch_optimize, unlike the camel-case ids around
            // it, so the layout must match it exactly.
            id = R.id.switch_optimize;
            SwitchCompat switchOptimize = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchOptimize == null) {
                break missingId;
            }

            id = R.id.tvHeadphonesDescription;
            TextView tvHeadphonesDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHeadphonesDescription == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eleven children are found.
            return new PlaybackHiResFragmentBinding(
                (LinearLayout) rootView,
                headphonesContainer,
                mqaContainer,
                navbar,
                optimizationContainer,
                rvHeadphones,
                sony360Container,
                switch360Audio,
                switchHiResAudio,
                switchMQAAudio,
                switchOptimize,
                tvHeadphonesDescription
            );
        }
        // getResourceName gives the full package:id/name form; for example, a missing description
        // text produces a message ending in id/tvHeadphonesDescription.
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
    public static PlaybackHiResFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is created without container layout params and
        // stays unattached.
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
    public static PlaybackHiResFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only supplies layout params here, because of the literal false; attaching happens
        // through addView and only when attachToParent is true.
        View root = inflater.inflate(R.layout.playback_hi_res_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
