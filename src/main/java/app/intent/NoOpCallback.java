/*
 * Stateless type with only an empty constructor; Holder's constructor accepts one.
 */
package app.intent;

final class NoOpCallback {
    NoOpCallback() {
    }
}
