/*
 * Closes a grReportCardJasper directly on its close box; unlike GrReportCardJasperWindowListener
 * it does not go through mainProgram_windowClosing.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * WindowAdapter that disposes the report card when its window
 * is closing.
 */
class GrReportCardJasperMessWindowListener 
 extends WindowAdapter
{

 /**
  * The report card being closed.
  */
 final grReportCardJasper reportCard;

 /**
  * Construct the listener to handle the closing of 
  * the specified report card.
  * @param card the report card whose closing this listener will handle
  */
 GrReportCardJasperMessWindowListener(grReportCardJasper card) 
 {
  super();
  reportCard = card;
 }

 /**
  * Called when the report card is closing.
  * @param we window event denoting the closing event
  */
 public void windowClosing (WindowEvent we)
 {
  // Nothing is forwarded to the report card's handlers here; dispose releases the window directly.
  reportCard.dispose();
 }

}
