/*
 * Declares the base contract that every event interface in this package extends, either directly
 * or through XmlAttributeEvent. It inherits the XMLStreamConstants constants and pairs type tests
 * with as-methods that return the start, end and characters interfaces. An event can also write
 * itself to a Writer and throws XMLStreamException if that fails.
 */
package xmlevent;

import java.io.Writer;

import javax.xml.stream.XMLStreamException;

public interface XmlEvent extends javax.xml.stream.XMLStreamConstants {

    javax.xml.stream.Location getLocation();
    
    boolean isStartDocument();
    
    boolean isEndDocument();
    
    boolean isStartElement();
    
    XmlCharactersEvent asCharacters();
    
    boolean isEndElement();
    
    int getEventType();
    
    boolean isAttribute();
    
    boolean isProcessingInstruction();
    
    boolean isCharacters();
    
    void writeAsEncodedUnicode(Writer writer) throws XMLStreamException;
    
    javax.xml.namespace.QName getSchemaType();
    
    XmlEndElementEvent asEndElement();
    
    XmlStartElementEvent asStartElement();
    
    boolean isEntityReference();
    
    boolean isNamespace();

}
