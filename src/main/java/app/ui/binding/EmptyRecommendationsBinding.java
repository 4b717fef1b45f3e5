/*
 * Binds the empty-recommendations layout, rooted at a ConstraintLayout, to a follow button, a
 * subtitle and a title text view. inflate hands the new root to bind. bind checks the three
 * children in order and throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class EmptyRecommendationsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton buttonFollow;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView title;

  private EmptyRecommendationsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final DefaultButton buttonFollow, @NonNull final TextView textSubtitle,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.buttonFollow = buttonFollow;
    this.textSubtitle = textSubtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecommendationsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecommendationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. When
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_empty_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecommendationsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.button_follow;
      final DefaultButton buttonFollow = ViewBindings.findChildViewById(rootView, R.id.button_follow);
      if (buttonFollow != null) {
        id = R.id.text_subtitle;
        final TextView textSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_subtitle);
        if (textSubtitle != null) {
          // The title id comes from a library's R class rather than the app's, so the layout must
          // use that same id value for this lookup to match.
          id = com.appsflyer.R.id.title;
          final TextView title = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
          if (title != null) {
            return new EmptyRecommendationsBinding((ConstraintLayout) rootView, buttonFollow, textSubtitle, title);
          }
        }
      }
      break missingId;
    }
    // Reached only after a break; id still holds the id whose lookup returned null, for example
    // R.id.text_subtitle when the button exists but the subtitle does not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
