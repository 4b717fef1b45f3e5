package session;

import javax.inject.Inject;

/**
 * MainActivity's subscriber-info update timer. The activity only holds it: nothing in the app calls
 * a member of it, so it carries no state of its own.
 */
public class SessionStore {
    @Inject
    public SessionStore() {
    }
}
