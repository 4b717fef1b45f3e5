/*
 * Tracks playback sessions on a Timeline: one content session per window and one per ad, kept in a
 * map under random ids, and reports their creation, activation, ad start and finish to a Listener.
 * Events arrive through updateSessions, handlePositionDiscontinuity and handleTimelineUpdate. The
 * last two first drop the sessions the event has moved past, then call handleTimelineChanged to
 * pick the current session and report it. getOrCreateSession is the shared lookup for
 * handleTimelineChanged, updateSessions and getSessionForPeriod, and it creates sessions silently;
 * updateSessions announces them later. setListener must run before the three event methods, which
 * check that a listener is set.
 */
package playback.session;

import android.util.Base64;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import checker.Tag;

import com.google.android.exoplayer2.util.Assertions;
import playback.util.MediaUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaPeriodId;

/**
 * Default implementation of {@link SessionManager} that instantiates a unique session for each
 * window of the {@link Timeline} and a separate session for each ad period.
 */
@Deprecated
public final class PlaybackSessionManager implements SessionManager {

    /**
     * Twelve random bytes per id; URL-safe Base64 without wrapping turns them into 16 characters,
     * with no padding because 12 is a multiple of 3.
     */
    private static final int ID_LENGTH = 12;
    /**
     * One generator, shared by every manager that uses the default supplier.
     */
    private static final Random RANDOM = new Random();
    /**
     * Each get() returns a new random id from generateSessionId.
     */
    public static final Supplier<String> DEFAULT_ID_SUPPLIER =
            PlaybackSessionManager::generateSessionId;

    /**
     * Called once for each session that getOrCreateSession creates; a repeated id would replace
     * the earlier session in the map.
     */
    private final Supplier<String> sessionIdSupplier;

    /**
     * Scratch objects filled in place by Timeline lookups here and in Session; each lookup
     * overwrites them, so a value read from them is valid only until the next lookup.
     */
    private final Timeline.Window window;
    private final Timeline.Period period;
    /**
     * Maps session id to session and holds content and ad sessions until they are removed.
     */
    private final HashMap<String, Session> sessions;

    private Listener listener;
    /**
     * Id of the session treated as playing; null before the first non-empty event and after
     * finalizeSession.
     */
    @Nullable
    private String currentSessionId;
    /**
     * Timeline seen by the previous handleTimelineUpdate, from which window indexes are remapped;
     * it starts as Timeline.EMPTY.
     */
    private Timeline timeline;

    /**
     * Window sequence number of the last finalized session that had one, or -1;
     * getCurrentEventTime adds one to it, so older sequence numbers are then ignored.
     */
    private long lastKnownEventTime;

    /**
     * Creates playback session manager.
     */
    public PlaybackSessionManager() {
        this(DEFAULT_ID_SUPPLIER);
    }

    /**
     * Creates playback session manager with custom session id supplier
     * @param sessionIdSupplier supplier that gives session ids on demand
     */
    public PlaybackSessionManager(Supplier<String> sessionIdSupplier) {
        this.sessionIdSupplier = sessionIdSupplier;
        window = new Timeline.Window();
        period = new Timeline.Period();
        sessions = new HashMap<>();
        // With EMPTY (zero windows) as the old timeline, the first update keeps any window index
        // that is valid in the new timeline.
        timeline = Timeline.EMPTY;
        // -1 makes getCurrentEventTime return 0 until some session is finalized.
        lastKnownEventTime = -1L;
    }

    /**
     * Records where the finished session started and clears the current id; callers pass only the
     * current session, so the next event has to select a new one.
     */
    private void finalizeSession(Session session) {
        // A session that never got a sequence number leaves the previous value in place.
        if (session.eventTimeMs != -1L) {
            lastKnownEventTime = session.eventTimeMs;
        }
        currentSessionId = null;
    }

