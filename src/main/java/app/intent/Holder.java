/*
 * Mutable int holder whose usable constructor takes an unused NoOpCallback.
 */
package app.intent;

final class Holder {
    int value;

    private Holder() {
    }

    Holder(NoOpCallback noOpCallback) {
        this();
    }
}
