/*
 * Binds the confirmation dialog layout, whose root is a FrameLayout, to eleven typed fields: four
 * DefaultButtons, a clickable weblink row and its text, a blur view and four text views. inflate
 * creates the tree from dialog_confirmation and calls bind. bind looks up every child in a fixed
 * order and throws on the first one absent. Otherwise it passes all eleven views to the private
 * constructor. Callers set text and listeners through these fields, so every view must exist in
 * every configuration of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultButton btnConfirm;

  @NonNull
  public final DefaultButton btnNegative;

  @NonNull
  public final DefaultButton btnSecondary;

  /**
   * Held as a LinearLayout, not a DefaultButton, so only the methods of a plain layout are
   * available through this field.
   */
  @NonNull
  public final LinearLayout btnWeblink;

  @NonNull
  public final RealtimeBlurView realtimeBlurView;

  @NonNull
  public final TextView textWeblink;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private DialogConfirmationBinding(@NonNull FrameLayout rootView, @NonNull DefaultButton btnCancel,
      @NonNull DefaultButton btnConfirm, @NonNull DefaultButton btnNegative,
      @NonNull DefaultButton btnSecondary, @NonNull LinearLayout btnWeblink,
      @NonNull RealtimeBlurView realtimeBlurView, @NonNull TextView textWeblink,
      @NonNull TextView tvDescription, @NonNull TextView tvHeaderSubtitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNegative = btnNegative;
    this.btnSecondary = btnSecondary;
    this.btnWeblink = btnWeblink;
    this.realtimeBlurView = realtimeBlurView;
    this.textWeblink = textWeblink;
    this.tvDescription = tvDescription;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params, so the
    // returned view is the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception names the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below, and the last value assigned to
    // id identifies the missing view. Because the checks run from btnCancel down to tvTitle, a
    // layout missing both btnSecondary and tvDescription reports btnSecondary.
    missingId: {
      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      DefaultButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      DefaultButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      DefaultButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnWeblink;
      LinearLayout btnWeblink = ViewBindings.findChildViewById(rootView, id);
      if (btnWeblink == null) {
        break missingId;
      }

      id = R.id.realtimeBlurView;
      RealtimeBlurView realtimeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeBlurView == null) {
        break missingId;
      }

      id = R.id.textWeblink;
      TextView textWeblink = ViewBindings.findChildViewById(rootView, id);
      if (textWeblink == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubtitle;
      TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a FrameLayout; the
      // other views already have the right types from the lookups.
      return new DialogConfirmationBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          btnNegative, btnSecondary, btnWeblink, realtimeBlurView, textWeblink, tvDescription,
          tvHeaderSubtitle, tvSubtitle, tvTitle);
    }
    // Looks up the resource name of the failed ID so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