    private static String generateSessionId() {
        byte[] bytes = new byte[ID_LENGTH];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Returns the lowest window sequence number still accepted: the current session's start if it
     * is known, otherwise one past the last finalized one. Example: with no current session and
     * lastKnownEventTime 4 it returns 5; on a fresh manager it returns 0.
     */
    private long getCurrentEventTime() {
        Session session = sessions.get(currentSessionId);
        return session != null && session.eventTimeMs != -1L
                ? session.eventTimeMs
                : lastKnownEventTime + 1;
    }

    /**
     * Each session is first offered the event's sequence number through updateStartTime, so
     * unstarted sessions can match. Among the matches, an unstarted session (-1) wins, and if
     * there are several the last one seen wins. Otherwise the smallest start wins, and on equal
     * starts between two ad sessions the later one in iteration wins. Example: content matches
     * starting at 3 and 5 yield the one at 3. New sessions are not marked created, so no callback
     * fires here.
     */
    private Session getOrCreateSession(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        Session bestMatch = null;

        // Sentinel above any real start, so the first started match is always taken.
        long bestMatchEventTimeMs = Long.MAX_VALUE;

        for (Session session : sessions.values()) {
            session.updateStartTime(windowIndex, mediaPeriodId);
            if (session.matchesPeriod(windowIndex, mediaPeriodId)) {
                long sessionStartEventTimeMs = session.eventTimeMs;
                if (sessionStartEventTimeMs == -1L
                        || sessionStartEventTimeMs < bestMatchEventTimeMs) {
                    bestMatch = session;
                    bestMatchEventTimeMs = sessionStartEventTimeMs;
                } else if (sessionStartEventTimeMs == bestMatchEventTimeMs
                        && MediaUtils.nonNull(bestMatch).mediaPeriodId != null
                        && session.mediaPeriodId != null) {
                    bestMatch = session;
                }
            }
        }
        if (bestMatch == null) {
            String sessionId = sessionIdSupplier.get();
            bestMatch = new Session(sessionId, windowIndex, mediaPeriodId);
            sessions.put(sessionId, bestMatch);
        }
        return bestMatch;
    }

    /**
     * Runs only from synchronized callers, after they have pruned sessions and checked the
     * listener. An empty timeline only finalizes the current session. Otherwise the event's
     * session becomes current, updateSessions reports its creation and activation, and then ad
     * start is reported.
     */
    @Tag("listener")
    private void handleTimelineChanged(EventTime.Info eventTime) {
        if (eventTime.timeline.isEmpty()) {
            if (currentSessionId != null) {
                finalizeSession(Assertions.checkNotNull(sessions.get(currentSessionId)));
            }
            return;
        }
        // Read before currentSessionId is reassigned, so the session that was current before this
        // event can be compared with the ad.
        Session previousSession = sessions.get(currentSessionId);
        Session contentSession = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        currentSessionId = contentSession.sessionId;
        updateSessions(eventTime);
        // A new ad started: report it together with its content session.
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            MediaPeriodId adMediaPeriodId = mediaPeriodId;
            // Reports only when there was no previous session, or when it differs from the event's
            // ad in start sequence number, ad group or index within the group.
            if (previousSession == null
                    || previousSession.eventTimeMs != adMediaPeriodId.windowSequenceNumber
                    || previousSession.mediaPeriodId == null
                    || previousSession.mediaPeriodId.adGroupIndex != adMediaPeriodId.adGroupIndex
                    || previousSession.mediaPeriodId.adIndexInAdGroup
                    != adMediaPeriodId.adIndexInAdGroup) {
                // The lookup id keeps only the period uid and window sequence number from the
                // event's id.
                MediaSource.MediaPeriodId adSourceMediaPeriodId =
                        new MediaSource.MediaPeriodId(
                                adMediaPeriodId.periodUid, adMediaPeriodId.windowSequenceNumber);
                Session adSession = getOrCreateSession(eventTime.windowIndex, adSourceMediaPeriodId);
                listener.onAdPlaybackStarted(eventTime, adSession.sessionId, contentSession.sessionId);
            }
        }
    }

    @Override
    @Nullable
    public synchronized String getActiveSessionId() {
        return currentSessionId;
    }

    @Override
    public synchronized boolean isActiveSession(EventTime.Info eventTime, String sessionId) {
        Session session = sessions.get(sessionId);
        if (session == null) {
            return false;
        }
        session.updateStartTime(eventTime.windowIndex, eventTime.mediaPeriodId);
        return session.matchesPeriod(eventTime.windowIndex, eventTime.mediaPeriodId);
    }

