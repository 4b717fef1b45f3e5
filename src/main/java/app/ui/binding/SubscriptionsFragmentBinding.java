/*
 * Binds the subscriptions_fragment layout, a ConstraintLayout root holding a close button, a
 * status view, a progress bar, a RecyclerView, several TextViews, a Group and an included
 * processing layout. inflate creates the hierarchy and defers to bind. bind resolves each child by
 * id in order and wraps the included layout in its own ProcessingLayoutBinding. It either returns
 * a complete binding or throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.multiband.R;

public final class SubscriptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Not a view but a nested binding, built in bind from the view with id processing_layout. The
   * included layout's children are reached through this object rather than through fields here.
   */
  @NonNull
  public final ProcessingLayoutBinding processingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subsUnavailableDesc;

  /**
   * A ConstraintLayout Group, a helper that refers to other views by id. bind only checks that the
   * helper itself exists, not the views it refers to.
   */
  @NonNull
  public final Group subsUnavailableGroup;

  @NonNull
  public final TextView subsUnavailableTitle;

  @NonNull
  public final TextView textTos;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional, and four of them are TextView, so the order of the call in bind must
   * match this parameter list exactly.
   */
  private SubscriptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull ProcessingLayoutBinding processingLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull TextView subsUnavailableDesc,
      @NonNull Group subsUnavailableGroup, @NonNull TextView subsUnavailableTitle,
      @NonNull TextView textTos, @NonNull TextView title) {
    this.root = rootView;
    this.close = close;
    this.generalStatusView = generalStatusView;
    this.processingLayout = processingLayout;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.subsUnavailableDesc = subsUnavailableDesc;
    this.subsUnavailableGroup = subsUnavailableGroup;
    this.subsUnavailableTitle = subsUnavailableTitle;
    this.textTos = textTos;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens on the next lines when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsFragmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // Labeled block in which each null lookup breaks out with id holding the id just tried. For
    // example, with close and generalStatusView found but processing_layout missing, id is
    // R.id.processing_layout and progressBar onward are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.processing_layout;
      // Looked up as a plain View because only the nested binding built below needs its concrete
      // type.
      View processingLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout == null) {
        break missingId;
      }
      // Runs before progressBar is searched; if the nested bind throws, that exception propagates
      // from here and the remaining ids are never checked. This call does not touch the id local.
      ProcessingLayoutBinding binding_processingLayout = ProcessingLayoutBinding.bind(processingLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The ids here and at processing_layout are snake case while the fields are camel case, so
      // renaming a view means changing the R.id name in bind, not just the field.
      id = R.id.subs_unavailable_desc;
      TextView subsUnavailableDesc = ViewBindings.findChildViewById(rootView, id);
      if (subsUnavailableDesc == null) {
        break missingId;
      }

      id = R.id.subs_unavailable_group;
      Group subsUnavailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (subsUnavailableGroup == null) {
        break missingId;
      }

      id = R.id.subs_unavailable_title;
      TextView subsUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsUnavailableTitle == null) {
        break missingId;
      }

      id = R.id.textTos;
      TextView textTos = ViewBindings.findChildViewById(rootView, id);
      if (textTos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, fills the processingLayout field; the cast
      // requires a ConstraintLayout root.
      return new SubscriptionsFragmentBinding((ConstraintLayout) rootView, close,
          generalStatusView, binding_processingLayout, progressBar, recycler, subsUnavailableDesc,
          subsUnavailableGroup, subsUnavailableTitle, textTos, title);
    }
    // Only reached by a break, with id naming the first view in this method's order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
