package xmlevent;

/**
 * An attribute event exposes its name with the same fu.b_2 type that element events use.
 */
public interface XmlAttributeEvent extends XmlEvent {

    fu.b_2 getName();

    String getValue();

    boolean isSpecified();

    String getDtdType();

}
