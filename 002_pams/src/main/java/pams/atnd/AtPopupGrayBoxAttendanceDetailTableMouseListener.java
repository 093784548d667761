/*
 * Decides, on each mouse press on the detail table, whether atDetTable_mousePressed runs. The
 * choice uses the static AtPopupGrayBox.hasKP flag and the Permit string on detail.box.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse press on the detail table, gated on the KP flag and the permit level.
 */
class AtPopupGrayBoxAttendanceDetailTableMouseListener extends MouseAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailTableMouseListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    // With hasKP set, only an "RW" permit, in any letter case, reaches the table handler; others
    // do nothing.
    if (AtPopupGrayBox.hasKP) {
      // Permit must be non-null whenever hasKP is set, since equalsIgnoreCase is called on it. For
      // example, "rw" passes the check, while "R" drops the press silently.
      if (detail.box.Permit.equalsIgnoreCase("RW")) {
        detail.box.atDetTable_mousePressed(me);
      }
    } else {
      // Without hasKP the handler always runs, whatever the permit, and a trace line is printed.
      System.out.println("AttendanceDetail called");
      detail.box.atDetTable_mousePressed(me);

    }
  }
}
