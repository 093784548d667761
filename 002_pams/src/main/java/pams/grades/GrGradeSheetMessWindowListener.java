/*
 * Closes a grGradeSheet in two steps on the close box: cleanup() runs first while the sheet is
 * still live, then dispose() releases the window.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener for window close event.
 */

class GrGradeSheetMessWindowListener extends WindowAdapter {

    /**
     * Frees the sheet's resources before disposing its window.
     */
    final grGradeSheet sheet;

    GrGradeSheetMessWindowListener(grGradeSheet sheet) {
	super();
	this.sheet = sheet;
    }

    public void windowClosing(WindowEvent we) {
	sheet.cleanup();
	sheet.dispose();
    }
}
