/*
 * Forwards every FragmentWrapper call straight to a held androidx Fragment, as the platform
 * wrapper does for framework fragments. Objects crossing the interface are wrapped or unwrapped
 * with ImageUploader. Parent and target fragments are wrapped with this class, so a missing one
 * comes back as null.
 */
package app.wrapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class SupportFragmentWrapper extends FragmentWrapper.FragmentWrapperStub {
    /**
     * The single held androidx fragment; the wrapper keeps no other state.
     */
    private final Fragment fragment;

    private SupportFragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null for null, which getParentFragment and getTargetFragment rely on to report that
     * there is none.
     */
    @KeepForSdk
    @Nullable
    public static SupportFragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        return new SupportFragmentWrapper(fragment);
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        this.fragment.setMenuVisibility(visible);
    }

    @Override
    public final boolean getUserVisibleHint() {
        return this.fragment.getUserVisibleHint();
    }

    @Override
    public final boolean isAdded() {
        return this.fragment.isAdded();
    }

    @Override
    @NonNull
    public final ObjectWrapper getActivity() {
        // getActivity is null while the fragment is not attached, and that null is wrapped as
        // given.
        return ImageUploader.wrap(this.fragment.getActivity());
    }

    @Override
    public final boolean isHidden() {
        return this.fragment.isHidden();
    }

    @Override
    public final void unregisterForContextMenu(@NonNull ObjectWrapper view) {
        // The object is unwrapped and rejected by checkNotNull if empty; a non-View object fails
        // at the cast with ClassCastException.
        Object unwrapped = ImageUploader.unwrap(view);
        Preconditions.checkNotNull(unwrapped);
        this.fragment.unregisterForContextMenu((View) unwrapped);
    }

    @Override
    public final boolean isVisible() {
        return this.fragment.isVisible();
    }

    @Override
    public final int getId() {
        return this.fragment.getId();
    }

    @Override
    public final int getTargetRequestCode() {
        return this.fragment.getTargetRequestCode();
    }

    @Override
    @Nullable
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }

    @Override
    @Nullable
    public final FragmentWrapper getParentFragment() {
        // Null when there is no parent fragment, through wrap.
        return wrap(this.fragment.getParentFragment());
    }

    @Override
    public final void startActivity(@NonNull Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    @Nullable
    public final FragmentWrapper getTargetFragment() {
        // Null when no target fragment is set, through wrap.
        return wrap(this.fragment.getTargetFragment());
    }

    @Override
    @Nullable
    public final String getTag() {
        return this.fragment.getTag();
    }

    @Override
    @NonNull
    public final ObjectWrapper getResources() {
        return ImageUploader.wrap(this.fragment.getResources());
    }

    @Override
    @NonNull
    public final ObjectWrapper getView() {
        // A null view from getView is passed to ImageUploader.wrap unchanged.
        return ImageUploader.wrap(this.fragment.getView());
    }

    @Override
    public final boolean getRetainInstance() {
        return this.fragment.getRetainInstance();
    }

    @Override
    public final void registerForContextMenu(@NonNull ObjectWrapper view) {
        // Uses the same unwrap, null check and cast as unregisterForContextMenu.
        Object unwrapped = ImageUploader.unwrap(view);
        Preconditions.checkNotNull(unwrapped);
        this.fragment.registerForContextMenu((View) unwrapped);
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) {
        this.fragment.setHasOptionsMenu(hasMenu);
    }

    @Override
    public final boolean isRemoving() {
        return this.fragment.isRemoving();
    }

    @Override
    public final void setRetainInstance(boolean retain) {
        this.fragment.setRetainInstance(retain);
    }

    @Override
    public final boolean isResumed() {
        return this.fragment.isResumed();
    }

    @Override
    public final boolean isDetached() {
        return this.fragment.isDetached();
    }

    @Override
    public final void startActivityForResult(@NonNull Intent intent, int requestCode) {
        // The result comes back through this androidx fragment with the given request code.
        this.fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        this.fragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final boolean isInLayout() {
        return this.fragment.isInLayout();
    }
}
