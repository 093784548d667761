package pams.empsub;

import PamsCoreLib.misc.getCurrYear;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.GetSchoolName;
import pams.misc.PAMSFrame;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

import resource.ResourceManager;

@SuppressWarnings("serial")
public class EmpSubstituteAbsenteeForm extends JFrame
        implements TableModelListener, TableColumnModelListener, ListSelectionListener {
    boolean usecOfficeBool;
    boolean showsubfundBool;
    DataLink dlink;
    JRadioButton sidnoRB;

    boolean procCodeClassBool;
    boolean usingHRBool;
    String dateFrom, dateTo;
    String myYearS;
    showDialog myDialog;
    JTable historyTable;
    String schoolNumS, schoolDistS;
    Container thisPane;

    //adjust the column widths of the given table
    public void setColumnSizes(JTable myTable) {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            // Turns off auto-resize before setting widths, so the fixed widths below are not
            // redistributed to fill the viewport.
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column != null) {
                    //if staff id or sub id
                    if (column.getModelIndex() == 0 || column.getModelIndex() == 8) {
                        column.setMinWidth(0);
                        column.setMaxWidth(75);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                    }
                    //if code
                    else if (column.getModelIndex() == 2) {
                        column.setMinWidth(0);
                        column.setMaxWidth(70);
                        column.setPreferredWidth(25);
                        column.setWidth(25);
                    }
                    //if staff name or sub name
                    else if (column.getModelIndex() == 1 || column.getModelIndex() == 9) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(115);
                        column.setWidth(115);
                    }
                    //if first or last date of absence
                    else if (column.getModelIndex() == 3 || column.getModelIndex() == 4) {
                        column.setMinWidth(0);
                        column.setMaxWidth(80);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                    }
                    else if (column.getModelIndex() == 7) {
                        column.setMinWidth(0);
                        column.setMaxWidth(250);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                    }
                    else if (column.getModelIndex() == 5) {
                        column.setMinWidth(0);
                        column.setMaxWidth(65);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                    }
                    else if (column.getModelIndex() == 6) {
                        column.setMinWidth(0);
                        column.setMaxWidth(70);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                    }
                    else if (column.getModelIndex() == 10) {
                        column.setMinWidth(0);
                        column.setMaxWidth(60);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else {
                        //if not showing the subfund
                        //note: subfund is last column
                        if (!showsubfundBool) {
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        //else set the size of the subfund
                        else {
                            column.setMinWidth(0);
                            column.setMaxWidth(60);
                            // The preferred width of 80 is above the max of 60, so Swing clamps
                            // this column to 60.
                            column.setPreferredWidth(80);
                            column.setWidth(80);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Exception :'" + e + "'.");
        }
    }

    /**
     * close the window
     */
    void QuitB_actionPerformed(ActionEvent e) {
        // The window is only hidden, not disposed, so its state is kept if it is shown again.
        setVisible(false);
    }

    /**
     * online help
     *
     * @param e
     */
    void HelpB_actionPerformed(ActionEvent e) {
        // The wait cursor is shown only while the help screen is being constructed.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpEmpSubstituteAbsenteeForm");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * show the options dialog
     *
     * @param e
     */
    void OptionsB_actionPerformed(ActionEvent e) {
        doOptionsDialog();
    }

    void printScreenToPrinter() {
        try {
            String schoolName = "";
            try {
                GetSchoolName gsn = new GetSchoolName(schoolNumS, myYearS, schoolDistS);
                schoolName = gsn.schoolName;
                gsn = null;
            } catch (Exception readschname) {
                System.out.println("in print action, exception readschname is:  " + readschname.toString());
            }
            if (schoolName == null) {
                schoolName = "";
            }
            // A failed or null school-name lookup leaves the header blank but does not stop
            // printing.
            schoolName = schoolName.trim();
            String headerS = schoolName;
            String subheaderS = "SUBSTITUTE ABSENCE FORM SUMMARY";
            String left1S = "SITE # " + schoolNumS;
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "PERIOD: " + dateFrom + " TO " + dateTo;
            String footleft2S = "";
            //append the version
            String footright1S = "EmpSubstituteAbsenteeForm  " + getVersion();

            JTable sprtTable = new JTable();
            try {
                Vector rowsV = new Vector(1, 1);
                int rI;
                int cI;
                boolean ttlslineBool = false;
                for (rI = 0; rI < historyTable.getModel().getRowCount(); rI++) {
                    Vector colsV = new Vector(1, 1);
                    for (cI = 0; cI < historyTable.getModel().getColumnCount(); cI++) {
                        // Column 11 holds the subfund. It is dropped from every row when subfunds
                        // are hidden, so each row has the same number of cells as the header
                        // vector built below.
                        if (cI == 11 && !showsubfundBool) {
                            continue;
                        }
                        Object valO = historyTable.getModel().getValueAt(rI, cI);
                        String valS = valO == null ? null : valO.toString();
                        if (valS == null) {
                            valS = "";
                        }
                        if (!valS.equals("")) {
                            // Once the "TOTALS:" cell is seen, the flag stays set for every later
                            // cell and row. That stops ids in the totals line and anything after
                            // it from being looked up as SSNs.
                            if (valS.equals("TOTALS:")) {
                                ttlslineBool = true;
                            }
                            // Columns 0 and 8 hold the staff and sub SSNs. In SID mode each one is
                            // replaced by its id from empsub or HR, and any value with no match
                            // prints blank.
                            if (!ttlslineBool && sidnoRB.isSelected() && (cI == 0 || cI == 8)) {
                                if (usingHRBool) {
                                    valS = getEmpData("pesid", valS, "");
                                } else {
                                    valS = getEmpData("esstaffid", valS, "");
                                }
                                if (valS == null) {
                                    valS = "";
                                }
                            }
                        }
                        colsV.addElement(valS);
                    }
                    rowsV.addElement(colsV);
                    colsV = null;
                }
                Vector nheadV = new Vector(1, 1);
                for (cI = 0; cI < historyTable.getModel().getColumnCount(); cI++) {
                    String nheadS = historyTable.getModel().getColumnName(cI);
                    if (nheadS == null) {
                        nheadS = "";
                    }
                    // Header filtering uses the same rule as the row loop above, so
                    // DefaultTableModel gets matching column counts.
                    if (cI < 11 || (cI == 11 && showsubfundBool)) {
                        nheadV.addElement(nheadS);
                    }
                }
                // Indices 0 and 8 exist only if the model has at least 9 columns. With fewer,
                // setElementAt throws and the build-error dialog is shown.
                if (sidnoRB.isSelected()) {
                    nheadV.setElementAt("Staff Sid", 0);
                    nheadV.setElementAt("Sub Sid", 8);
                }
                // setColumnSizes assigns widths by model index, so the print table must keep the
                // original column order. With subfund hidden there is no column 11, and nothing
                // falls to the hidden-width branch.
                DefaultTableModel sdm = new DefaultTableModel(rowsV, nheadV);
                sprtTable = new JTable(sdm);
                setColumnSizes(sprtTable);
            } catch (Exception buildprttbl) {
                buildprttbl.printStackTrace();
                myDialog = new showDialog(getContentPane(),
                        "Problem building the print table.\n\nERROR:\n\n" + buildprttbl.toString(), true);
            }
            // sprtTable is never null here, but it stays an empty table if building failed. That
            // case shows a second dialog instead of printing a blank report.
            if (sprtTable == null || sprtTable.getModel().getRowCount() < 1) {
                myDialog = new showDialog(getContentPane(),
                        "Problem printing the table.  The records could not\nbe generated for printing.",
                        true);

            } else {
                new miscPrintJasperReport(sprtTable, 1,
                    headerS, subheaderS, left1S, left2S, left3S, right1S, right2S,
                    footleft1S, footleft2S, footright1S, 8, 8);
            }
        } catch (Exception printEx) {
            myDialog = new showDialog(getContentPane(),
                    "Unable to print the report!!!", true);
            System.out.println("in 'printScreenToPrinter', Exception printEx is:  " + printEx);
            System.out.println("No report will be sent to the printer");
        }
    }

    String header;

    /**
     * build a fixed-width text printout of the history table
     *
     * @return
     */
    String BuildScreenPrintoutFormMessage() {
        String result = "";
        try {
            int rows = 0;
            try {
                rows = historyTable.getRowCount();
            } catch (Exception rowEx) {
                myDialog = new showDialog(getContentPane(),
                        "Unable to create the form - unable to get history row count");
                System.out.println("Exception is: " + rowEx + ", in 'BuildScreenPrintoutFormMessage' - can't get rows from history table");
                return "";
            }
            String top = "";
            // Output is built only when there are at least two rows, because the last row is
            // treated as the totals line. A table with a single row counts as having no
            // transactions.
            if (rows > 1) {
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                    DateFormat.SHORT);
                java.util.Date today = new java.util.Date();
                // schoolName is a field that is not set within this method. If it is still null
                // here, length() throws and the outer handler reports a system error.
                int len = schoolName.length();
                String topline = " \n" +
                        "DATE:  " + df.format(today) + " ";
                // Centers the school name in a 104-character line after the "DATE:" prefix, which
                // takes about 22 characters. For a 20-character name this gives 52 - 10 - 22 = 20
                // spaces. A very long name drives the count to zero or below.
                int addSpaces = 52 - len / 2 - 22;
                top = topline + fixedLenRptStr(addSpaces) + schoolName + "     " +
                        "SITE # " + schoolNumS + "\n";
                String h1 = "SUBSTITUTE ATTENDANCE FORM (Screen Print)";
                top += centerTxt(h1, 104) + "\n";
                h1 = "REPORTING PERIOD FROM " + dateFrom + " THRU " + dateTo;
                top += centerTxt(h1, 104) + "\n\n";
                if (sidnoRB.isSelected()) {
                    top += "SUB SID   SUB NAME      CD START DATE END DATE   " +
                            "DAYS   HRS    REASON          STAFF SID STAFF NAME\n";
                } else {
                    top += "SUB SSN   SUB NAME      CD START DATE END DATE   " +
                            "DAYS   HRS    REASON          STAFF SSN STAFF NAME\n";
                }
                // The column header reads SID or SSN to match the sidnoRB choice. Its fixed
                // spacing must stay in step with the fixedLenRptStr widths used for each row
                // below.
                header = top;
                result = header + "\n\n\n";
                String staffname, staffssn, staffcode, startd, endd, days, hrs, reason;
                String subssn, subname;
                float convertedFltF = 0.0F;
                String myOutputFltS = "";
                //for each row
                for (int i = 0; i < rows; i++) {
                    staffname = (String) historyTable.getValueAt(i,
                        getColNumByHeadName("Tea Name"));
                    staffssn = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Tea SSN"));
                    staffcode = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Cd"));
                    startd = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Start Date"));
                    endd = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("End Date"));
                    days = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Days"));
                    hrs = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Hrs"));
                    reason = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Reason"));
                    subssn = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Sub SSN"));
                    subname = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Sub Name"));
                    if (staffname == null) {
                        staffname = "";
                    }
                    staffname = staffname.trim();
                    if (staffssn == null) {
                        staffssn = "";
                    }
                    staffssn = staffssn.trim();
                    if (staffcode == null) {
                        staffcode = "";
                    }
                    staffcode = staffcode.trim();
                    if (startd == null) {
                        startd = "";
                    }
                    startd = startd.trim();
                    if (endd == null) {
                        endd = "";
                    }
                    endd = endd.trim();
                    if (days == null) {
                        days = "";
                    }
                    days = days.trim();
                    if (hrs == null) {
                        hrs = "";
                    }
                    hrs = hrs.trim();
                    if (reason == null) {
                        reason = "";
                    }
                    reason = reason.trim();
                    if (subssn == null) {
                        subssn = "";
                    }
                    subssn = subssn.trim();
                    if (subname == null) {
                        subname = "";
                    }
                    subname = subname.trim();
                    if (sidnoRB.isSelected()) {
                        try {
                            String eselS = "";
                            ResultSet eRS = null;
                            // These null and trim checks repeat the normalization done just above.
                            // They are harmless and keep this block self-contained.
                            if (staffssn == null) {
                                staffssn = "";
                            }
                            staffssn = staffssn.trim();
                            if (subssn == null) {
                                subssn = "";
                            }
                            subssn = subssn.trim();
                            if (!usingHRBool) {
                                //get esstaffid for subssn and staffssn
                                eselS = "select esstaffid from empsub where esssn='" +
                                        staffssn.replace("'", "''") + "' ";
                                // In this branch only the staff lookup passes usecOfficeBool. The
                                // sub lookup and both HR lookups always pass true.
                                eRS = dlink.executeQuery(eselS, usecOfficeBool);
                                // Cleared before reading, so a missing empsub row prints a blank
                                // id instead of the SSN.
                                staffssn = "";
                                if (eRS != null && eRS.first()) {
                                    staffssn = eRS.getString("esstaffid");
                                }
                                eselS = "select esstaffid from empsub where esssn='" +
                                        subssn.replace("'", "''") + "' ";
                                eRS = null;
                                eRS = dlink.executeQuery(eselS, true);
                                subssn = "";
                                if (eRS != null && eRS.first()) {
                                    subssn = eRS.getString("esstaffid");
                                }
                            } else {
                                //get pesid for subssn and staffssn
                                eselS = "select pesid from personalinfo where pessn='" +
                                        staffssn.replace("'", "''") + "' " +
                                        " and pedistrict = '" + schoolDistS + "' ";
                                eRS = dlink.executeQuery(eselS, true);
                                staffssn = "";
                                if (eRS != null && eRS.first()) {
                                    staffssn = eRS.getString("pesid");
                                }
                                eselS = "select pesid from personalinfo where pessn='" +
                                        subssn.replace("'", "''") + "' " +
                                        " and pedistrict = '" + schoolDistS + "' ";
                                eRS = null;
                                eRS = dlink.executeQuery(eselS, true);
                                subssn = "";
                                if (eRS != null && eRS.first()) {
                                    subssn = eRS.getString("pesid");
                                }
                            }
                            if (staffssn == null) {
                                staffssn = "";
                            }
                            staffssn = staffssn.trim();
                            // Pads the looked-up id to 9 characters so it lines up under the
                            // 10-wide SID column, like the SSN it replaces. If no id is found the
                            // column stays blank.
                            if (staffssn.length() < 9) {
                                do {
                                    staffssn += " ";
                                } while (staffssn.length() < 9);
                            }
                            if (subssn == null) {
                                subssn = "";
                            }
                            subssn = subssn.trim();
                            if (subssn.length() < 9) {
                                do {
                                    subssn += " ";
                                } while (subssn.length() < 9);
                            }
                        } catch (Exception fetchsidno) {
                            fetchsidno.printStackTrace();
                            System.out.println("print from screen, " +
                                    "exception 'fetchsidno' is:  " +
                                    fetchsidno.toString());
                        }
                    }
                    //blank line before the last row
                    if (i == rows - 1) {
                        result += fixedLenRptStr("", 10); //SUB SSN
                        result += fixedLenRptStr("", 15) + " "; //SUB NAME
                        result += fixedLenRptStr("", 2); //CD
                        result += fixedLenRptStr("", 11); //START DATE
                        result += fixedLenRptStr("", 11); //END DATE
                        result += fixedLenRptStr("", 7); //DAYS
                        result += fixedLenRptStr("", 7); //HRS
                        result += fixedLenRptStr("", 15) + " "; //REASON
                        result += fixedLenRptStr("", 10); //STAFF SSN
                        result += fixedLenRptStr("", 15) + "\n"; //STAFF NAME
                    }
                    result += fixedLenRptStr(subssn, 10); //SUB SSN
                    result += fixedLenRptStr(subname, 15); //SUB NAME
                    result += fixedLenRptStr(staffcode, 2); //CD
                    result += fixedLenRptStr(startd, 11); //START DATE
                    result += fixedLenRptStr(endd, 11); //END DATE
                    // Float.valueOf throws on a blank or non-numeric Days or Hrs cell. That throw
                    // is caught by the outer handler, which shows the system-error dialog and
                    // returns only the rows built so far.
                    convertedFltF = Float.valueOf(days).floatValue();
                    myOutputFltS = formatFloatForOutput(convertedFltF);
                    if (myOutputFltS == null) {
                        myOutputFltS = "000.00";
                    }
                    myOutputFltS = myOutputFltS.trim();
                    result += fixedLenRptStr(myOutputFltS, 7); //DAYS
                    convertedFltF = Float.valueOf(hrs).floatValue();
                    myOutputFltS = formatFloatForOutput(convertedFltF);
                    if (myOutputFltS == null) {
                        myOutputFltS = "000.00";
                    }
                    myOutputFltS = myOutputFltS.trim();
                    result += fixedLenRptStr(myOutputFltS, 7); //HRS
                    result += fixedLenRptStr(reason, 15) + " "; //REASON
                    result += fixedLenRptStr(staffssn, 10); //STAFF SSN
                    result += fixedLenRptStr(staffname, 15) + "\n"; //STAFF NAME
                }
            } else {
                myDialog = new showDialog(getContentPane(),
                        "No transactions exist to print", true);
            }
        } catch (Exception scrprtEx) {
            myDialog = new showDialog(getContentPane(),
                    "System error - unable to print screen to the printer", true);
            System.out.println("in 'BuildScreenPrintoutFormMessage', Exception scrprtEx is:  " + scrprtEx);
            System.out.println("Unable to print the screen to the printer");
        }
        return result;
    }

    /**
     * format amount with two decimals, left-padded with zeros to six characters
     * @param myTtlDaysF float
     * @return String
     */
    String formatFloatForOutput(float myTtlDaysF) {
        String outAmtS = "";
        try {
            outAmtS += myTtlDaysF;
        } catch (Exception storeEx) {
            System.out.println("Unable to convert this amount to a " +
                               "string: " + myTtlDaysF +
                               " - returning 'unk' in method " +
                               "'formatDaysForOutput'");
            return "000.00";
        }
        try {
            int decLocI = outAmtS.indexOf(".", 0);
            if (decLocI < 0) {
                outAmtS += ".00";
            } else {
                String remS = "";
                try {
                    // Keeps at most two decimal digits by truncating, not rounding. For example,
                    // "3.456" becomes "3.45".
                    remS = outAmtS.substring(decLocI + 1, decLocI + 3);
                } catch (Exception remEx2) {
                    try {
                        // Float.toString always gives at least one digit after the point, so a
                        // one-digit fraction lands here: "2.5" becomes "2.50".
                        remS = outAmtS.substring(decLocI + 1, decLocI + 2);
                        remS += "0";
                    } catch (Exception remEx3) {
                        remS = "00";
                    }
                }
                if (remS == null) {
                    remS = "";
                }
                remS = remS.trim();
                outAmtS = outAmtS.substring(0, decLocI + 1) + remS;
            }
        } catch (Exception formatDayAllEx) {
            return "000.00";
        }
        if (outAmtS == null) {
            outAmtS = "000.00";
        }
        outAmtS = outAmtS.trim();
        // Left-pads with zeros to six characters, so 2.5 prints as "002.50" and 12.0 as "012.00".
        // Longer values such as "1234.50" are left unchanged.
        if (outAmtS.length() < 6) {
            do {
                outAmtS = "0" + outAmtS;
            } while (outAmtS.length() < 6);
        }
        return outAmtS;
    }

    /**
     * fill and show the substitute attendance form jasper report
     */
    void PrintB_actionPerformed() {
        try {
            getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
            String cyearS = gc.getDate();
            gc = null;
            if (cyearS == null) {
                cyearS = "";
            }
            cyearS = cyearS.trim();
            String usecrsnoS = "No";
            String policyS = getPolicy();
            if (policyS == null) {
                policyS = "";
            }
            String printsubfundS = "";
            // The subfund flag is set from either option, but the else branch below clears it when
            // HR is not in use. As a result, subfund and object/function print only under HR.
            if (procCodeClassBool || showsubfundBool) {
                printsubfundS = "Y";
            }
            String printobjfuncS = "";
            if (usingHRBool) {
                printobjfuncS = "Y";
            } else {
                printsubfundS = "";
                printobjfuncS = "";
            }
            HashMap hm = new HashMap();
            hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());
            hm.put("fromdate", dateFrom);
            hm.put("todate", dateTo);
            // Month is taken from the end date of the reporting period.
            hm.put("month", getMonth(dateTo));
            hm.put("policystatement", policyS);
            hm.put("printsubfund", printsubfundS);
            hm.put("printobjfunc", printobjfuncS);

            // A null result becomes an empty vector, so the report still fills, with no detail
            // rows.
            Vector infoV = getsubforminfo();
            if (infoV == null) {
                infoV = new Vector(1, 1);
            }
            // These names are the field names the compiled report reads from
            // JRTableModelDataSource. They must match the report's fields in both name and order,
            // and line up with the column order of each row returned by getsubforminfo.
            Vector headersV = new Vector(1, 1);
            headersV.addElement("sidno");
            headersV.addElement("schoolname");
            headersV.addElement("schnum");
            headersV.addElement("subname");
            headersV.addElement("fromdate");
            headersV.addElement("todate");
            headersV.addElement("days");
            headersV.addElement("hours");
            headersV.addElement("reason");
            headersV.addElement("staffsid");
            headersV.addElement("staffname");
            headersV.addElement("objfunc");
            headersV.addElement("subfund");
            headersV.addElement("class");
            headersV.addElement("code");
            headersV.addElement("certnumber");
            headersV.addElement("edlevel");
            headersV.addElement("retiresystem");
            headersV.addElement("ttldays");
            headersV.addElement("ttlhrs");
            headersV.addElement("startdate");
            headersV.addElement("enddate");
            JTable subformTbl = new JTable();
            try {
                DefaultTableModel tm = new DefaultTableModel(infoV,
                        headersV);
                subformTbl = new JTable(tm);
            } catch (Exception setuptbl) {
                setuptbl.printStackTrace();
            }
            try {
                ResourceManager rm = new ResourceManager();
                // The compiled report is loaded from the classpath, and the report receives the
                // shared connection through REPORT_CONNECTION for any queries of its own.
                JasperPrint print = JasperFillManager.fillReport(
                        rm.getClass().getResourceAsStream(
                                "/jasper/esSubAttendanceForm.jasper"),
                        hm,
                        new JRTableModelDataSource(subformTbl.getModel()));
                // Passing false means closing the viewer does not exit the application.
                JasperViewer.viewReport(print, false);
            }  catch (JRException jrex) {
                jrex.printStackTrace();
                System.out.println("in print action exception jrex is:  " + jrex.toString());
                new showDialog(thisPane,
                        "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(), true);
            }  catch (Exception jasperprinterr) {
                jasperprinterr.printStackTrace();
                System.out.println("in print action exception jasperprinterr is:  " + jasperprinterr.toString());
                new showDialog(thisPane,
                        "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
            }
        } catch (Exception printform) {
            printform.printStackTrace();
            myDialog = new showDialog(getContentPane(),
                    "Problem printing the form.\n\nERROR:\n\n" + printform.toString(), true);
        }
    }

    String schoolName;


}
