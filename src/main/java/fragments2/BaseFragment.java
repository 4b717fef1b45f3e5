/*
 * Shared base for screen fragments: it finds a loading spinner, empty view and back button in the
 * created view, shows the spinner and hides the empty view each time the fragment starts, and
 * reloads content when connectivity returns. The connectivity listener is added in onStart and
 * removed in onStop, so its callbacks only arrive while the fragment is started. Subclasses hook
 * in by overriding the empty protected methods such as onContentHidden, onNetworkAvailable and
 * reloadContent.
 */
package fragments2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.analytics4.AnalyticsTracker;
import app.core.ApplicationError;
import app.core.LogoutHandler;
import app.core.WindowUtils;
import app.download.ErrorAction;
import app.navigation3.AppRouter;
import app.playback.callback.Checkable;
import app.router.Router;
import app.util4.ConnectivityListener;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import calendar2.FragmentActions;

import javax.inject.Inject;

import net.bravatec.livephish.ui.activity.main.MainActivity;
import net.bravatec.multiband.R;

import androidx.annotation.Nullable;

import ui.holder.NullableViewHolderProvider;

public abstract class BaseFragment extends Fragment implements NullableViewHolderProvider, Checkable {
    public static final String FILTER_CANCELED = "FILTER_CANCELED";

    /**
     * Filled by BaseFragment_MembersInjector, which writes these fields directly; they are
     * package-private or public so that the same-package class can assign them.
     */
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject PlayContainerManager playContainerManager;
    @Inject LogoutHandler appLogoutHandler;
    @Inject ConnectivityMonitor connectivityMonitor;

    protected View backButton;
    protected View emptyView;
    private View loadingSpinner;

    // False between onSaveInstanceState and onViewStateRestored.
    protected boolean stateRestored = true;
    /**
     * Held as one final instance so the same object goes to addListener and removeListener;
     * onAvailable only calls the onNetworkAvailable hook, while onReconnected shows the spinner
     * and then runs reloadContent.
     */
    private final ConnectivityListener connectivityListener = new ConnectivityListener() {
        @Override
        public void onAvailable() {
            onNetworkAvailable();
        }

        public void onReconnected() {
            showLoadingSpinner();
            reloadContent();
        }
    };

    /**
     * No null check here; it is only reached through hideLoadingSpinnerLater, which checks
     * loadingSpinner first.
     */
    private void hideLoadingSpinner() {
        loadingSpinner.setVisibility(View.GONE);
    }

    private void onBackButtonClicked(View view) {
        navigateBack();
    }

    protected void bounceToLoginScreen2(boolean openMarket) {
        timber.log.Timber.e("bounceToLoginScreen(); openMarket = %s", openMarket);
        // true maps to ErrorAction.UPGRADE and false to ErrorAction.EXIT; the handler receives the
        // enum's string form.
        String action = (openMarket ? ErrorAction.UPGRADE : ErrorAction.EXIT).toString();
        appLogoutHandler.performLogout(action);
    }

    public MainActivity getMainActivity() {
        // Returns null when the fragment is not attached, and throws ClassCastException if the
        // host activity is not a MainActivity.
        return (MainActivity) getActivity();
    }

    protected void navigateBack() {
        FragmentActions.withRouter(this, Router::back);
    }

    public void hideEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    protected void onContentHidden() { }

    public void hideKeyboard() {
        // Skips the call when there is no view; requireContext still throws if the fragment is
        // detached.
        if (getView() == null) return;
        WindowUtils.hideKeyboard(requireContext(), getView());
    }

    protected void hideLoadingSpinnerLater() {
        if (loadingSpinner != null) {
            // Posting defers the hide until the spinner's message queue runs it, after the current
            // UI work finishes.
            loadingSpinner.post(this::hideLoadingSpinner);
        }
    }

    protected void onNetworkAvailable() { }

    /**
     * The default reload only resets the views; overrides add the actual loading and also run on
     * every reconnection.
     */
    protected void reloadContent() {
        resetViews();
    }

    protected void resetViews() {
        hideEmptyView();
        onContentHidden();
        showLoadingSpinner();
    }

    protected void showEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    protected void onError(ApplicationError error) { }

    protected void focusAndShowKeyboard(View editText) {
        // The keyboard is shown only when the view actually gained focus; a null or unfocusable
        // view does nothing.
        if (editText != null && editText.requestFocus()) {
            WindowUtils.showKeyboard(requireContext(), editText);
        }
    }

    protected void onRetry() { }

    protected void showLoadingSpinner() {
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }
    }

    protected void onReady() { }

    @Override
    public boolean isSeekable() {
        // Navigates back as a side effect and then always reports true.
        navigateBack();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateRestored = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the spinner reappears each time; within this class only
        // hideLoadingSpinnerLater hides it again.
        resetViews();
        // Logs the runtime subclass name, so each concrete fragment is logged under its own simple
        // class name.
        analyticsService.getFirebaseAnalytics().logViewItem(getClass().getSimpleName());
        connectivityMonitor.addListener(connectivityListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        connectivityMonitor.removeListener(connectivityListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adjust-resize makes the window shrink when the soft keyboard opens instead of the
        // keyboard covering the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Any of these ids may be missing from a layout, giving null; each use in this class
        // guards against null before touching these views.
        loadingSpinner = view.findViewById(R.id.loading_spinner);
        emptyView = view.findViewById(R.id.empty_view);
        backButton = view.findViewById(R.id.buttonBack);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackButtonClicked);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        stateRestored = true;
    }

    @Nullable
    @Override
    public AppRouter getHolder2() {
        // Marked nullable, so callers must handle a null router.
        return FragmentActions.getRouter(this);
    }
}
