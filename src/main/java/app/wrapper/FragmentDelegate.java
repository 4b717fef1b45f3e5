/*
 * Forwards a host's lifecycle calls to a LifecycleDelegate that a subclass supplies through
 * createDelegate, possibly later. Until the delegate exists, each call is dropped, answered from
 * held state, or queued as a PendingAction, and each queued call asks the subclass for the
 * delegate again. FlushPendingCallback then replays the queue in order. Before that, an early
 * pause, stop or destroy trims the tail of the queue by priority.
 */
package app.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.LinkedList;

import certificates.CertificateConstants;

import connection.RadioModule;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class FragmentDelegate<T extends LifecycleDelegate> {

    /**
     * Null until the creation listener assigns it; every lifecycle method branches on it.
     */
    private LifecycleDelegate delegate;

    /**
     * Merged copy of the saved-state bundles passed while no delegate exists; onSaveInstanceState
     * writes it back.
     */
    @Nullable
    private Bundle creationCallback;

    /**
     * Created on the first queued call and kept in call order.
     */
    private LinkedList pendingActions;

    /**
     * One listener is shared by all createDelegate calls, so every delivery ends in the same
     * replay.
     */
    private final OnDelegateCreatedListener creationCallback2 = new FlushPendingCallback(this);

    @KeepForSdk
    public FragmentDelegate() {
    }

    /**
     * Package-level accessors let FlushPendingCallback and the action classes reach the private
     * fields.
     */
    static LifecycleDelegate peekDelegate(FragmentDelegate fragmentDelegate) {
        return fragmentDelegate.delegate;
    }

    static LinkedList peekPendingActions(FragmentDelegate fragmentDelegate) {
        return fragmentDelegate.pendingActions;
    }

    static void assignDelegate(FragmentDelegate fragmentDelegate, LifecycleDelegate lifecycleDelegate) {
        fragmentDelegate.delegate = lifecycleDelegate;
    }

    static void clearSavedState(FragmentDelegate fragmentDelegate, Bundle bundle) {
        fragmentDelegate.creationCallback = null;
    }

    // Drops queued actions from the tail whose priority is at least the given level.
    private final void discardPendingActions(int i) {
        // Pops from the tail and stops at the first lower priority. Example: with create 1,
        // create-view 2, start 3 and resume 4 queued, a pause (level 4) removes resume, and a
        // later stop (level 3) removes start. A lower-priority action at the tail shields
        // everything queued before it.
        while (true) {
            if (!this.pendingActions.isEmpty() && ((PendingAction) this.pendingActions.getLast()).getPriority() >= i) {
                this.pendingActions.removeLast();
            } else {
                return;
            }
        }
    }

    /**
     * If createDelegate delivers the delegate synchronously, the action just queued is replayed
     * before this method returns.
     */
    private final void dispatchOrQueue(@Nullable Bundle bundle, PendingAction pendingAction) {
        LifecycleDelegate lifecycleDelegate = this.delegate;
        if (lifecycleDelegate != null) {
            pendingAction.apply(lifecycleDelegate);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList();
        }
        this.pendingActions.add(pendingAction);
        // The first bundle is cloned so that later merges leave the caller's bundle alone; later
        // bundles are merged with putAll, where equal keys take the newer value.
        if (bundle != null) {
            Bundle bundle1 = this.creationCallback;
            if (bundle1 == null) {
                this.creationCallback = (Bundle) bundle.clone();
            } else {
                bundle1.putAll(bundle);
            }
        }
        // Runs for every queued call while no delegate exists, so creation requests can repeat.
        createDelegate(this.creationCallback2);
    }

    /**
     * Builds a vertical layout with a status message and, only when a resolution intent exists, a
     * button for it; both texts come from the same status code.
     */
    @KeepForSdk
    public static void createErrorLayout(@NonNull FrameLayout frameLayout) {
        CertificateConstants availability = CertificateConstants.getInstance();
        Context context = frameLayout.getContext();
        int statusCode = availability.getStatusCode(context);
        String message = RadioModule.getMessageText(context, statusCode);
        String buttonText = RadioModule.getButtonText(context, statusCode);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearLayout.addView(textView);
        Intent intent = availability.getResolutionIntent(context, statusCode, null);
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new ShowDatabase(context, intent));
        }
    }

    /**
     * Must hand the delegate to the listener, either at once or later; until then the lifecycle
     * calls stay queued.
     */
    @KeepForSdk
    protected abstract void createDelegate(@NonNull OnDelegateCreatedListener<T> onDelegateCreatedListener);

    /**
     * Holds null until the creation listener has run.
     */
    @NonNull
    @KeepForSdk
    public T getDelegate() { return (T) delegate;
    }

    @KeepForSdk
    protected void showErrorView(@NonNull FrameLayout frameLayout) {
        createErrorLayout(frameLayout);
    }

    @KeepForSdk
    public void onCreate(@Nullable Bundle savedInstanceState) {
        dispatchOrQueue(savedInstanceState, new OnCreateAction(this, savedInstanceState));
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @KeepForSdk
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        dispatchOrQueue(savedInstanceState, new OnCreateViewAction(this, frameLayout, inflater, container, savedInstanceState));
        // Null here means creation did not finish during the dispatch, so the error layout shows
        // until the queued create-view action replaces it.
        if (this.delegate == null) {
            showErrorView(frameLayout);
        }
        return frameLayout;
    }

    @KeepForSdk
    public void onStart() {
        LifecycleDelegate current = this.delegate;
        if (current != null) {
            current.onStart();
        } else {
            // Without a delegate, the start is queued after create and create-view, with priority
            // 3 (below resume), so a stop or destroy before creation drops it.
            dispatchOrQueue(null, new PendingAction() {
                @Override
                public final void apply(LifecycleDelegate lifecycleDelegate) {
                    peekDelegate(FragmentDelegate.this).onStart();
                }

                @Override
                public final int getPriority() {
                    return 3;
                }
            });
        }
    }

    @KeepForSdk
    public void onPause() {
        LifecycleDelegate current = this.delegate;
        if (current != null) {
            current.onPause();
        } else {
            // Pause is never queued; it only removes trailing resume and destroy-view actions.
            discardPendingActions(4);
        }
    }

    @KeepForSdk
    public void onInflate(@NonNull Activity activity, @NonNull Bundle attrs, @Nullable Bundle savedInstanceState) {
        dispatchOrQueue(savedInstanceState, new OnActivityCreatedAction(this, activity, attrs, savedInstanceState));
    }

    @KeepForSdk
    public void onLowMemory() {
        LifecycleDelegate current = this.delegate;
        if (current != null) {
            current.onLowMemory();
        }
    }

    @KeepForSdk
    public void onStop() {
        LifecycleDelegate current = this.delegate;
        if (current != null) {
            current.onStop();
        } else {
            // Drops queued start, resume and destroy-view actions.
            discardPendingActions(3);
        }
    }

    @KeepForSdk
    public void onDestroyView() {
        // Queued with priority 5, so any trimming call removes it while it is last in the queue.
        dispatchOrQueue(null, new OnDestroyViewAction(this));
    }

    @KeepForSdk
    public void onSaveInstanceState(@NonNull Bundle outState) {
        LifecycleDelegate current = this.delegate;
        if (current != null) {
            current.onSaveInstanceState(outState);
            return;
        }
        // Without a delegate, the held merged state is copied out, so the caller still gets the
        // state received so far.
        Bundle bundle = this.creationCallback;
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @KeepForSdk
    public void onResume() {
        // Always goes through dispatchOrQueue, so an early resume is queued with priority 4 and
        // also requests creation.
        dispatchOrQueue(null, new OnResumeAction(this));
    }

    @KeepForSdk
    public void onDestroy() {
        LifecycleDelegate current = this.delegate;
        if (current != null) {
            current.onDestroy();
        } else {
            // Drops every queued action but onInflate's.
            discardPendingActions(1);
        }
    }
}
