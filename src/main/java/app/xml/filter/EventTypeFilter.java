package app.xml.filter;

import gu.o_2;

import xmlevent.n_2;

/**
 * Every event type is rejected until markEvent accepts it. Types outside 0 to 19 throw
 * ArrayIndexOutOfBoundsException here and in markEvent.
 */
public class EventTypeFilter implements gu.a_2, gu.f_2 {
    // indexed by event type; true where that type is accepted
    protected boolean[] seenEvents = new boolean[20];

    public EventTypeFilter() {
    }

    @Override
    public boolean a(o_2 stream) {
        return seenEvents[stream.getEventType()];
    }

    @Override
    public boolean b(n_2 event) {
        return seenEvents[event.getEventType()];
    }

    public void markEvent(int event_type) {
        seenEvents[event_type] = true;
    }
}
