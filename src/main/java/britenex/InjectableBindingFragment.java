package britenex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

public abstract class InjectableBindingFragment<Binding extends c8.c_2> extends BaseBindingFragment<Binding> implements nr.d_2 {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private boolean injected = false;
    private volatile er.g_2 componentManager;
    private final Object componentLock = new Object();

    InjectableBindingFragment(hv.n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @Override
    @o.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @o.i_2
    @o.l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must come with the activity the wrapper was built for. The first
        // attach has no wrapper yet and always passes.
        nr.f_2.d(contextWrapper == null || er.g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * The wrapper and contextChecked are set only once. Later attaches reuse the first result.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = er.g_2.b(super.getContext(), this);
            this.contextChecked = yq.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and no check done, this returns null rather than
        // wrapping a null context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in and wrapped, not replaced.
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object s() {
        return A().s();
    }

    // Creates the component manager lazily, with double-checked locking.
    @Override
    public final er.g_2 A() {
        // Because componentManager is volatile, this unlocked read sees a fully built manager once
        // another thread has set it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected er.g_2 createComponentManager() {
        return new er.g_2(this);
    }

    // Injects the fragment's members only on the first attach.
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a failed injection is never retried. The cast
            // assumes the concrete fragment is BriteNexFragment; any other subclass throws
            // ClassCastException here.
            this.injected = true;
            ((FragmentInjector) s()).inject((BriteNexFragment) nr.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflate through a clone bound to the context from er.g_2.c, not through the
        // original inflater's context.
        return layoutInflater.cloneInContext(er.g_2.c(layoutInflater, this));
    }
}
