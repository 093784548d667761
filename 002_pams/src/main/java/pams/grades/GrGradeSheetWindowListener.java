/*
 * Forwards four window events of a grGradeSheet, including windowClosed after disposal, to its
 * mainProgram_ handlers; the sheet decides what each does, and unhandled events reach
 * WindowAdapter's empty defaults.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends the window's iconify, close and open events to the sheet's own handlers.
 */
class GrGradeSheetWindowListener
    extends WindowAdapter {

    final grGradeSheet sheet;

    GrGradeSheetWindowListener(grGradeSheet sheet) {
	super();
	this.sheet = sheet;
    }

    public void windowIconified(WindowEvent we) {
	sheet.mainProgram_windowIconified(we);
    }

    public void windowClosing(WindowEvent we) {
	sheet.mainProgram_windowClosing(we);
    }

    public void windowClosed(WindowEvent we) {
	sheet.mainProgram_windowClosed(we);
    }

    public void windowOpened(WindowEvent we) {
	sheet.mainProgram_windowOpened(we);
    }
}
