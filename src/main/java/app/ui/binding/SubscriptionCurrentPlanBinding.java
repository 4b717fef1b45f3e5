/*
 * Binds a current-subscription-plan item, a ConstraintLayout root with five text views: a plan
 * label, name, period, price and discounted price. bind resolves them by ID in that order and
 * throws naming the first one missing, and the inflate overloads build the layout and pass it to
 * bind. No text is set here; the binding only holds the references.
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

import net.bravatec.multiband.R;

public final class SubscriptionCurrentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView period;

  /**
   * Both price views are required: bind throws if either one is absent from the layout.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDiscounted;

  private SubscriptionCurrentPlanBinding(@NonNull ConstraintLayout root,
      @NonNull TextView currentPlan, @NonNull TextView name, @NonNull TextView period,
      @NonNull TextView price, @NonNull TextView priceDiscounted) {
    this.root = root;
    this.currentPlan = currentPlan;
    this.name = name;
    this.period = period;
    this.price = price;
    this.priceDiscounted = priceDiscounted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionCurrentPlanBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Example: with period and price both missing, currentPlan and name succeed, id becomes
      // R.id.period, the break fires and the message names period; price is never searched.
      id = R.id.current_plan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDiscounted;
      TextView priceDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscounted == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type raises
      // ClassCastException rather than the missing-view message.
      return new SubscriptionCurrentPlanBinding((ConstraintLayout) rootView, currentPlan, name,
          period, price, priceDiscounted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubscriptionCurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCurrentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the new root; when attachToParent is true, parent
    // must be non-null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_current_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
