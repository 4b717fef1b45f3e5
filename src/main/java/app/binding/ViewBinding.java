package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Gives access to the views of an inflated layout.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
  /**
   * Returns the root {@link View} of the bound layout.
   */
  @NonNull
  View getRoot();
}
