package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the report form when its window is closed.
 */
class SeMedicaidReportClosure extends WindowAdapter
{
  final seMedicaidReport report;
  
  SeMedicaidReportClosure(seMedicaidReport reportForm)
  {
    report = reportForm;
  }
  
  public void windowClosing(WindowEvent we)
  {
    report.dispose();
  }
}
