/*
 * Wraps a layout that has no named children, so the binding holds only its root View, of any type.
 * bind cannot fail on an id or a cast; its only check is that the root is not null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class QueueEmptySpaceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private QueueEmptySpaceItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueEmptySpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueEmptySpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise the root is only attached
    // when asked.
    View root = inflater.inflate(R.layout.queue_empty_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueEmptySpaceItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" instead of producing a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QueueEmptySpaceItemBinding(rootView);
  }
}