    @Override
    public synchronized void finishAllSessions(EventTime.Info eventTime) {
        Session currentSession;
        if (currentSessionId != null) {
            currentSession = Assertions.checkNotNull(sessions.get(currentSessionId));
            finalizeSession(currentSession);
        }
        // Removal goes through the iterator; removing from the HashMap directly while iterating
        // would throw ConcurrentModificationException.
        for (Iterator<Session> iterator = sessions.values().iterator(); iterator.hasNext(); ) {
            Session session = iterator.next();
            iterator.remove();
            if (session.isCreated && listener != null) {
                listener.onSessionFinished(eventTime, session.sessionId, /* automatic= */ false);
            }
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void updateSessions(EventTime.Info eventTime) {
        Assertions.checkNotNull(listener);
        if (eventTime.timeline.isEmpty()) {
            return;
        }
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null) {
            // Events for windows older than the current start are ignored. Example:
            // lastKnownEventTime 4 with no current session gives 5, so an event with sequence
            // number 3 is dropped.
            if (mediaPeriodId.windowSequenceNumber < getCurrentEventTime()) {
                return;
            }
            @Nullable Session currentSession = sessions.get(currentSessionId);
            if (currentSession != null
                    && currentSession.eventTimeMs == -1L
                    && currentSession.windowIndex != eventTime.windowIndex) {
                // The current session has no start time yet and belongs to another window.
                return;
            }
        }
        Session contentSession = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        if (currentSessionId == null) {
            // Auto-select a session as a fallback to keep one session active.
            currentSessionId = contentSession.sessionId;
        }
        MediaPeriodId mediaPeriodIdForAd = eventTime.mediaPeriodId;
        if (mediaPeriodIdForAd != null && mediaPeriodIdForAd.isAd()) {
            // The ad lookup id is built from the event's period uid, window sequence number and ad
            // group index.
            MediaSource.MediaPeriodId adMediaPeriodId =
                    new MediaSource.MediaPeriodId(mediaPeriodIdForAd.periodUid,
                            mediaPeriodIdForAd.windowSequenceNumber, mediaPeriodIdForAd.adGroupIndex);
            Session adSession = getOrCreateSession(eventTime.windowIndex, adMediaPeriodId);
            if (!adSession.isCreated) {
                // Marked before the callback so the ad session is announced only once.
                adSession.isCreated = true;
                eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, period);
                // Reads the scratch period that getPeriodByUid just filled; the two period values
                // are combined after MediaUtils.usToMs, and a negative sum is clamped to zero.
                long realtimeForAdMs =
                        Math.max(
                                0,
                                MediaUtils.usToMs(period.j(eventTime.mediaPeriodId.adGroupIndex))
                                        + period.s());
                // A copy of the event that swaps in the ad's period id and puts realtimeForAdMs in
                // the fifth argument; every other field is passed through unchanged.
                EventTime.Info adEventTime =
                        new EventTime.Info(
                                eventTime.realtimeMs,
                                eventTime.timeline,
                                eventTime.windowIndex,
                                adMediaPeriodId,
                                realtimeForAdMs,
                                eventTime.currentTimeline,
                                eventTime.currentWindowIndex,
                                eventTime.currentMediaPeriodId,
                                eventTime.currentPlaybackPositionMs,
                                eventTime.totalBufferedDurationMs);
                // When both sessions are new, the ad session is announced before its content
                // session.
                listener.onSessionCreated(adEventTime, adSession.sessionId);
            }
        }
        if (!contentSession.isCreated) {
            contentSession.isCreated = true;
            listener.onSessionCreated(eventTime, contentSession.sessionId);
        }
        // isShown makes onSessionActive fire once per session, and only while that session is
        // current.
        if (contentSession.sessionId.equals(currentSessionId) && !contentSession.isShown) {
            contentSession.isShown = true;
            listener.onSessionActive(eventTime, contentSession.sessionId);
        }
    }

