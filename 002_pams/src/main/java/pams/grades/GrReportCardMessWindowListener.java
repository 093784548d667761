/*
 * Gives a grReportCard a close box that disposes it directly, with no handler call or
 * confirmation.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the report card when its window is closing.
 */
class GrReportCardMessWindowListener extends WindowAdapter
{
  final grReportCard reportCard;
  GrReportCardMessWindowListener(grReportCard card) 
  { super();
    reportCard = card;
  }
  public void windowClosing (WindowEvent we)
  { reportCard.dispose(); }
}
