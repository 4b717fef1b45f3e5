package app.xml.filter;

import javax.xml.stream.XMLStreamReader;

import xmlevent.n_2;

/**
 * Every event type is rejected until markEvent accepts it. Types outside 0 to 19 throw
 * ArrayIndexOutOfBoundsException here and in markEvent.
 */
public class EventTypeFilter implements javax.xml.stream.EventFilter, javax.xml.stream.StreamFilter {
    // indexed by event type; true where that type is accepted
    protected boolean[] seenEvents = new boolean[20];

    public EventTypeFilter() {
    }

    @Override
    public boolean a(XMLStreamReader stream) {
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
