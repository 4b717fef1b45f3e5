/*
 * Declares a DTD event with its text, entities, notations and processed form.
 */
package xmlevent;

import java.util.List;

public interface XmlDtdEvent extends XmlEvent {

    List getEntities();

    List getNotations();

    Object getProcessedDtd(); 

    String getDtdText();

}
