package xmlevent;

import java.util.Iterator;

public interface XmlStartElementEvent extends XmlEvent {


    fu.a_2 getNamespaceContext();
    
    Iterator getNamespaces();
    
    Iterator getAttributes();
    
    fu.b_2 getName();
    
    /**
     * The lookup key uses the same fu.b_2 type that getName returns.
     */
    XmlAttributeEvent getAttributeByName(fu.b_2 name);
    
    String getNamespaceUri(String prefix);

}
