package listeners;

import app.subscription2.Subscription;

/**
 * Told by SubscriptionProvider each time the user's subscription changes.
 */
public interface SubscriptionListener {
    void onSubscriptionChanged(Subscription subscription);
}
