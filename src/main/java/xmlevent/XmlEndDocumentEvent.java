/*
 * Declares a marker event for the end of a document, adding no methods.
 */
package xmlevent;

public interface XmlEndDocumentEvent extends XmlEvent {
}
