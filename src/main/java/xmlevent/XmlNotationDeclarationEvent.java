/*
 * Declares a notation declaration event carrying its name, public id and system id.
 */
package xmlevent;

public interface XmlNotationDeclarationEvent extends XmlEvent {

    String getName();

    String getPublicId();

    String getSystemId();

}
