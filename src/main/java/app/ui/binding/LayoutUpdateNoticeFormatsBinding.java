/*
 * Wraps the layout_update_notice_formats layout, which exposes no child views, so the binding
 * holds only its LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class LayoutUpdateNoticeFormatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LayoutUpdateNoticeFormatsBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutUpdateNoticeFormatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateNoticeFormatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_notice_formats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateNoticeFormatsBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the NonNull annotation, since the annotation is not enforced at
    // run time; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutUpdateNoticeFormatsBinding((LinearLayout) rootView);
  }
}
