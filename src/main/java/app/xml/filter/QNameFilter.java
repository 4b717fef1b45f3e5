package app.xml.filter;

import javax.xml.stream.XMLStreamReader;

import xmlevent.m_2;
import xmlevent.n_2;

/**
 * This is a filter for QNames.
 *
 */
public class QNameFilter implements javax.xml.stream.EventFilter, javax.xml.stream.StreamFilter {
    private javax.xml.namespace.QName expectedName;

    public QNameFilter(javax.xml.namespace.QName name) {
        this.expectedName = name;
    }

    @Override
    public boolean a(XMLStreamReader stream) {
        javax.xml.namespace.QName name;

        // A name is compared only when g2() or d2() holds; otherwise the filter rejects.
        if (stream.g2() || stream.d2()) {
            name = new javax.xml.namespace.QName(stream.getNamespaceURI(), stream.getLocalName());
            if (expectedName.equals(name)) return true;
        }

        return false;
    }

    @Override
    public boolean b(n_2 event) {
        javax.xml.namespace.QName name;

        if (event.g2() || event.d2()) {
            // When g2() is false, the event must be an javax.xml.stream.events.EndElement, or this cast throws
            // ClassCastException.
            name = event.g2() ? ((m_2) event).getName() : ((javax.xml.stream.events.EndElement) event).getName();
            if (expectedName.equals(name)) return true;
        }

        return false;
    }
}
