/*
 * Binds the dialog_live_audio_streams_promo layout, a FrameLayout root holding a close image, a
 * plans button, a guideline, an icon card and a description text. inflate creates the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding holding all five or throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class DialogBrimeRexPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DefaultButton btnViewPlans;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView iconLayout;

  @NonNull
  public final TextView textDescription;

  private DialogBrimeRexPromoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull DefaultButton btnViewPlans,
      @NonNull Guideline guideline, @NonNull CardView iconLayout,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnViewPlans = btnViewPlans;
    this.guideline = guideline;
    this.iconLayout = iconLayout;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrimeRexPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrimeRexPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_live_audio_streams_promo, not a layout named after this class; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_live_audio_streams_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrimeRexPromoBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup returns null the break
    // leaves it pointing at the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      DefaultButton btnViewPlans = ViewBindings.findChildViewById(rootView, R.id.btnViewPlans);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      CardView iconLayout = ViewBindings.findChildViewById(rootView, R.id.iconLayout);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, R.id.textDescription);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast assumes the layout root is a
      // FrameLayout.
      return new DialogBrimeRexPromoBinding((FrameLayout) rootView, btnClose, btnViewPlans,
          guideline, iconLayout, textDescription);
    }
    // Example: if btnClose is found but btnViewPlans is not, id is R.id.btnViewPlans here, and the
    // message ends with its full name in package:id/btnViewPlans form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
