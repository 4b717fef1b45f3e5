package xmlevent;

/**
 * An attribute event exposes its name with the same javax.xml.namespace.QName type that element events use.
 */
public interface XmlAttributeEvent extends XmlEvent {

    javax.xml.namespace.QName getName();

    String getValue();

    boolean isSpecified();

    String getDtdType();

}
