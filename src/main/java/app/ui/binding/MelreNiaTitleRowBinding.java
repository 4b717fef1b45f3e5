/*
 * Binds the layout whose root is a FrameLayout holding one required TextView. bind finds that
 * TextView by ID, throws NullPointerException naming the ID if it is absent, and casts the root.
 * inflate builds the layout from resources and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the watch_by_artist_title_row layout.
 */
public final class MelreNiaTitleRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView title;

    private MelreNiaTitleRowBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull TextView textView
    ) {
        root = frameLayout;
        title = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MelreNiaTitleRowBinding bind(@NonNull View view) {


        // The field is named title, but the ID in the layout is tvTitle.
        final int id_title = R.id.tvTitle;
        TextView _title = ViewBindings.findChildViewById(view, id_title);
        if (_title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_title));
        }

        // A root of any type other than FrameLayout throws ClassCastException here, after the
        // child lookup has already passed.
        return new MelreNiaTitleRowBinding(
                (FrameLayout) view
                ,
                _title

        );
    }

    @NonNull
    public static MelreNiaTitleRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MelreNiaTitleRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies LayoutParams for the root without attaching it, so inflate returns
        // the row root that bind expects.
        View view = layoutInflater.inflate(R.layout.watch_by_artist_title_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
