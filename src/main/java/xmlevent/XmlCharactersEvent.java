/*
 * Declares text-content events, with checks for CDATA and whitespace.
 */
package xmlevent;

public interface XmlCharactersEvent extends XmlEvent {

    boolean isIgnorableWhitespace();
    
    boolean isCData();

    String getData();
    
    boolean isWhiteSpace();

}
