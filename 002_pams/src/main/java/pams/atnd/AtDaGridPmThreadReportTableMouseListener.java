/*
 * Passes each mouse press on the report table to reportTable_mousePressed. Other mouse events fall
 * to MouseAdapter's empty defaults.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Table mouse press listener that reaches the grid through the owning pmThread.
 */
class AtDaGridPmThreadReportTableMouseListener extends MouseAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadReportTableMouseListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    // Any exception from the handler is printed and swallowed so event dispatch keeps going.
    try {
      thread.grid.reportTable_mousePressed(me);
    } catch (final Exception e) {
      // The trace goes to standard error and the press is dropped; the table keeps whatever state
      // the handler left before failing.
      e.printStackTrace();
    }
  }
}
