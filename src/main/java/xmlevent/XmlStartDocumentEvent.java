/*
 * Declares a document start event with its version, encoding, standalone flags and system id.
 */
package xmlevent;

public interface XmlStartDocumentEvent extends XmlEvent {

    boolean isStandaloneSet();

    boolean isEncodingSet();

    String getCharacterEncodingScheme();

    String getSystemId();

    String getVersion();

    boolean isStandalone();


}
