/*
 * Binds a screen whose root is a FrameLayout and exposes fourteen child references. These include
 * buttons, text views, four LinearLayouts, a progress bar, a LinkTextView and an included logo
 * layout. inflate builds the view tree and passes its root to bind, which resolves each child by
 * ID in a fixed order and throws on the first absent one. The logo is handed to
 * LayoutLogoHiResBinding.bind, so its own rules apply before this binding is built. The private
 * constructor then sets every final field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.ui.view.LinkTextView;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the sony_360_learn_more_fragment layout.
 */
public final class Sony360LearnMoreFragmentBinding implements ViewBinding {
    /**
     * The view bind received, narrowed to FrameLayout and returned by getRoot.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final DefaultButton freeTrialButton;

    @NonNull
    public final TextView headphonesRequired;

    @NonNull
    public final LinearLayout hiResBottomLayout;

    @NonNull
    public final LinearLayout hiResOptimizedBottomLayout;

    /**
     * Holds a binding for the included layout, not a view. Its getRoot is the view found under
     * hi_res_optimized_logo, and its centerView is reached through it.
     */
    @NonNull
    public final LayoutLogoHiResBinding hiResOptimizedLogo;

    @NonNull
    public final LinearLayout hiResTopLayout;

    @NonNull
    public final TextView optimizationHintText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinkTextView sonyLink;

    @NonNull
    public final LinearLayout standardTopLayout;

    @NonNull
    public final TextView sony360Title;

    @NonNull
    public final DefaultButton upgradeToHiRes;

    @NonNull
    public final TextView wrongGateway;

