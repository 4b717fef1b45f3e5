package xmlevent;

import java.io.Writer;

import javax.xml.stream.XMLStreamException;

/**
 * Base type for every event, with is* queries and as* views shared by all event kinds.
 */
public interface XmlEvent extends gu.n_2 {

    gu.e_2 getLocation();
    
    boolean isStartDocument();
    
    boolean isEndDocument();
    
    boolean isStartElement();
    
    XmlCharactersEvent asCharacters();
    
    boolean isEndElement();
    
    int getEventType();
    
    boolean isAttribute();
    
    boolean isProcessingInstruction();
    
    boolean isCharacters();
    
    /**
     * Writing can fail with XMLStreamException, which reaches the caller.
     */
    void writeAsEncodedUnicode(Writer writer) throws XMLStreamException;
    
    fu.b_2 getSchemaType();
    
    XmlEndElementEvent asEndElement();
    
    XmlStartElementEvent asStartElement();
    
    boolean isEntityReference();
    
    boolean isNamespace();

}
