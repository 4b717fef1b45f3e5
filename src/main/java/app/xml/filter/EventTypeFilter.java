/*
 * Accepts stream positions or events whose type has been turned on with markEvent. A new filter
 * rejects everything, and no method turns a type back off.
 */
package app.xml.filter;

import javax.xml.stream.XMLStreamReader;

import javax.xml.stream.events.XMLEvent;

public class EventTypeFilter implements javax.xml.stream.EventFilter, javax.xml.stream.StreamFilter {
    // indexed by event type; true where that type is accepted
    protected boolean[] seenEvents = new boolean[20];

    public EventTypeFilter() {
    }

    @Override
    public boolean accept(XMLStreamReader stream) {
        // An event type outside 0 to 19 throws ArrayIndexOutOfBoundsException here and in
        // markEvent instead of being rejected.
        return seenEvents[stream.getEventType()];
    }

    @Override
    public boolean accept(XMLEvent event) {
        return seenEvents[event.getEventType()];
    }

    public void markEvent(int event_type) {
        seenEvents[event_type] = true;
    }
}
