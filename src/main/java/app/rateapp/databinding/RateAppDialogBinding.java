/*
 * Keeps direct references to the rate dialog's message text, rating bar and cancel button under a
 * LinearLayout root. The constructor is private, so bind is the only way in: it finds each child
 * by id and either returns a full binding or throws. A binding therefore never holds a null view.
 */
package app.rateapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#rate_app_dialog} root layout.
 */
public final class RateAppDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button cancelButton;

  private RateAppDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull RatingBar ratingBar, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.message = message;
    this.ratingBar = ratingBar;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still set to the
    // missing view.
    missingId: {
      id = R.id.message;
      TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with another root type
      // throws ClassCastException here.
      return new RateAppDialogBinding((LinearLayout) rootView, message, ratingBar, cancelButton);
    }
    // Turns the numeric id into its resource name (package:type/entry) so the exception names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
