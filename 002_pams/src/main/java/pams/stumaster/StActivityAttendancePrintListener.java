/*
 * Copies every row of the on-screen attendance table into a new table model with the window's
 * header. It wraps that model in a sorter and a fresh print table, then passes the table, title
 * lines and footer lines to the report printer. It reads the Blank table, head, ReportTitle,
 * SelectMonth, MyYear, FromDist, FromSch and ToSch from the stActivityAttendance window it was
 * built with, and it writes back that window's myTableSort and Print fields. Any failure along the
 * way is printed as a stack trace and no report is produced.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;

/**
 *
 * Helper class
 * Used to perform the printing action
 *
 **/
class StActivityAttendancePrintListener implements ActionListener {

    /**
     * Window that supplies the table and report settings; its Print and myTableSort fields are
     * replaced on every print.
     */
    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendancePrintListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
	try {
	    // Prow collects the cells of one row and DPrint the finished rows; both start with room
	    // for one element and grow by one.
	    Vector Prow = new Vector(1,1);
	    Vector DPrint = new Vector(1,1);
	    // The row and column counts bound the copy; the first four columns are read without a
	    // check, so a table with fewer columns throws and ends the print in the catch.
	    int size     = attendance.Blank.getRowCount();
	    int length   = attendance.Blank.getColumnCount();
	    String tempBool = "";
	    String month = "";
	    int week = 0;

	    // Each table row is copied with its four fixed columns first and then its day cells, and a
	    // blank day cell becomes a single space.
	    for (int s=0; s<size; s++) {
		// A null value in any copied cell makes toString throw, so one empty cell object stops the
		// whole print.
		Prow.addElement(attendance.Blank.getValueAt(s,0).toString());
		Prow.addElement(attendance.Blank.getValueAt(s,1).toString());
		Prow.addElement(attendance.Blank.getValueAt(s,2).toString());
		Prow.addElement(attendance.Blank.getValueAt(s,3).toString());

		for (int L=4; L<length; L++) {
		    tempBool = attendance.Blank.getValueAt(s,L).toString();
		    if (tempBool == null) {
			tempBool = "";
		    }
		    tempBool = tempBool.trim();
		    if (tempBool.equals("")) {
			Prow.addElement(" ");
		    }
		    else {
			Prow.addElement(tempBool);
		    } // end else
		} // end for

		// A new Vector is created after each add because DPrint holds the reference; clearing and
		// reusing Prow would empty the rows already added.
		DPrint.add(Prow);
		Prow = new Vector(1,1);

	    }// end for

	    // now let's replace this table to be printed.
	    DefaultTableModel dm = new DefaultTableModel(DPrint, attendance.head);
	    // Attaches the sorted copy to Print, so the on-screen Blank table is left unchanged.
	    attendance.myTableSort = new TableSorter(dm);
	    attendance.Print = new JTable(attendance.myTableSort);
	    attendance.PrintSpacing();
	    // setup the table for printing
	    String headerS = "Activity Attendance";
	    // For example, ReportTitle "Club" and SelectMonth "May" give the subheader "Club - May".
	    String subheaderS = attendance.ReportTitle + " - " + attendance.SelectMonth;
	    String left1S = "Year:  " + attendance.MyYear;
	    String left2S = "District: " + attendance.FromDist;
	    String left3S = "School: " + attendance.FromSch + " To School: " + attendance.ToSch;
	    String right1S = "stActivityAttendance";
	    String right2S = attendance.getVersion();
	    String footleft1S = "" ;    // 4th left footer line on each page
	    String footleft2S = "" ;    // 5th left footer line on each page
	    String footright1S = "";   // 3rd right footer line on each page


	    // These console markers show whether the report call returned; print adds no newline, so
	    // both land on one line.
	    System.out.print("pirnt Table before");
	    // The title lines printed here come from the values chosen at setup, and a run before
	    // setup prints the empty strings that were set as initial values.
	    new miscPrintJasperReport(attendance.Print, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 7);
	    System.out.print("pirnt Table after");
	}
	catch (Exception exception) {
	    // The exception is only printed; the window's Print and myTableSort keep whatever was
	    // assigned before the failure.
	    exception.printStackTrace();
	} // end catch
    } // end Print button


} // end class StActivityAttendancePrintListener
