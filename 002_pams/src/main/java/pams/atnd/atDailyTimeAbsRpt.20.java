package pams.atnd;

import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.ui.UIButton;

public class atDailyTimeAbsRpt implements FocusListener {

    /**
     * These dialogs and the atDet*Val fields are static, so they are shared by every instance of
     * this class. A row's values stay in them after the call returns.
     */
    private static JDialog absSetupDialog;
    private static JFrame reportDialog;
    private static Cursor defCur = new Cursor (Cursor.DEFAULT_CURSOR);
    private static atMisc am = new atMisc();
    private static UIButton detClose;
    private static String atDet0Val;
    private static String atDet1Val;
    private static String atDet2Val;
    private static String atDet3Val;
    private static String atDet4Val;
    private static String atDet5Val;
    private static String atDet6Val;
    private static String atDet7Val;
    private static String atDet8Val;
    private static String atDet9Val;
    private static String atDet10Val;
    private static String atDet11Val;
    private static String atDet12Val;
    private static String atDet13Val;
    private static String atDet14Val;
    private static String atDet16Val;
    private static String atDet17Val;
    private static String atDet18Val;
    private String studentName;
    private String theDate;
    private String SID;
    private static String userDistrict;
    private int whatsLeft;
    private int howManyTimes;
    private int placeCounter;
    private boolean printFooter;
    private JDialog setupDial2;

    /**
     * Both windows are closed only when the key event comes from the close button. Either window
     * may be null and is then skipped.
     */
    void detClose_keyTyped(KeyEvent e) {
        if (e.getSource() == detClose) {
            if (reportDialog != null) {
                reportDialog.dispose();
            }
            if (setupDial2 != null) {
                setupDial2.dispose();
            }
        }
    }

    // ***************************************************************************
    // ***************************************************************************
    /**
     * Prints one group of detail rows, with the summary rows if given, in
     * landscape on the default printer
     */
    class PrintSheetsDetail {

