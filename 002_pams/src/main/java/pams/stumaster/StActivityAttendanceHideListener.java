/*
 * Toggles the attendance table between every day column and the as-of day column alone, using the
 * trimmed HIDEButton label as the mode and setting hidden to match. Hiding zeroes column widths
 * using shimmy and Days left by the OK action; while both are still 0, no column is hidden.
 * Showing again sets the label back, clears hidden and leaves the widths to BlankSpacing.
 */
package pams.stumaster;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.TableColumn;

/**
 *
 * Helper class
 * Used to perform the hide/display actions of attendance columns
 *
 **/
class StActivityAttendanceHideListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceHideListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {

	// variables
	String text = "";
	String flex = "";
	boolean type = false;
	Dimension Flag = new Dimension(200,25);

	int i = 0;
	int t = 0;

	//initialization
	text = attendance.HIDEButton.getText();
	// A null label counts as empty and matches neither mode; trim also strips the padding spaces
	// the hiding branch puts around Display All.
	if (text == null)
	    text = "";
	else
	    text = text.trim();

	try {
	    // The button text is the only record of the current mode, so the strings compared here
	    // must match the text set by the setup action and by this action.
	    if (text.equalsIgnoreCase("Display Post Day")) {
		//switch button name
		attendance.HIDEButton.setText("      Display All      ");
		attendance.HIDEButton.setPreferredSize(Flag);

		// Day columns start at index 4. The hide loops skip column shimmy+3, which for day 15 is
		// index 18, the column of the as-of day, and hide every other day column.
		for (i=4; i<(attendance.shimmy + 3); i++) {
		    try {
			TableColumn tc = attendance.Blank.getColumnModel().getColumn(i);
			tc.setMinWidth(0);
			tc.setMaxWidth(0);
			tc.setPreferredWidth(0);
			tc.setWidth(0);
		    }
		    catch (Exception setcolsize) {
			setcolsize.printStackTrace();
			System.out.println("hiding column: " + i);
		    }
		} // end for

		// repeat the process for the remainder of days data columns.
		for (t = i+1; t<(attendance.Days + 4); t++) {
		    try {
			TableColumn tc = attendance.Blank.getColumnModel().getColumn(t);
			tc.setMinWidth(0);
			tc.setMaxWidth(0);
			tc.setPreferredWidth(0);
			tc.setWidth(0);
		    }
		    catch (Exception setcolsize) {
			setcolsize.printStackTrace();
			System.out.println("hiding column: " + t);
		    }
		} // end for

		//upate internal flag
		attendance.hidden = true;
	    }
	    else if (text.equalsIgnoreCase("Display All")) {

		//switch button name
		attendance.HIDEButton.setText("Display Post Day");

		//upate internal flag
		attendance.hidden = false;

		//re-display
		attendance.BlankSpacing();
	    }
	}
	catch (Exception exception) {
	    exception.printStackTrace();
	    System.out.println("inside the hide action");
	}
    } // end Hide/Reset button

} // end class StActivityAttendanceHideListener
