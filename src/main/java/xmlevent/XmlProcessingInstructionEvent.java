/*
 * Declares a processing instruction event exposing its target and data.
 */
package xmlevent;

public interface XmlProcessingInstructionEvent extends XmlEvent {

    String getData();

    String getTarget();

}
