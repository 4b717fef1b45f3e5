package subscription;

import app.subscription2.Gateway;
import app.subscription2.Subscription;
import app.subscription2.SubscriptionStatus;
import app.subscription.entitlement.AvailableEntitlement;
import app.subscription.entitlement.Entitlement;
import app.subscription.entitlement.SubscriptionEntitlement;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.inject.Inject;
import javax.inject.Singleton;
import listeners.SubscriptionListener;

/**
 * Holds the signed-in user's current subscription and tells the registered listeners when it
 * changes. Until a subscription is set, it is an empty, unsubscribed one.
 */
@Singleton
public class SubscriptionProvider {

    static final Subscription EMPTY = new Subscription("", null, null, 0L, 0L, false, false, null,
            false, false, Gateway.Nugsnet, SubscriptionStatus.Undefined);

    private final CopyOnWriteArraySet<SubscriptionListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Subscription subscription = EMPTY;

    @Inject
    public SubscriptionProvider() {
    }

    public Subscription getSubscription() {
        return subscription;
    }

    /**
     * What the current subscription opens: nothing without a subscription; for a subscriber the
     * feature is enabled, and available when the plan streams high quality.
     */
    public Entitlement getState() {
        Subscription current = subscription;
        if (!current.isSubscribed()) {
            return new SubscriptionEntitlement(false);
        }
        return new AvailableEntitlement(current.canStreamHighQuality());
    }

    public void addListener(SubscriptionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SubscriptionListener listener) {
        listeners.remove(listener);
    }

    public void onSubscriptionChanged(Subscription subscription) {
        this.subscription = subscription;
        for (SubscriptionListener listener : listeners) {
            listener.onSubscriptionChanged(subscription);
        }
    }
}
