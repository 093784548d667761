/*
 * Prints an employee's absence records for a chosen date range. It reads the name, school,
 * district and both dates, fills in a missing school or district from personnel.master, and looks
 * up the school name for the current year to use as the header. It then fetches the absence rows
 * by the employee's SSN, appends a totals row, places the rows in a ten-column JTable with fixed
 * widths and hands that table to miscPrintJasperReport. The frame is closed afterwards, except
 * when dates are missing or no rows are found; both of those cases leave it open.
 */
package pams.personnel;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.personnel.peReadEmployeeTransactionRecords;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.GetSchoolName;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

class PersonnelAttendancePrintListener implements ActionListener {

    private final JTextField startDateTF;
    private final JTextField endDateTF;
    private final JFrame attendanceFrame;
    private final JRadioButton showSidNoRB;
    private final JRadioButton showSsnRB;
    private final Personnel personnel;

    /**
     * Keeps the dialog's date fields, frame and radio buttons. The personnel screen supplies the
     * employee's name, SSN, school, district and version when the action runs.
     */
    PersonnelAttendancePrintListener(Personnel personnel, JTextField startDateTF, JTextField endDateTF, JFrame attendanceFrame, JRadioButton showSidNoRB, JRadioButton showSsnRB) {
        this.personnel = personnel;
        this.startDateTF = startDateTF;
        this.endDateTF = endDateTF;
        this.attendanceFrame = attendanceFrame;
        this.showSidNoRB = showSidNoRB;
        this.showSsnRB = showSsnRB;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            String empnameS = personnel.NameT.getText();
            String curschS = personnel.secSchoolS;
            String curdistS = personnel.secDistrictS;
            String startdateS = startDateTF.getText();
            String enddateS = endDateTF.getText();
            // Each input is forced to a non-null, trimmed string, so the empty checks below can
            // use equals without a null test.
            if (empnameS == null) {
                empnameS = "";
            }
            empnameS = empnameS.trim();
            if (curschS == null) {
                curschS = "";
            }
            curschS = curschS.trim();
            if (curdistS == null) {
                curdistS = "";
            }
            curdistS = curdistS.trim();
            if (startdateS == null) {
                startdateS = "";
            }
            startdateS = startdateS.trim();
            if (enddateS == null) {
                enddateS = "";
            }
            enddateS = enddateS.trim();

            // Both dates must be non-empty; otherwise only a warning is shown and the frame stays
            // open. The dates are not checked for format or order here.
            if (!startdateS.equals("") && !enddateS.equals("")) {
                //make sure we have something that represents the current school site number - may have to
                //wrest it from the master function class
                try {
                    // A failure from master.getSchool is swallowed, which leaves the school empty
                    // rather than stopping the print.
                    if (curschS.equals("")) {
                        curschS = personnel.master.getSchool();
                    }
                } catch (Exception setsch) {
                }
                // Re-normalises after the lookup, so a null result becomes an empty site number.
                if (curschS == null) {
                    curschS = "";
                }
                curschS = curschS.trim();
                //set the local district if it doesn't exist
                try {
                    if (curdistS.equals("")) {
                        curdistS = personnel.master.getDistrict();
                    }
                } catch (Exception setdist) {
                }
                if (curdistS == null) {
                    curdistS = "";
                }
                curdistS = curdistS.trim();

                //Start building all of the field records
                String schNameS = "";
                // A failure in the year or school-name lookup is only logged, so the report still
                // prints, with an empty header.
                try {
                    //get the school name
                    getCurrYear gy = new getCurrYear(Master.getConnection());
                    // The current year is passed with the site and district to GetSchoolName, and
                    // the report header is whatever schoolName it yields, trimmed.
                    String myYearS = gy.getDate();
                    gy = null;
                    if (myYearS == null) {
                        myYearS = "";
                    }
                    myYearS = myYearS.trim();
                    GetSchoolName gsn = new GetSchoolName(curschS, myYearS, curdistS);
                    schNameS = gsn.schoolName;
                    gsn = null;
                } catch (Exception readschname) {
                    System.out.println("in print action, exception readschname is:  " + readschname.toString());
                }
                //final cleanup and field assignments
                if (schNameS == null) {
                    schNameS = "";
                }
                schNameS = schNameS.trim();

                //Set the fields of the report
                String headerS = schNameS;
                // The header is the school name, the sub-header names the employee and the left
                // line gives the site number. The left footer repeats both dates exactly as typed,
                // since they are only trimmed.
                String subheaderS = "EMPLOYEE ABSENCES FOR " + empnameS;
                String left1S = "SITE # " + curschS;
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";
                String footleft1S = "PERIOD: " + startdateS + " TO " + enddateS;
                String footleft2S = "";
                // The right footer carries the version from personnel.getVersion; the other
                // labelled slots are passed as empty strings.
                String footright1S = "Personnel  " + personnel.getVersion();

                //finally, let's get the remaining data and create the table to print
                try {
                    //create the headers for the columns in the table
                    Vector headersV = new Vector<>(1, 1);
                    // The first header follows showSidNoRB: Staff Sid when it is selected and
                    // Staff SSN otherwise. The Sub column uses the same choice.
                    if (showSidNoRB.isSelected()) {
                        headersV.addElement("Staff Sid");
                    } else {
                        headersV.addElement("Staff SSN");
                    }
                    headersV.addElement("Staff Name");
                    headersV.addElement("Start Date");
                    headersV.addElement("End Date");
                    headersV.addElement("Days");
                    headersV.addElement("Hrs");
                    headersV.addElement("Reason");
                    if (showSidNoRB.isSelected()) {
                        headersV.addElement("Sub Sid");
                    } else {
                        headersV.addElement("Sub SSN");
                    }
                    headersV.addElement("Sub Name");
                    headersV.addElement("Sch");

                    //set the ssn of the employee we want to look at
                    String myempssnS = personnel.SSNT.getText();
                    // The employee is found by the SSN shown on the personnel screen, trimmed, not
                    // by the name printed in the sub-header.
                    if (myempssnS == null) {
                        myempssnS = "";
                    }
                    myempssnS = myempssnS.trim();
                    //create a vector of the employee's absence records
                    peReadEmployeeTransactionRecords pt = new peReadEmployeeTransactionRecords(Master.getCOConnection());
                    // The returned rows are vectors whose positions must line up with headersV,
                    // since the totals below are read by header index. The district passed here is
                    // personnel.CurDistrict, not curdistS, and the identifier flag passed is
                    // showSsnRB's state.
                    Vector rowsV = pt.createStaffAbsenceVectorBySSN("", personnel.CurDistrict, myempssnS, startdateS, enddateS, showSsnRB.isSelected(), true, true, 25);

                    // A null result is treated as an empty list, so the size check below handles
                    // both cases.
                    if (rowsV == null) {
                        rowsV = new Vector<>(1, 1);
                    }
                    // With no rows the method returns before the close at the end, so the frame
                    // stays open.
                    if (rowsV.size() < 1) {
                        new showDialog(attendanceFrame.getContentPane(), "No staff attendance records were found for this employee\nfor your date range", true);
                        return;
                    }
                    //get the totals and add them to the bottom of the rows
                    float daysFloat = 0f, hrsFloat = 0f;
                    // Column positions are taken from headersV, so Days is 4 and Hrs is 5
                    // whichever identifier label was chosen.
                    int dayscolI = headersV.indexOf("Days");
                    int hrscolI = headersV.indexOf("Hrs");

                    for (int rI = 0; rI < rowsV.size(); rI++) {
                        Vector tmpV = (Vector) rowsV.elementAt(rI);
                        //deal with the totals
                        String daysS = tmpV.elementAt(dayscolI).toString();
                        // Blank cells add nothing. A non-numeric cell makes Float.valueOf throw,
                        // which ends in the error dialog below. For Days cells of 1.0, 0.5 and
                        // blank, the total is 1.5.
                        String hrsS = tmpV.elementAt(hrscolI).toString();
                        if (daysS == null) {
                            daysS = "";
                        }
                        daysS = daysS.trim();
                        if (hrsS == null) {
                            hrsS = "";
                        }
                        hrsS = hrsS.trim();
                        if (!daysS.equals("")) {
                            daysFloat += Float.valueOf(daysS);
                        }
                        if (!hrsS.equals("")) {
                            hrsFloat += Float.valueOf(hrsS);
                        }
                    }
                    String odaysS = "";
                    String ohrsS = "";
                    // Any total that is not above zero is printed as 0.0, so a negative sum also
                    // shows 0.0 instead of its value.
                    if (daysFloat > 0f) {
                        odaysS = String.valueOf(daysFloat);
                    } else {
                        odaysS = "0.0";
                    }
                    if (hrsFloat > 0f) {
                        ohrsS = String.valueOf(hrsFloat);
                    } else {
                        ohrsS = "0.0";
                    }
                    // The totals row must have ten entries, one per header, with the day and hour
                    // sums at positions 4 and 5 so they sit under Days and Hrs. Num Recs counts
                    // only the data rows, since it is read before this row is added.
                    Vector tV = new Vector<>(1, 1);
                    tV.addElement("TOTALS:");
                    tV.addElement("Num Recs: " + rowsV.size());
                    tV.addElement("");
                    tV.addElement("");
                    tV.addElement(odaysS);
                    tV.addElement(ohrsS);
                    tV.addElement("");
                    tV.addElement("");
                    tV.addElement("");
                    tV.addElement("");
                    rowsV.addElement(tV);
                    //construct all of the table foundation items
                    DefaultTableModel sdm = new DefaultTableModel(rowsV, headersV);
                    // The model is built from the rows after the totals row was added, so the
                    // printed table ends with the TOTALS line.
                    JTable prtTable = new JTable(sdm);
                    //set some basic things about the table to be created
                    TableColumn col = prtTable.getColumnModel().getColumn(0);
                    // Each column gets equal min, max and preferred widths, which fixes it at that
                    // width: 70, 150, 70, 70, 55, 60, 150, 70, 150 and 30, for 875 in all. Indices
                    // 0 to 9 assume exactly ten headers; getColumn throws for an index past the
                    // end.
                    col.setMinWidth(70);
                    col.setMaxWidth(70);
                    col.setPreferredWidth(70);
                    col.setWidth(70);
                    col = prtTable.getColumnModel().getColumn(1);
                    col.setMinWidth(150);
                    col.setMaxWidth(150);
                    col.setPreferredWidth(150);
                    col.setWidth(150);
                    col = prtTable.getColumnModel().getColumn(2);
                    col.setMinWidth(70);
                    col.setMaxWidth(70);
                    col.setPreferredWidth(70);
                    col.setWidth(70);
                    col = prtTable.getColumnModel().getColumn(3);
                    col.setMinWidth(70);
                    col.setMaxWidth(70);
                    col.setPreferredWidth(70);
                    col.setWidth(70);
                    col = prtTable.getColumnModel().getColumn(4);
                    col.setMinWidth(55);
                    col.setMaxWidth(55);
                    col.setPreferredWidth(55);
                    col.setWidth(55);
                    col = prtTable.getColumnModel().getColumn(5);
                    col.setMinWidth(60);
                    col.setMaxWidth(60);
                    col.setPreferredWidth(60);
                    col.setWidth(60);
                    col = prtTable.getColumnModel().getColumn(6);
                    col.setMinWidth(150);
                    col.setMaxWidth(150);
                    col.setPreferredWidth(150);
                    col.setWidth(150);
                    col = prtTable.getColumnModel().getColumn(7);
                    col.setMinWidth(70);
                    col.setMaxWidth(70);
                    col.setPreferredWidth(70);
                    col.setWidth(70);
                    col = prtTable.getColumnModel().getColumn(8);
                    col.setMinWidth(150);
                    col.setMaxWidth(150);
                    col.setPreferredWidth(150);
                    col.setWidth(150);
                    col = prtTable.getColumnModel().getColumn(9);
                    col.setMinWidth(30);
                    col.setMaxWidth(30);
                    col.setPreferredWidth(30);
                    col.setWidth(30);

                    //create the printer output
                    new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
                } catch (Exception showatnd) {
                    // Errors while building or printing the table are shown here, and the frame
                    // below is still closed.
                    showatnd.printStackTrace();
                    new showDialog(attendanceFrame.getContentPane(), "Problem displaying the attendance records.\n\nERROR:\n\n" + showatnd.toString(), true);
                }
                // Reached after a print or after a caught table error, but not after the
                // no-records return.
                attendanceFrame.setVisible(false);
                attendanceFrame.dispose();
            } else {
                //inform the user to enter dates
                new showDialog(attendanceFrame.getContentPane(), "You must select non-empty start and end dates", true);
            }
        } catch (Exception printatnd) {
            // Catches anything outside the inner handlers, such as a failure reading the personnel
            // fields, and leaves the frame open.
            printatnd.printStackTrace();
            new showDialog(attendanceFrame.getContentPane(), "Problem showing the attendance records.\n\nERROR:\n\n" + printatnd.toString(), true);
        }
    }
}
