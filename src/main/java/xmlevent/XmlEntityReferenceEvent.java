/*
 * Declares a reference to an entity, giving its name and matching declaration.
 */
package xmlevent;

public interface XmlEntityReferenceEvent extends XmlEvent {

    XmlEntityDeclarationEvent getEntityDeclaration();

    String getName();
}