    /**
     * Arguments are positional and types repeat: four LinearLayouts, four TextViews and two
     * DefaultButtons. A swap compiles but miswires views; for example, linearLayout4 must stay in
     * the slot that fills standardTopLayout, and textView3 the one that fills sony360Title.
     */
    private Sony360LearnMoreFragmentBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull DefaultButton defaultButton,
            @NonNull TextView textView,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull LayoutLogoHiResBinding layoutLogoHiResBinding,
            @NonNull LinearLayout linearLayout3,
            @NonNull TextView textView2,
            @NonNull ProgressBar progressBar,
            @NonNull LinkTextView linkTextView,
            @NonNull LinearLayout linearLayout4,
            @NonNull TextView textView3,
            @NonNull DefaultButton defaultButton2,
            @NonNull TextView textView4
    ) {
        root = frameLayout;
        closeButton = imageView;
        freeTrialButton = defaultButton;
        headphonesRequired = textView;
        hiResBottomLayout = linearLayout;
        hiResOptimizedBottomLayout = linearLayout2;
        hiResOptimizedLogo = layoutLogoHiResBinding;
        hiResTopLayout = linearLayout3;
        optimizationHintText = textView2;
        // this is required because the parameter has the same name as the field. Without it the
        // statement assigns the parameter to itself, leaving the final field unset, which does not
        // compile.
        this.progressBar = progressBar;
        sonyLink = linkTextView;
        standardTopLayout = linearLayout4;
        sony360Title = textView3;
        upgradeToHiRes = defaultButton2;
        wrongGateway = textView4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static Sony360LearnMoreFragmentBinding bind(@NonNull View view) {


        // The resource IDs use snake_case while the fields use camelCase, so match fields to the
        // layout by the ID constants, not by the field names.
        final int id_closeButton = R.id.close_button;
        ImageView _closeButton = ViewBindings.findChildViewById(view, id_closeButton);
        if (_closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_closeButton));
        }

        // The ID get_free_trial_button fills freeTrialButton, which must be a DefaultButton or the
        // assignment throws ClassCastException.
        final int id_freeTrialButton = R.id.get_free_trial_button;
        DefaultButton _freeTrialButton = ViewBindings.findChildViewById(view, id_freeTrialButton);
        if (_freeTrialButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_freeTrialButton));
        }

        final int id_headphonesRequired = R.id.headphonesRequired;
        TextView _headphonesRequired = ViewBindings.findChildViewById(view, id_headphonesRequired);
        if (_headphonesRequired == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_headphonesRequired));
        }

        final int id_hiResBottomLayout = R.id.hi_res_bottom_layout;
        LinearLayout _hiResBottomLayout = ViewBindings.findChildViewById(view, id_hiResBottomLayout);
        if (_hiResBottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_hiResBottomLayout));
        }

        final int id_hiResOptimizedBottomLayout = R.id.hi_res_optimized_bottom_layout;
        LinearLayout _hiResOptimizedBottomLayout = ViewBindings.findChildViewById(view, id_hiResOptimizedBottomLayout);
        if (_hiResOptimizedBottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_hiResOptimizedBottomLayout));
        }

        final int id_hiResOptimizedLogo = R.id.hi_res_optimized_logo;
        // The included layout's root is fetched as a plain View; its required type is enforced by
        // the nested bind.
        View innerhiResOptimizedLogo = ViewBindings.findChildViewById(view, id_hiResOptimizedLogo);
        if (innerhiResOptimizedLogo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_hiResOptimizedLogo));
        }
        // LayoutLogoHiResBinding.bind needs a ConstraintLayout root with a centerView descendant.
        // Otherwise it throws ClassCastException or a NullPointerException naming centerView, and
        // the remaining lookups below never run.
        LayoutLogoHiResBinding _hiResOptimizedLogo = LayoutLogoHiResBinding.bind(innerhiResOptimizedLogo);

        final int id_hiResTopLayout = R.id.hi_res_top_layout;
        LinearLayout _hiResTopLayout = ViewBindings.findChildViewById(view, id_hiResTopLayout);
        if (_hiResTopLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_hiResTopLayout));
        }

        final int id_optimizationHintText = R.id.optimization_hint_text;
        TextView _optimizationHintText = ViewBindings.findChildViewById(view, id_optimizationHintText);
        if (_optimizationHintText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_optimizationHintText));
        }

        final int id_progressBar = R.id.progressBar;
        ProgressBar _progressBar = ViewBindings.findChildViewById(view, id_progressBar);
        if (_progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_progressBar));
        }

        final int id_sonyLink = R.id.sony_link;
        LinkTextView _sonyLink = ViewBindings.findChildViewById(view, id_sonyLink);
        if (_sonyLink == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_sonyLink));
        }

        final int id_standardTopLayout = R.id.standard_top_layout;
        LinearLayout _standardTopLayout = ViewBindings.findChildViewById(view, id_standardTopLayout);
        if (_standardTopLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_standardTopLayout));
        }

        // The ID is tvSony360Title and the field is sony360Title.
        final int id_sony360Title = R.id.tvSony360Title;
        TextView _sony360Title = ViewBindings.findChildViewById(view, id_sony360Title);
        if (_sony360Title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_sony360Title));
        }

        final int id_upgradeToHiRes = R.id.upgrade_to_hi_res;
        DefaultButton _upgradeToHiRes = ViewBindings.findChildViewById(view, id_upgradeToHiRes);
        if (_upgradeToHiRes == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_upgradeToHiRes));
        }

        final int id_wrongGateway = R.id.wrongGateway;
        TextView _wrongGateway = ViewBindings.findChildViewById(view, id_wrongGateway);
        if (_wrongGateway == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_wrongGateway));
        }

        // The root is cast to FrameLayout only after all fourteen lookups, including the nested
        // logo binding, have succeeded.
        return new Sony360LearnMoreFragmentBinding(
                (FrameLayout) view
                ,
                _closeButton,
                _freeTrialButton,
                _headphonesRequired,
                _hiResBottomLayout,
                _hiResOptimizedBottomLayout,
                _hiResOptimizedLogo,
                _hiResTopLayout,
                _optimizationHintText,
                _progressBar,
                _sonyLink,
                _standardTopLayout,
                _sony360Title,
                _upgradeToHiRes,
                _wrongGateway

        );
    }

    @NonNull
    public static Sony360LearnMoreFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Sony360LearnMoreFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets parent-derived LayoutParams. inflate still
        // returns the root, which bind requires.
        View view = layoutInflater.inflate(R.layout.sony_360_learn_more_fragment, viewGroup, false);
        // attachToParent true with a null viewGroup is not allowed, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
