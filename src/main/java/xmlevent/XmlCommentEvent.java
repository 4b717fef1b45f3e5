/*
 * Declares an event for an XML comment, exposing its text.
 */
package xmlevent;

public interface XmlCommentEvent extends XmlEvent {
    
    public String getText();
}
