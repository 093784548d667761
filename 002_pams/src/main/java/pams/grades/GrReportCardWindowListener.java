/*
 * Keeps window behaviour inside grReportCard: each of the three events goes unchanged to one
 * mainProgram_ method, and others hit WindowAdapter's empty defaults.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the iconify, closing and opened window events to the report card's own handlers.
 */
class GrReportCardWindowListener extends WindowAdapter
{
  final grReportCard reportCard;
  GrReportCardWindowListener(grReportCard card) 
  { super();
    reportCard = card;
  }
  public void windowIconified (WindowEvent we)
  { reportCard.mainProgram_windowIconified (we); }
  public void windowClosing (WindowEvent we)
  { reportCard.mainProgram_windowClosing (we); }
  public void windowOpened (WindowEvent we)
  { reportCard.mainProgram_windowOpened (we); }
}
