package app.xml.filter;

import javax.xml.stream.XMLStreamReader;

import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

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
    public boolean accept(XMLStreamReader stream) {
        javax.xml.namespace.QName name;

        // A name is compared only at a start or end element; otherwise the filter rejects.
        if (stream.isStartElement() || stream.isEndElement()) {
            name = new javax.xml.namespace.QName(stream.getNamespaceURI(), stream.getLocalName());
            if (expectedName.equals(name)) return true;
        }

        return false;
    }

    @Override
    public boolean accept(XMLEvent event) {
        javax.xml.namespace.QName name;

        if (event.isStartElement() || event.isEndElement()) {
            // When it is no start element, the event must be an javax.xml.stream.events.EndElement, or this cast throws
            // ClassCastException.
            name = event.isStartElement() ? ((StartElement) event).getName() : ((javax.xml.stream.events.EndElement) event).getName();
            if (expectedName.equals(name)) return true;
        }

        return false;
    }
}
