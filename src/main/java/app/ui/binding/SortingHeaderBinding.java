/*
 * Binds the sorting_header layout, whose root is itself a RecyclerView. root and rvHeader are
 * therefore the same object, and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class SortingHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView rvHeader;

  private SortingHeaderBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvHeader) {
    this.root = rootView;
    this.rvHeader = rvHeader;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static SortingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.sorting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly with the message rootView, since the annotation alone
    // does not stop it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This casts the root, not a child, so a root of any other type throws ClassCastException.
    RecyclerView rvHeader = (RecyclerView) rootView;
    return new SortingHeaderBinding((RecyclerView) rootView, rvHeader);
  }
}
