/*
 * Declares an entity declaration event with its identifiers, notation, base URI and replacement
 * text.
 */
package xmlevent;

public interface XmlEntityDeclarationEvent extends XmlEvent {

    String getBaseURI();

    String getName();

    String getNotationName();

    String getPublicId();

    String getSystemId();

    String getReplacementText();

}
