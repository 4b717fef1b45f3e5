/*
 * Declares an element end event exposing its QName and an attributes iterator.
 */
package xmlevent;

import java.util.Iterator;

public interface XmlEndElementEvent extends XmlEvent {

    Iterator getAttributesIterator();
    
    javax.xml.namespace.QName getName();

}