    @Override
    public synchronized String getSessionForPeriod(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        int windowIndex =
                timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex;
        Session session = getOrCreateSession(windowIndex, mediaPeriodId);
        return session.sessionId;
    }

    @Override
    public synchronized void handlePositionDiscontinuity(EventTime.Info eventTime, int reason) {
        Assertions.checkNotNull(listener);
        // Only reason 0 counts as an automatic transition.
        boolean isAutoTransition = reason == 0;
        for (Iterator<Session> iterator = sessions.values().iterator(); iterator.hasNext(); ) {
            Session session = iterator.next();
            if (session.shouldRemoveSession(eventTime)) {
                iterator.remove();
                if (session.isCreated) {
                    boolean removedFromTimeline = session.sessionId.equals(currentSessionId);
                    // True only for an automatic transition out of the current session after it
                    // was reported active. Example: reason 0 leaving a shown current session
                    // reports true; any other reason reports false.
                    boolean automatic = isAutoTransition && removedFromTimeline && session.isShown;
                    if (removedFromTimeline) {
                        finalizeSession(session);
                    }
                    listener.onSessionFinished(eventTime, session.sessionId, automatic);
                }
            }
        }
        handleTimelineChanged(eventTime);
    }

    @Override
    public synchronized void handleTimelineUpdate(EventTime.Info eventTime) {
        Assertions.checkNotNull(listener);
        // The old timeline must be kept before it is replaced, because resolveWindowIndex maps
        // indexes from it to the new one.
        Timeline previousTimeline = timeline;
        timeline = eventTime.timeline;
        for (Iterator<Session> iterator = sessions.values().iterator(); iterator.hasNext(); ) {
            Session session = iterator.next();
            // Short-circuit order matters: shouldRemoveSession runs only on sessions whose window
            // was remapped.
            if (session.updateForTimelineChange(previousTimeline, timeline)
                    && !session.shouldRemoveSession(eventTime)) {
                continue;
            }
            iterator.remove();
            if (session.isCreated) {
                if (session.sessionId.equals(currentSessionId)) {
                    finalizeSession(session);
                }
                listener.onSessionFinished(eventTime, session.sessionId, /* automatic= */ false);
            }
        }
        handleTimelineChanged(eventTime);
    }

    /**
     * One session, either a content window or a single ad. A null mediaPeriodId marks content, and
     * eventTimeMs holds a window sequence number, or -1 until one is known. As an inner class it
     * uses the manager's scratch objects and getCurrentEventTime.
     */
    private final class Session {

        private final String sessionId;

        /**
         * True once onSessionCreated has been sent; finish callbacks go only to such sessions.
         */
        private boolean isCreated;
        /**
         * True once onSessionActive has been sent.
         */
        private boolean isShown;
        /**
         * Rewritten on every timeline update; -1 once the window no longer exists.
         */
        private int windowIndex;
        private long eventTimeMs;
        private MediaSource.MediaPeriodId mediaPeriodId;

        public Session(String sessionId, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            this.sessionId = sessionId;
            this.windowIndex = windowIndex;
            // Without a period id the start stays unknown until updateStartTime sets it.
            this.eventTimeMs = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
            // Only ad ids are kept, so a non-ad id yields a content session.
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Maps a window index from the old timeline to the new one. Example: an old EMPTY timeline
         * (zero windows) keeps index 2 if the new timeline has at least three windows, otherwise
         * the result is -1. Otherwise the window's periods are checked in order, and the first one
         * still present decides the new index.
         */
        private int resolveWindowIndex(Timeline oldTimeline, Timeline newTimeline, int windowIndex) {
            if (windowIndex >= oldTimeline.getWindowCount()) {
                return windowIndex < newTimeline.getWindowCount() ? windowIndex : -1;
            }
            oldTimeline.getWindow(windowIndex, window);
            for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                Object periodUid = oldTimeline.getUidOfPeriod(i);
                int newPeriodIndex = newTimeline.getIndexOfPeriod(periodUid);
                if (newPeriodIndex != -1) {
                    return newTimeline.getPeriod(newPeriodIndex, period).windowIndex;
                }
            }
            return -1;
        }

