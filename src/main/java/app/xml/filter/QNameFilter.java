package app.xml.filter;

import gu.o_2;

import xmlevent.m_2;
import xmlevent.n_2;

/**
 * This is a filter for QNames.
 *
 */
public class QNameFilter implements gu.a_2, gu.f_2 {
    private fu.b_2 expectedName;

    public QNameFilter(fu.b_2 name) {
        this.expectedName = name;
    }

    @Override
    public boolean a(o_2 stream) {
        fu.b_2 name;

        // A name is compared only when g2() or d2() holds; otherwise the filter rejects.
        if (stream.g2() || stream.d2()) {
            name = new fu.b_2(stream.getNamespaceURI(), stream.getLocalName());
            if (expectedName.equals(name)) return true;
        }

        return false;
    }

    @Override
    public boolean b(n_2 event) {
        fu.b_2 name;

        if (event.g2() || event.d2()) {
            // When g2() is false, the event must be an hu.f_2, or this cast throws
            // ClassCastException.
            name = event.g2() ? ((m_2) event).getName() : ((hu.f_2) event).getName();
            if (expectedName.equals(name)) return true;
        }

        return false;
    }
}
