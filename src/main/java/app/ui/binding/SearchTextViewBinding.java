/*
 * Binds the search_text_view layout, which has a LinearLayout root, to a cancel button and a text
 * input field. The inflate overloads inflate the layout and hand its root to bind. bind requires
 * both children, looking up searchCancelBtn before searchView. When a child is missing, it throws
 * with the resource name of that ID instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class SearchTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton searchCancelBtn;

  @NonNull
  public final TextInputEditText searchView;

  private SearchTextViewBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton searchCancelBtn,
      @NonNull TextInputEditText searchView) {
    this.rootView = rootView;
    this.searchCancelBtn = searchCancelBtn;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the LinearLayout root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.search_text_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTextViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception names the missing view.
    int id;
    // Breaking out of this block is the only way to reach the throw, so id then holds the failed
    // ID. With both views missing, searchCancelBtn is reported.
    missingId: {
      id = R.id.searchCancelBtn;
      DefaultButton searchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelBtn == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new SearchTextViewBinding((LinearLayout) rootView, searchCancelBtn, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
