package pams.stumaster;

import pams.misc.DisplayMessage;

/**
 *
 * Helper class
 * Thread class
 * Used so the process that collect students will not tie-up the GUI
 *
 **/
class SetupRunner implements Runnable {

    final StActivityAttendanceOkListener setupOk;

    /**
     *
     * Default constructor
     *
     */
    SetupRunner( StActivityAttendanceOkListener o) {
	setupOk=o;
    }

    @Override
    public void run() {
	DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
	try {
	    dm.setText("Populating table, please wait...");
	}
	catch (Exception resetdm1) {
	}

	int thak = 0;
	// Index 0 of the report combo means a new report; any later index loads the saved report at
	// that position. The final else branch is never reached.
	thak = setupOk.attendance.ReportCombo.getSelectedIndex();
	if (thak < 1) {
	    setupOk.attendance.makeNewReport();
	}
	else if (thak >= 1) {
	    setupOk.attendance.loadReport();
	}
	else {
	    setupOk.attendance.makeNewReport();
	}

	// Hides and releases the wait message once the table work is done, whichever path ran.
	try {
	    dm.setVisible(false);
	    dm.dispose();
	    dm = null;
	}
	catch (Exception resetdm2) {
	}
    }

} // end class SetupRunner
