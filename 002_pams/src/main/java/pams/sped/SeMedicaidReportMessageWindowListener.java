/*
 * Closing the window it is registered on disposes the stored report form, not the event's source
 * window.
 */
package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the report form when its window is closed.
 */
class SeMedicaidReportMessageWindowListener extends WindowAdapter
{
  final seMedicaidReport report;
  
  SeMedicaidReportMessageWindowListener(seMedicaidReport reportForm)
  {
    report = reportForm;
  }
  
  public void windowClosing(WindowEvent we)
  {
    report.dispose();
  }
}