        /**
         * Each instance opens its own print job holding one landscape page, so a student with
         * several groups of rows produces several separate jobs. The constructor blocks until
         * job.print() returns.
         */
        public PrintSheetsDetail(Vector <Vector> _table, Vector <Vector> _summary, int _page, String _stuName, String _stuID) {

            PrinterJob job = PrinterJob.getPrinterJob();
            //	retrieve default page format
            PageFormat pf = job.defaultPage();
            //	set page orientation
            pf.setOrientation(PageFormat.LANDSCAPE);

            //	retrieve paper used for printing

            Paper paper = pf.getPaper() ;
            double DEFAULT_MARGIN = 0.3 * 72;
            //	set printable area of the paper
            paper.setImageableArea(0.0, 0.0, paper.getWidth(), paper.getHeight());
            pf.setPaper(paper);

            Book compareBook = new Book();

            int location = (int) 0.0;
            // The Book gets exactly one page. The page number and the summary rows are passed
            // through, so the caller decides which group of rows carries the summary.
            compareBook.append(new DocumentDetail(_table, _summary, _page, _stuName, _stuID), pf);
            job.setPageable(compareBook);
            // A print failure is only logged here and is not rethrown. The caller carries on with
            // the next group of rows either way.
            try {
                job.print();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ***************************************************************************
    // ***************************************************************************
    /**
     * Combines the detail and summary code into one, also performs a check to
     * see if more than 45 lines are to printed, if so, it calls for a
     * second page to be printed as needed
     *
     */
    private void MultiStudentPrintDetail(String __date, String __studentName, String __SID, JTable _activeTableDet, JTable _activeTableSum, String __stateID) {

        // The date, name and ID are kept in fields so the print classes and the header text use
        // the same values for this student.
        theDate = __date;
        studentName = __studentName;
        SID = __SID;
        String summary = "";
        String action = "";
        String info = "";
        String tempFull = "";
        String tempHalf = "";
        String tempOther = "";
        String tempUn = "";
        String tempSus = "";
        String tempEx = "";
        String tempND = "";
        String tempOP = "";

        // Each element is one printable row of 18 strings, in header order. The size of this
        // vector drives the page split below.
        Vector <Vector> detailVector = new Vector<Vector> ();

        // populate the atable
        if (_activeTableDet != null) {
            // For each row in the detail table
            for (int i = 0; i < _activeTableDet.getRowCount(); i++) {
                // Each row is handled on its own. A null cell or a missing column shows an error
                // dialog and drops only that row; the loop moves on to the next row. Because the
                // row vector is added last, a failing row never leaves a partial entry in
                // detailVector.
                try {
                    try {
                        Vector adder = new Vector(1, 1);
                        atDet0Val = _activeTableDet.getValueAt(i, 0).toString();
                        atDet0Val = atDet0Val.trim();
                        // The first column is cut to at most 25 characters after trimming, so it
                        // stays within its place in the printed line.
                        if (atDet0Val.length() > 25) {
                            atDet0Val = atDet0Val.substring(0, 25);
                        }
                        atDet1Val = _activeTableDet.getValueAt(i, 1).toString();
                        atDet1Val = atDet1Val.trim();
                        // The numeric columns are each trimmed to a fixed width by atMisc, so the
                        // printed fields stay aligned under the header columns.
                        atDet1Val = am.trimStringToFiveForNumbers(atDet1Val);

                        atDet2Val = _activeTableDet.getValueAt(i, 2).toString();
                        atDet2Val = atDet2Val.trim();
                        atDet2Val = am.trimStringToFourForNumbers(atDet2Val);

                        atDet3Val = _activeTableDet.getValueAt(i, 3).toString();
                        atDet3Val = atDet3Val.trim();
                        atDet3Val = am.trimStringToFiveForNumbers(atDet3Val);

                        atDet4Val = _activeTableDet.getValueAt(i, 4).toString();
                        atDet4Val = atDet4Val.trim();
                        atDet4Val = am.trimStringToFourForNumbers(atDet4Val);
                        atDet5Val = _activeTableDet.getValueAt(i, 5).toString();
                        atDet5Val = atDet5Val.trim();
                        atDet5Val = am.trimStringToFourForNumbers(atDet5Val);
                        atDet6Val = _activeTableDet.getValueAt(i, 6).toString();
                        atDet6Val = atDet6Val.trim();
                        atDet6Val = am.trimStringToTen(atDet6Val);


                        atDet7Val = _activeTableDet.getValueAt(i, 7).toString();
                        atDet7Val = atDet7Val.trim();

                        // single-digit values are padded to two columns
                        if (atDet7Val.equals("") || atDet7Val.equals(null) || atDet7Val.equals("0")) {
                            atDet7Val = "  ";
                        } else {
                            if (atDet7Val.length() < 2) {
                                atDet7Val = " " + _activeTableDet.getValueAt(i, 7).toString().trim();
                            } else {
                                atDet7Val = _activeTableDet.getValueAt(i, 7).toString();
                                atDet7Val = atDet7Val.trim();
                            }
                        }

                        atDet8Val = _activeTableDet.getValueAt(i, 8).toString();
                        atDet8Val = atDet8Val.trim();

                        if (atDet8Val.equals("") || atDet8Val.equals(null) || atDet8Val.equals("0")) {
                            atDet8Val = "  ";
                        } else {
                            if (atDet8Val.length() < 2) {
                                atDet8Val = " " + _activeTableDet.getValueAt(i, 8).toString().trim();
                            } else {
                                atDet8Val = _activeTableDet.getValueAt(i, 8).toString();
                                atDet8Val = atDet8Val.trim();
                            }
                        }

                        atDet9Val = _activeTableDet.getValueAt(i, 9).toString();
                        atDet9Val = atDet9Val.trim();

                        if (atDet9Val.equals("") || atDet9Val.equals(null) || atDet9Val.equals("0")) {
                            atDet9Val = "  ";
                        } else {
                            if (atDet9Val.length() < 2) {
                                atDet9Val = " " + _activeTableDet.getValueAt(i, 9).toString().trim();
                            } else {
                                atDet9Val = _activeTableDet.getValueAt(i, 9).toString();
                                atDet9Val = atDet9Val.trim();
                            }
                        }

                        atDet10Val = _activeTableDet.getValueAt(i, 10).toString();
                        atDet10Val = atDet10Val.trim();

                        if (atDet10Val.equals("") || atDet10Val.equals(null) || atDet10Val.equals("0")) {
                            atDet10Val = "  ";
                        } else {
                            if (atDet10Val.length() < 2) {
                                atDet10Val = " " + _activeTableDet.getValueAt(i, 10).toString().trim();
                            } else {
                                atDet10Val = _activeTableDet.getValueAt(i, 10).toString();
                                atDet10Val = atDet10Val.trim();
                            }
                        }

                        atDet11Val = _activeTableDet.getValueAt(i, 11).toString();
                        atDet11Val = atDet11Val.trim();

                        if (atDet11Val.equals("") || atDet11Val.equals(null) || atDet11Val.equals("0")) {
                            atDet11Val = "  ";
                        } else {
                            if (atDet11Val.length() < 2) {
                                atDet11Val = " " + _activeTableDet.getValueAt(i, 11).toString().trim();
                            } else {
                                atDet11Val = _activeTableDet.getValueAt(i, 11).toString();
                                atDet11Val = atDet11Val.trim();
                            }
                        }

                        atDet12Val = _activeTableDet.getValueAt(i, 12).toString();
                        atDet12Val = atDet12Val.trim();

                        if (atDet12Val.equals("") || atDet12Val.equals(null) || atDet12Val.equals("0")) {
                            atDet12Val = "  ";
                        } else {
                            if (atDet12Val.length() < 2) {
                                atDet12Val = " " + _activeTableDet.getValueAt(i, 12).toString().trim();
                            } else {
                                atDet12Val = _activeTableDet.getValueAt(i, 12).toString();
                                atDet12Val = atDet12Val.trim();
                            }
                        }

                        atDet13Val = _activeTableDet.getValueAt(i, 13).toString();
                        atDet13Val = atDet13Val.trim();

                        if (atDet13Val.equals("") || atDet13Val.equals(null) || atDet13Val.equals("0")) {
                            atDet13Val = "  ";
                        } else {
                            if (atDet13Val.length() < 2) {
                                atDet13Val = " " + _activeTableDet.getValueAt(i, 13).toString().trim();
                            } else {
                                atDet13Val = _activeTableDet.getValueAt(i, 13).toString();
                                atDet13Val = atDet13Val.trim();
                            }
                        }

                        atDet14Val = _activeTableDet.getValueAt(i, 14).toString();
                        atDet14Val = atDet14Val.trim();


                        if (atDet14Val.equals("") || atDet14Val.equals(null) || atDet14Val.equals("0")) {
                            atDet14Val = "  ";
                        } else {
                            if (atDet14Val.length() < 2) {
                                atDet14Val = " " + _activeTableDet.getValueAt(i, 14).toString().trim();
                            } else {
                                atDet14Val = _activeTableDet.getValueAt(i, 14).toString();
                                atDet14Val = atDet14Val.trim();
                            }
                        }

                        System.out.println("for the multi print: " + _activeTableDet);

                        atDet16Val = _activeTableDet.getValueAt(i, 16).toString();
                        atDet17Val = _activeTableDet.getValueAt(i, 17).toString();
                        atDet18Val = _activeTableDet.getValueAt(i, 18).toString();
                        // The reason column prefers column 18, then column 17, and falls back to
                        // column 16. The choice is made on the raw, untrimmed values, before
                        // trimStringToThirty is applied.
                        String reasonToShow = "";
                        if(!atDet18Val.equals(""))
                        {
                            reasonToShow = atDet18Val;
                        }
                        else if(atDet18Val.equals("") && !atDet17Val.equals(""))
                        {
                            reasonToShow = atDet17Val;
                        }
                        else
                        {
                            reasonToShow = atDet16Val;
                        }
                        reasonToShow = am.trimStringToThirty(reasonToShow);
                        
                        
                        atDet16Val = am.trimStringToThirty(atDet16Val);
                        adder.addElement(atDet16Val);
                        atDet17Val = am.trimStringToThirty(atDet17Val);
                        adder.addElement(atDet17Val);
                        atDet18Val = am.trimStringToThirty(atDet18Val);
                        adder.addElement(atDet18Val);

                        // The values are compared with the trimmed form of an empty string because
                        // they have already been through trimStringToThirty. A blank value only
                        // matches after the same trimming.
                        if (!atDet16Val.equals(am.trimStringToThirty(""))) {
                            action = atDet16Val;
                        } else if (atDet16Val.equals(am.trimStringToThirty("")) && !atDet17Val.equals(am.trimStringToThirty(""))) {
                            action = atDet17Val;
                        } else if (atDet16Val.equals(am.trimStringToThirty("")) && atDet17Val.equals(am.trimStringToThirty(""))) {
                            action = atDet18Val;
                        } else {
                            action = atDet18Val;
                        }

                        // Columns 20 and 21 feed the DAYS and SCHOOL fields. Column 15 and columns
                        // 19 and above 21 are not read.
                        String ccValue = _activeTableDet.getValueAt(i, 20).toString();

                        // An empty CC value is still sent through the three-character trim, so the
                        // DAYS field keeps its width even when blank.
                        if (ccValue.equals("")) {
                            ccValue = am.trimStringToThreeForNumbers(ccValue);
                        } else {
                            ccValue = am.trimStringToThreeForNumbers(ccValue.trim());
                        }

                        // An empty value from column 21 is still passed through
                        // trimStringToNineForNumbers, so the SCHOOL field keeps its fixed width
                        // when blank.
                        String _scv = _activeTableDet.getValueAt(i, 21).toString();

                        if (_scv == null) {
                            _scv = am.trimStringToNineForNumbers("");
                        } else if (_scv.equals("")) {
                            _scv = am.trimStringToNineForNumbers(_scv);
                        } else {
                            _scv = am.trimStringToNineForNumbers(_scv.trim());
                        }

                        // summary is a plain-text copy of each row, with fields separated by
                        // single spaces and ending in a newline. It is built in the same field
                        // order as addRow.
                        summary = summary + (atDet0Val + " " + atDet1Val + " " + atDet2Val + " " + atDet3Val
                                + " " + atDet4Val + " " + atDet5Val + " " + atDet6Val
                                + " " + atDet7Val + " " + atDet8Val + " " + atDet9Val
                                + " " + atDet10Val + " " + atDet11Val + " " + atDet12Val
                                + " " + atDet13Val + " " + atDet14Val + " " + reasonToShow
                                + " " + ccValue + " " + _scv + "\n");

                        // The field order here has to match the header columns: DATE, OUT, CODE,
                        // IN, CODE, DR, POSTED, the eight count columns, REASON, DAYS, SCHOOL.
                        Vector addRow = new Vector();
                        addRow.add(atDet0Val);
                        addRow.add(atDet1Val);
                        addRow.add(atDet2Val);
                        addRow.add(atDet3Val);
                        addRow.add(atDet4Val);
                        addRow.add(atDet5Val);
                        addRow.add(atDet6Val);
                        addRow.add(atDet7Val);
                        addRow.add(atDet8Val);
                        addRow.add(atDet9Val);
                        addRow.add(atDet10Val);
                        addRow.add(atDet11Val);
                        addRow.add(atDet12Val);
                        addRow.add(atDet13Val);
                        addRow.add(atDet14Val);
                        addRow.add(reasonToShow);
                        addRow.add(ccValue);
                        addRow.add(_scv);

                        detailVector.add(addRow);

                    } catch (NullPointerException nullP) {
                        JOptionPane.showMessageDialog(null, "Null Pointer Exception: " + nullP, "Error", 0);
                    }

                } catch (ArrayIndexOutOfBoundsException indexA) {
                    JOptionPane.showMessageDialog(null, "Array Index Out of Bounds Exception: " + indexA, "Error", 0);
                }
            }
        } else {
            // A null detail table is logged and leaves detailVector empty. The emptiness check
            // further down then ends the call without printing.
            System.out.println("The student's attendance detail table is null!  STUDENT: " + __studentName);
            summary = "";
        }
        
        Vector <Vector> summaryVector = new Vector<Vector> ();

        // Populate the summary table
        if (_activeTableSum != null) {
            // Only the first row of the summary table is read. An empty summary table leaves
            // summaryVector empty, so the last page prints without summary rows.
            if (_activeTableSum.getRowCount() > 0) {

                // only full, half and other days go into the summary row
                tempFull = _activeTableSum.getValueAt(0, 2).toString();
                if (!tempFull.equals("")) {
                    tempFull = tempFull.trim();
                }

                tempHalf = _activeTableSum.getValueAt(0, 3).toString();
                if (!tempHalf.equals("")) {
                    tempHalf = tempHalf.trim();
                }

                tempOther = _activeTableSum.getValueAt(0, 4).toString();
                if (!tempOther.equals("")) {
                    tempOther = tempOther.trim();
                }

                tempUn = _activeTableSum.getValueAt(0, 5).toString();
                if (!tempUn.equals("")) {
                    tempUn = tempUn.trim();
                }

                tempSus = _activeTableSum.getValueAt(0, 6).toString();
                if (!tempSus.equals("")) {
                    tempSus = tempSus.trim();
                }

                tempEx = _activeTableSum.getValueAt(0, 7).toString();
                if (!tempEx.equals("")) {
                    tempEx = tempEx.trim();
                }

                tempND = _activeTableSum.getValueAt(0, 8).toString();
                if (!tempND.equals("")) {
                    tempND = tempND.trim();
                }

                tempOP = _activeTableSum.getValueAt(0, 9).toString();
                if (!tempOP.equals("")) {
                    tempOP = tempOP.trim();
                }

                Vector addRow = new Vector();

                // Each summary value is trimmed to a three-character numeric width, the same width
                // as the DAYS column.
                addRow.add(am.trimStringToThreeForNumbers(tempFull));
                addRow.add(am.trimStringToThreeForNumbers(tempHalf));
                addRow.add(am.trimStringToThreeForNumbers(tempOther));
                
                summaryVector.add(addRow);
                
                info = "\nABSENT:  FULL DAYS: " + am.trimStringToThreeForNumbers(tempFull) + "     HALF DAYS: " + am.trimStringToThreeForNumbers(tempHalf) + "     OTHER: " + am.trimStringToThreeForNumbers(tempOther) + "\n";

            }
        } else {
            // A null summary table is only logged. Detail pages are still printed, without summary
            // rows.
            System.out.println("The student's attendance summary table is null!  STUDENT: " + __studentName);
        }

        // whatsLeft is reset on every call because it is an instance field. Otherwise a value from
        // an earlier student could carry into this one.
        whatsLeft = 0;
        // intercept the printable data if it exceeds 45 lines
        if (detailVector == null || detailVector.size() <= 0) {
            absSetupDialog.setCursor(defCur);
            return;
        } else {
            // placeCounter and printFooter are instance fields that are set as pages are sent.
            // printFooter is set only for the page that carries the summary rows.
            placeCounter = 0;
            // Fewer than 45 rows fit on one page. That page is numbered 1 and carries the summary
            // rows.
            if (detailVector.size() < 45) {
                Vector piece = new Vector();
                for (int p = 0; p < detailVector.size(); p++) {
                    piece.addElement(detailVector.elementAt(p));
                }
                placeCounter++;
                printFooter = true;
                new PrintSheetsDetail(piece, summaryVector, 1, studentName, SID);
            } else {
                // Rows are printed in full groups of 45, and any remainder goes on a final page
                // that also gets the summary. For example, 100 rows give howManyTimes = 2 and
                // whatsLeft = 100 - 90 = 10. That prints pages 1 and 2 with 45 rows each, then
                // page 3 with 10 rows plus the summary.
                howManyTimes = (detailVector.size() / 45);
                if (detailVector.size() >= 46) {
                    whatsLeft = detailVector.size() - (45 * howManyTimes);
                }
                int locale = 0;
                // locale is the index of the next unprinted row and only moves forward. Both copy
                // loops advance it by exactly the number of rows they take, so the leftover loop
                // starts right after the last full group.
                for (int o = locale; o < howManyTimes; o++) {
                    Vector piece = new Vector();
                    // if less than 45
                    if ((detailVector.size() - locale) < 45) {
                        for (int p = 0, q = locale; p < (detailVector.size() - locale); p++, q++) {
                            piece.addElement(detailVector.elementAt(q));
                            locale++;
                        }
                    } else {
                        for (int p = 0, q = locale; p < 45; p++, q++) {
                            piece.addElement(detailVector.elementAt(q));
                            locale++;
                        }
                    }
                    placeCounter++;
                    new PrintSheetsDetail(piece, null, o + 1, studentName, SID);
                }
                // The leftover page is numbered howManyTimes + 1 so it follows the full pages. It
                // is the only page in this path that receives summaryVector.
                if (whatsLeft != 0) {
                    Vector piece = new Vector();
                    for (int q = locale; q < detailVector.size(); q++) {
                        piece.addElement(detailVector.elementAt(q));
                        locale++;
                    }
                    placeCounter++;
                    printFooter = true;
                    new PrintSheetsDetail(piece, summaryVector, howManyTimes + 1, studentName, SID);
                }
            }
        }
        // The cursor is reset after every page has been sent to the printer. The print calls
        // block, so the reset waits until they finish.
        absSetupDialog.setCursor(defCur);

        String detfooter = "\nLEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused\n         N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control  |  Days: Full/Half Days Used for Totals \n";
        String headerText = "";
        // For this district the header shows the state ID passed in. Every other district shows
        // the student ID instead.
        if (userDistrict.equals("2421")) {
            headerText = "\n\nDATE OF REPORT: " + theDate + "   ATTENDANCE DETAIL FOR " + studentName + ", " + __stateID + "\n______________________________________________________________________________________________________________________\n"  ;
            headerText = headerText + "  DATE      OUT  CODE   IN  CODE  DR    POSTED    F  H  O  U  S  E  N  O           REASON               DAYS   SCHOOL\n";
            headerText = headerText + "______________________________________________________________________________________________________________________";
        } else {
            headerText = "\n\nDATE OF REPORT: " + theDate + "   ATTENDANCE DETAIL FOR " + studentName + ", " + SID + "\n______________________________________________________________________________________________________________________\n"  ;
            headerText = headerText + "  DATE      OUT  CODE   IN  CODE  DR    POSTED    F  H  O  U  S  E  N  O           REASON               DAYS   SCHOOL\n";
            headerText = headerText + "______________________________________________________________________________________________________________________";
        }
    }
}
