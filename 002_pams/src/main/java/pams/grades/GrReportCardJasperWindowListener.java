/*
 * Adapts window events of a grReportCardJasper to its mainProgram_ handlers: each overridden
 * method is a single unchanged forwarding call, the adapter keeps no state beyond the report card
 * reference, and other events fall through to WindowAdapter's empty methods.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window adapter for handling the life cycle of the report card.
 * This adapter handles the following Events:
 * <br><br>
 * <li>
 * When the window is being iconified.
 * <br>
 * <li>
 * When the window is being closed.
 * <br>
 * <li>
 * When the window is being opened.
 * <br><br>
 */
class GrReportCardJasperWindowListener 
 extends WindowAdapter
{

 /**
  * The report card being manipulated.
  */
 final grReportCardJasper reportCard;

 /**
  * Construct the listener to handle windows events for the
  * specified report card.
  * @param card the report card whose life cycle this listener
  * will handle.
  */
 GrReportCardJasperWindowListener(grReportCardJasper card) 
 {
  super();
  reportCard = card;
 }

 /**
  * Called when the report card is being iconified.
  * @param we the window event denoting the iconifiction 
  * event.
  */
 public void windowIconified (WindowEvent we)
 {
  reportCard.mainProgram_windowIconified (we);
 }

 /**
  * Called when the report card is being closed.
  * @param we the window event denoting the closing 
  * event.
  */
 public void windowClosing (WindowEvent we)
 { 
  // The closing event is only forwarded; whether the report card actually closes is decided in
  // mainProgram_windowClosing.
  reportCard.mainProgram_windowClosing (we);
 }

 /**
  * Called when the report card is being opened.
  * @param we the window event denoting the opening 
  * event.
  */
 public void windowOpened (WindowEvent we)
 {
  reportCard.mainProgram_windowOpened (we);
 }

}
