/*
 * Declares a namespace event as an attribute event that adds a prefix and URI.
 */
package xmlevent;

public interface XmlNamespaceEvent extends XmlAttributeEvent {

    String getNamespaceURI();

    String getPrefix();

    boolean isNamespaceDeclared();

}
