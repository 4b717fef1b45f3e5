/*
 * Base fragment for browse screens that slides its content view sideways like a drawer and wires a
 * back button. onViewCreated looks up the views it needs, and animateMenu moves contentView. When
 * an animation ends, animationListener flips menuOpen, which the next animateMenu call reads to
 * pick its direction. A receiver registered as not exported is live only between onStart and
 * onStop, and it turns a filter-cancel broadcast into the same slide.
 */
package app.browsing;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.appsflyer.R;

import javax.inject.Inject;
import app.util4.PlayContainerManager;
import app.core.FormatUtils;
import fragments2.BaseFragment;

public abstract class BrowseBaseFragment extends BaseFragment {
    @Inject
    PlayContainerManager playContainerManager;
    protected View backButton2;

    private View contentView;
    /**
     * False at first, so the first animateMenu call slides the content out; it changes only in
     * animationListener.onAnimationEnd, never when an animation starts.
     */
    private boolean menuOpen;
    protected TextView titleView;

    protected BrowseBaseFragment() {}

    /**
     * The clicked view is ignored; every click goes to the inherited navigateBack.
     */
    private void onBackButtonClicked(View view) {
        navigateBack();
    }

    protected void onFilterCanceled() {
        animateMenu();
    }

    private Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {


        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            menuOpen = !menuOpen;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public static final int PANEL_WIDTH_DP = 70;

    // Slides the content in or out, leaving PANEL_WIDTH_DP of it on screen when moved aside.
    protected void animateMenu() {
        // Example: a 1080 px root and a dpToPx result of 210 px for 70 dp give width 870, so the
        // content moves between 0 and -870. getView() must be non-null here, so call this only
        // while the fragment's view exists.
        int width = getView().getMeasuredWidth() - FormatUtils.dpToPx(getActivity(), PANEL_WIDTH_DP);
        ObjectAnimator slideAnimator;
        if (menuOpen) {
            slideAnimator = ObjectAnimator.ofFloat(contentView, "TranslationX", -width, 0);
        } else {
            slideAnimator = ObjectAnimator.ofFloat(contentView, "TranslationX", 0, -width);
        }

        // Without this listener menuOpen would never change, and every call would slide in the
        // same direction.
        slideAnimator.addListener(animationListener);

        slideAnimator.setDuration(500);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.start();
    }

    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared ignoring case, and any other action reaching this receiver
            // does nothing.
            if ("FILTER_CANCELED".equalsIgnoreCase(intent.getAction())) {
                onFilterCanceled();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. This registration pairs with
        // the unregister in onStop, so the receiver exists only while the fragment is started.
        androidx.core.content.ContextCompat.registerReceiver(requireActivity(), cancelReceiver,
                new IntentFilter("FILTER_CANCELED"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, mirroring the registration after super.onStart.
        requireActivity().unregisterReceiver(cancelReceiver);
        super.onStop();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        TextView messageView = (TextView) root.findViewById(R.id.message);
        // Each lookup is null-checked because the inflated layout may not contain these views.
        if (messageView != null) {
            messageView.setText(net.bravatec.multiband.R.string.no_results_found);
        }
        TextView detailMessageView = (TextView) root.findViewById(net.bravatec.multiband.R.id.aux_message);
        if (detailMessageView != null) {
            detailMessageView.setText("");
        }
        backButton2 = root.findViewById(net.bravatec.multiband.R.id.buttonBack);
        titleView = (TextView) root.findViewById(R.id.title);
        // This is the view animateMenu translates; it stays null if the layout has no view with
        // this id.
        contentView = root.findViewById(R.id.content);
        if (backButton2 != null) backButton2.setOnClickListener(this::onBackButtonClicked);
    }


}
