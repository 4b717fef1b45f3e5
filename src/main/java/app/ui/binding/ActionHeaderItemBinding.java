/*
 * Wraps an inflated header row in a typed holder that exposes its root LinearLayout and two
 * TextViews. Callers get an instance through inflate, inflateAndAttach or bind. The first two
 * inflate the layout first, and all three paths end in bind. bind resolves each child by id once,
 * so later code reads fields instead of searching the view tree. If a required child is missing,
 * bind throws instead of returning a partial holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#action_header_item} root layout.
 */
public final class ActionHeaderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textTitle;

  private ActionHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textAction,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textAction = textAction;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent; use
    // inflateAndAttach when a container is known.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActionHeaderItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so when parent is given it only supplies layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.action_header_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionHeaderItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.text_action;
      TextView textAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActionHeaderItemBinding((LinearLayout) rootView, textAction, textTitle);
    }
    // Turns the failing numeric id into its resource name so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
