/*
 * Runs when the return-date field used for expulsions is pressed. It requires a start date from
 * startT or startT2 when SaveOuts or SaveIns is set, then opens the date picker through showDate2
 * with justClicked raised around it. The chosen return date is checked against the hearing date in
 * dateExp1T and rejected through a discReportsExpulsionDateCallback when earlier. For decision
 * codes 3, 5 and 7 it loads the SchoolCalendar for the owner's district, school and year and opens
 * a non-modal warning when the return date falls after the school end date.
 */
package pams.disc;

import PamsCoreLib.sis.SchoolCalendar;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import pams.Master;

class DiscReportsDateExp2MouseListener extends MouseAdapter {
	// Outer class reference
	final discReports outer;
	DiscReportsDateExp2MouseListener(discReports reports) {
		super();
		outer = reports;
	}
	public void mousePressed(MouseEvent me) {

		outer.dateExp2T.getText().trim();
		// startT is tried first and startT2 only when startT is empty; text in either one lets the
		// picker open.
		String start = outer.startT.getText().trim();
		if (start.length()<1) {
			start=outer.startT2.getText().trim();
			// The return date needs a start date from either start field, but only when outs or
			// ins are being saved.
			if (start.length()<1 && (outer.SaveOuts || outer.SaveIns)) { // checked for both outs and ins
				// Both start fields are empty and outs or ins are being saved, so the picker is
				// not opened at all.
				JOptionPane.showMessageDialog(outer, "A Start Date Must Be Chosen Before a Return Date is Chosen.", "NOT READY FOR RETURN DATE", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		// justClicked stays true only while the date picker runs, and focus is moved off the field
		// first.
		outer.justClicked = true;
		outer.focusT.grabFocus();
		// The picker writes into dateExp2T, which is read back below once it returns.
		outer.showDate2(outer.dateExp2T);
		outer.justClicked = false;

		// Both fields are parsed with the legacy Date(String) constructor. An empty or unparsable
		// text leaves that date null, and the comparison below is then skipped.
		Date retDate = null;
		Date hearDate = null;
		try {
			retDate = new Date(outer.dateExp2T.getText().trim());
		} catch (IllegalArgumentException iae) {
			retDate = null;
		}
		try {
			hearDate = new java.util.Date(outer.dateExp1T.getText().trim());
		} catch (IllegalArgumentException iae) {
			hearDate = null;
		}
		// A return before the hearing is rejected: the callback resets the field and the
		// end-of-year check is skipped.
		if (retDate != null && hearDate != null && retDate.before(hearDate)) {
			// The callback gets this listener and the hearing date; displayMessage is given that
			// callback along with the title and text.
			discReports.BooleanCallback bcb = new discReportsExpulsionDateCallback(this, hearDate);
			outer.displayMessage("INVALID RETURN DATE","The return date must be after the hearing date.\nPlease select a different date range or remove the expulsion.", bcb);
			return;
		}
		
		// For expulsion action codes 3, 5 and 7, warn when the end date is after the school year end

		String expDecision = outer.PostExpulsion.getText();

		// Only the first character of the decision is kept, e.g. "5 Exp" gives "5". A text of
		// length 1 or less stays as it is.
		if (expDecision != null && !expDecision.equals("null") && expDecision.length() > 1) {
			expDecision = expDecision.trim().substring(0,1);
		} 

		// Only decisions 3, 5 and 7 get the check against the school year end.
		if (expDecision.equals("3") || expDecision.equals("5") || expDecision.equals("7")) {
			// One formatter parses both the return date and the calendar's end date, so both must
			// be in MM-dd-yyyy form.
			SimpleDateFormat expDateFormat = new SimpleDateFormat("MM-dd-yyyy");
			Date expEndDate = new Date();
			Date schoolStartDate = new Date();
			String schStart = "";
		      
		    boolean afterSchoolEnd = false;
			
			try {
				String tempDate = outer.dateExp2T.getText().trim();
				// Slashes become dashes so the MM-dd-yyyy parser accepts the picker's MM/dd/yyyy
				// text.
				tempDate = tempDate.replaceAll("/", "-");
				expEndDate = expDateFormat.parse(tempDate);
				// A new SchoolCalendar is built on each press, using the owner's schoolNumberS
				// rather than the school field text.
				SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), outer.schoolDistrictS, outer.schoolNumberS, outer.schoolYearS);
				// Despite the variable names, this is the school calendar's end date.
				schStart = sc.getSchoolEndDate("MM-dd-yyyy");
				schoolStartDate = expDateFormat.parse(schStart);

				// after is strict, so a return date equal to the school end date does not raise
				// the warning.
				if (expEndDate.after(schoolStartDate)) {
					afterSchoolEnd = true;
				} else {
					afterSchoolEnd = false;
				}
				if (afterSchoolEnd) {
					try {
		                // The warning is non-modal and is placed to the upper left of the screen
		                // centre, 450 by 200.
		                outer.setupDial2 = new JDialog(outer,"FAQ Box", false);
		                outer.setupDial2.setBackground(outer.panelbg);
		                Container tempCon = outer.setupDial2.getContentPane();
		        		tempCon.setBackground(outer.panelbg);
		                JLabel message = new JLabel();
		                message.setText("<HTML>--Expulsion end date is outside the school year.  <BR>"+
		                		"--If this end date is correct when the student returns from the expulsion they need to be coded in the Student Master with an E6 Re-entry into school: Stu has not registered at any other public school since exit entry code.  <BR>"+
		                		"--If this end date should not be outside the current school year then change the end date to be within the current school year.</HTML>");
		                message.setForeground(outer.yellowColor);
		                tempCon.add(message,"Center");
		        		tempCon.setBackground(outer.panelbg);
		                // On a 1920 by 1080 screen, for example, the dialog's corner lands at 960
		                // - 450 = 510 and 540 - 200 = 340.
		                outer.setupDial2.setBounds( (int)(outer.screen.getWidth()/2.0 - 450), (int)(outer.screen.getHeight()/2.0 - 200),450,200);
		                outer.setupDial2.setVisible(true);
		                
		            } catch (Exception setupEx) {
		                // A failure while building the dialog is printed to standard output and
		                // the handler simply ends.
		                System.out.println( "[ discReports.Instruction().Exception ] " + setupEx);
		            }
				}
			} catch (Exception e) {
				// Parse failures, such as an empty return date or an end date in another format,
				// are printed and no warning is shown.
				e.printStackTrace();
			}
		}
	}
}
