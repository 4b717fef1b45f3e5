package xmlevent;

import java.util.Iterator;

public interface XmlStartElementEvent extends XmlEvent {


    javax.xml.namespace.NamespaceContext getNamespaceContext();
    
    Iterator getNamespaces();
    
    Iterator getAttributes();
    
    javax.xml.namespace.QName getName();
    
    /**
     * The lookup key uses the same javax.xml.namespace.QName type that getName returns.
     */
    XmlAttributeEvent getAttributeByName(javax.xml.namespace.QName name);
    
    String getNamespaceUri(String prefix);

}