        /**
         * With no period id, only the window index counts. Ad sessions compare sequence number, ad
         * group and ad index, and ignore the window index.
         */
        public boolean matchesPeriod(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (mediaPeriodId == null) {
                return windowIndex == this.windowIndex;
            }
            if (this.mediaPeriodId == null) {
                // Content session: matches non-ad periods of the same window sequence.
                return !mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == eventTimeMs;
            }
            return mediaPeriodId.windowSequenceNumber
                    == this.mediaPeriodId.windowSequenceNumber
                    && mediaPeriodId.adGroupIndex == this.mediaPeriodId.adGroupIndex
                    && mediaPeriodId.adIndexInAdGroup == this.mediaPeriodId.adIndexInAdGroup;
        }

        /**
         * Decides whether playback at eventTime has moved past this session. Unstarted sessions
         * are kept, a later window sequence number removes any session, and content sessions are
         * otherwise kept.
         */
        public boolean shouldRemoveSession(EventTime.Info eventTime) {
            MediaPeriodId eventMediaPeriodId = eventTime.mediaPeriodId;
            if (eventMediaPeriodId == null) {
                // Without a period id, any other window ends the session.
                return windowIndex != eventTime.windowIndex;
            }
            if (eventTimeMs == -1L) {
                return false;
            }
            if (eventMediaPeriodId.windowSequenceNumber > eventTimeMs) {
                return true;
            }
            if (mediaPeriodId == null) {
                return false;
            }
            int eventPeriodIndex =
                    eventTime.timeline.getIndexOfPeriod(eventMediaPeriodId.periodUid);
            int sessionPeriodIndex =
                    eventTime.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            // For ad sessions the event is compared by sequence number, then by period position in
            // the timeline, then by ad position.
            if (eventMediaPeriodId.windowSequenceNumber < mediaPeriodId.windowSequenceNumber
                    || eventPeriodIndex < sessionPeriodIndex) {
                return false;
            }
            if (eventPeriodIndex > sessionPeriodIndex) {
                return true;
            }
            if (eventMediaPeriodId.isAd()) {
                int eventAdGroupIndex = eventMediaPeriodId.adGroupIndex;
                int eventAdIndexInGroup = eventMediaPeriodId.adIndexInAdGroup;
                int sessionAdGroupIndex = mediaPeriodId.adGroupIndex;
                // Removes when the event's ad comes after this one in (group, index) order.
                // Example: for a session at group 1 index 0, an event at group 1 index 1 removes
                // it and an event at group 0 index 3 keeps it.
                return !(eventAdGroupIndex <= sessionAdGroupIndex
                        && (eventAdGroupIndex != sessionAdGroupIndex
                        || eventAdIndexInGroup <= mediaPeriodId.adIndexInAdGroup));
            }
            // A content event removes the ad session once no ad group is pending (-1) or the next
            // pending group lies beyond this ad's group. Example: for a session in group 1, next
            // group 2 removes it and next group 1 keeps it.
            int eventNextAdGroupIndex = eventMediaPeriodId.nextAdGroupIndex;
            return eventNextAdGroupIndex == -1
                    || eventNextAdGroupIndex > mediaPeriodId.adGroupIndex;
        }

        /**
         * Sets the start once, only for an unstarted session in the event's window, and only if
         * the event's sequence number is not older than getCurrentEventTime.
         */
        public void updateStartTime(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (eventTimeMs == -1L
                    && windowIndex == this.windowIndex
                    && mediaPeriodId != null
                    && mediaPeriodId.windowSequenceNumber >= getCurrentEventTime()) {
                eventTimeMs = mediaPeriodId.windowSequenceNumber;
            }
        }

        /**
         * Remaps the window and returns whether the session is still valid: its window exists and,
         * for an ad session, its period is still in the new timeline. windowIndex is overwritten
         * even when false is returned.
         */
        public boolean updateForTimelineChange(Timeline oldTimeline, Timeline newTimeline) {
            windowIndex = resolveWindowIndex(oldTimeline, newTimeline, windowIndex);
            return windowIndex != -1
                    && (mediaPeriodId == null
                    || newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1);
        }

    }

}
