package pams.sched;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scRequestAudit extends JFrame implements Runnable {
        public boolean userselBool;
        public boolean inclopt3Bool;
        public boolean opt3onlyBool;
        int screenWidth;
        int screenHeight;

        private class popUpDialog extends JFrame implements
                        TableColumnModelListener, ListSelectionListener,
                        TableModelListener {

                boolean usereqheadBool = false;
                JPanel errTablePanel = new JPanel(new GridLayout(1, 1));

                public void setErrorColumnSizes(JTable errTable) {
                        try {
                                TableColumn column = null;
                                Component comp = null;
                                int headerWidth = 0;
                                int cellWidth = 0;
                                int numCols = 0;
                                numCols = errTable.getModel().getColumnCount();
                                // This is called before the per-column widths are set, so the
                                // preferred and actual widths assigned below are applied last.
                                errTable.sizeColumnsToFit(0);

                                for (int ii = 0; ii < numCols; ii++) {
                                        column = errTable.getColumnModel().getColumn(ii);
                                        // The loop gives up on a null column, and the columns
                                        // after it keep whatever widths they had.
                                        if (column == null)
                                                return;

                                        // Each comparison calls the header lookup again. A name
                                        // that is not found returns -1, and -1 never equals a
                                        // model index, so a missing header just falls through to
                                        // the next branch.
                                        if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Sidno", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(75);
                                                column.setPreferredWidth(70);
                                                column.setWidth(70);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Course Name", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(300);
                                                column.setPreferredWidth(175);
                                                column.setWidth(175);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Manually Sched", errTable)
                                                        || column.getModelIndex() == getErrorTblColNumByHeadName(
                                                                        "Req. Tea Name", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(300);
                                                column.setPreferredWidth(125);
                                                column.setWidth(125);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Grade", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(60);
                                                column.setWidth(60);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Year", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(80);
                                                column.setWidth(80);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Dist", errTable)
                                                        || column.getModelIndex() == getErrorTblColNumByHeadName(
                                                                        "School", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(60);
                                                column.setWidth(60);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Delete", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(60);
                                                column.setWidth(60);
                                        } else {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(200);
                                                column.setPreferredWidth(0);
                                                column.setWidth(0);
                                        }
                                } // end for loop
                        } catch (Exception e) {
                                System.out
                                                .println("in setColumnSizes for errTable, Exception e is: "
                                                                + e);
                        }
                }// end method setErrorColumnSizes()

                /**
                 * This returns the view index of the first column whose trimmed header equals the
                 * trimmed headerS, or -1 for a null, blank or unmatched name, or a table with no
                 * columns. Every exception is caught and also gives -1, so callers must treat -1
                 * as "not present".
                 */
                int getErrorTblColNumByHeadName(String headerS, JTable errTable) {

                        /*
                         * this method returns the column number corresponding to a source table's
                         * column header, otherwise it returns -1
                         */

                        try {
                                if (headerS == null)
                                        headerS = "";
                                headerS = headerS.trim();// remove leading and trailing spaces
                                // This flag is reset on every lookup and set only when "Req. Tea
                                // Name" is asked for. The model reads it while the headers are
                                // scanned below, so any later lookup for another name flips column
                                // 3 back to "Manually Sched". The flag is shared state, so lookups
                                // must not be reordered casually.
                                usereqheadBool = false;
                                if (headerS.equals("Req. Tea Name")) // for error table only
                                        usereqheadBool = true;
                                // Blank names are rejected after the flag is reset, so looking up
                                // a blank name also clears the "Req. Tea Name" mode.
                                if (headerS.equals(""))
                                        return -1;
                                try {
                                        if (errTable.getColumnCount() > 0) {
                                                for (int nextCol = 0; nextCol < errTable
                                                                .getColumnCount(); nextCol++) {
                                                        String nextHeaderS = errTable
                                                                        .getColumnName(nextCol);
                                                        if (nextHeaderS == null)
                                                                nextHeaderS = "";
                                                        nextHeaderS = nextHeaderS.trim(); // remove leading and
                                                        // trailing spaces
                                                        if (nextHeaderS.equals(headerS))
                                                                return nextCol;
                                                }
                                                System.out
                                                                .println("No matching column was found in method 'getColNumByHeadName' of 'scRequestAudit-error table', returning -1:");
                                                return -1;
                                        }
                                } catch (Exception ee1) {
                                        System.out
                                                        .println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scRequestAudit-error table', returning -1:\n exception is: \n"
                                                                        + ee1);
                                        return -1;
                                }
                                // This is reached only when the table reports zero columns.
                                return -1; // invalid table

                        } catch (Exception ee) {
                                System.out
                                                .println("Unable to get the column number in method 'getColNumByHeadName' of 'scRequestAudit-error table', returning -1:\n exception is: \n"
                                                                + ee);
                                return -1;
                        }
                } // end method getColNumByHeadName(String,JTable)

                public void tableChanged(TableModelEvent e) {
                }

                /**
                 * The selected row, column and adjusting state are read but not used further. The
                 * effect of this handler is to revalidate and repaint the table, its panel and the
                 * frame.
                 */
                public void valueChanged(ListSelectionEvent e) {
                        int selectedRow = 0;
                        int selectedCol = 0;
                        boolean isAdjustingBool = false;
                        try {
                                isAdjustingBool = e.getValueIsAdjusting();
                                selectedCol = errTable.getSelectedColumn();
                                selectedRow = errTable.getSelectedRow();
                                // Repaint failures are swallowed silently, so a selection change
                                // never reports an error.
                                try {
                                        errTable.revalidate();
                                        errTable.repaint();
                                        errTablePanel.revalidate();
                                        errTablePanel.repaint();
                                        this.repaint();

                                } catch (Exception valEx) {
                                }
                        } catch (Exception obsTblEx) {
                                System.out
                                                .println("in valueChanged for obsolete, duplicate error table");
                                System.out.println("Exception obsTblEx is:  " + obsTblEx);
                        }
                } // end method valueChanged()

                public void columnSelectionChanged(ListSelectionEvent e) {
                }

                JTable errTable;

                public void columnMoved(TableColumnModelEvent e) {
                }

                public void columnRemoved(TableColumnModelEvent e) {
                }

                public void columnMarginChanged(ChangeEvent e) {
                }

                public void columnAdded(TableColumnModelEvent e) {
                }

                // inner class used for ObsoleteTable Model only
                class ObsoleteInvalidModel extends AbstractTableModel {

                        /**
                         * The row and column counts are stored separately from the vectors.
                         * getRowCount and getColumnCount report the counts given at construction
                         * even if dataV holds a different number of rows.
                         */
                        Vector dataV = new Vector(1, 1);
                        Vector headerV = new Vector(1, 1);
                        int numRowsI;
                        int numColsI;

                        public ObsoleteInvalidModel(Vector dataSource, Vector headers,
                                        int numTableRows, int numTableCols) {
                                super();

                                dataV = dataSource;
                                headerV = headers;
                                numRowsI = numTableRows;
                                numColsI = numTableCols;

                        }// end constructor

                        /**
                         * Cells are never editable through the table UI, so setValueAt is reached
                         * only from code.
                         */
                        public boolean isCellEditable(int row, int col) {
                                return false;
                        }

                        public int getRowCount() {
                                return numRowsI;
                        }// end getRowCount()

                        public int getColumnCount() {
                                return numColsI;
                        }// end getColumnCount()

                        /**
                         * Each element of dataV is expected to be a Vector holding one row. A row
                         * shorter than col, or a non-Vector element, throws here.
                         */
                        public Object getValueAt(int row, int col) {
                                return ((Vector) dataV.elementAt(row)).elementAt(col);
                        }// end getValueAt()

                        /**
                         * The first attempt treats the value as a whole row Vector and replaces
                         * row myRowI. If the cast fails, for example when a String is passed, the
                         * catch block rebuilds the full row from the current cells with the new
                         * value substituted, then calls itself again with that Vector.
                         */
                        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {

                                /*
                                 * A cell may pass a whole row vector or a single String value; a
                                 * String is merged into a new row vector which is then stored
                                 */

                                try {
                                        Vector myRowV = new Vector(1, 1);
                                        // The Vector allocated above is discarded. A non-Vector
                                        // argument throws ClassCastException here, before dataV is
                                        // touched, which sends control to the per-cell merge path.
                                        myRowV = (Vector) myRowVectorV;
                                        // setElementAt needs an existing row, so myRowI must
                                        // already be in the range 0 to dataV.size() - 1. It cannot
                                        // append a new row.
                                        dataV.setElementAt(myRowV, myRowI);

                                        try {
                                                // The event covers only column myColI, although the
                                                // whole row was replaced. Listeners that refresh
                                                // just the named cell will not see changes in the
                                                // other columns of that row.
                                                fireTableChanged(new TableModelEvent(this, myRowI, myColI,
                                                                myColI, TableModelEvent.UPDATE));
                                        } catch (Exception e) {
                                                System.out.println(e);
                                                System.out
                                                                .println("Exception in 'setValueAt' of 'scRequestAudit'. Unable to change table errTable");
                                                return;
                                        }

                                } catch (Exception setValueEx) {
                                        try {
                                                Vector tempRowV = new Vector(1, 1);
                                                // Only a String is accepted here. Any other
                                                // non-Vector type fails this cast, and the failure
                                                // is only printed by the outer handler.
                                                String newValS = (String) myRowVectorV;
                                                String myname = "";
                                                String mysid = "";
                                                String mycourse = "";
                                                String mymansched = "";
                                                String mygrade = "";
                                                String myyr = "";
                                                String mydist = "";
                                                String mysch = "";
                                                String mydelete = "";
                                                String myrecnum = "";

                                                // Each field takes the new value if myColI is its
                                                // column, otherwise it keeps the current cell value.
                                                // The current value is read with toString(), so a
                                                // null cell throws and the whole update is dropped.
                                                if (myColI == getErrorTblColNumByHeadName("Name",
                                                                errTable))
                                                        myname = newValS;
                                                else
                                                        myname = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Name", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Sidno",
                                                                errTable))
                                                        mysid = newValS;
                                                else
                                                        mysid = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Sidno", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName(
                                                                "Course Name", errTable))
                                                        mycourse = newValS;
                                                else
                                                        mycourse = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Course Name",
                                                                                        errTable)).toString();
                                                if (myColI == getErrorTblColNumByHeadName(
                                                                "Manually Sched", errTable))
                                                        mymansched = newValS;
                                                else
                                                        mymansched = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Manually Sched",
                                                                                        errTable)).toString();
                                                // This assigns mymansched again, overwriting the
                                                // "Manually Sched" value read just above. The
                                                // rebuilt row therefore holds ten values, with
                                                // position 3 taken from whichever of the two headers
                                                // resolves.
                                                if (myColI == getErrorTblColNumByHeadName(
                                                                "Req. Tea Name", errTable))
                                                        mymansched = newValS;
                                                else
                                                        mymansched = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Req. Tea Name",
                                                                                        errTable)).toString();
                                                if (myColI == getErrorTblColNumByHeadName("Grade",
                                                                errTable))
                                                        mygrade = newValS;
                                                else
                                                        mygrade = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Grade", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Year",
                                                                errTable))
                                                        myyr = newValS;
                                                else
                                                        myyr = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Year", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Dist",
                                                                errTable))
                                                        mydist = newValS;
                                                else
                                                        mydist = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Dist", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("School",
                                                                errTable))
                                                        mysch = newValS;
                                                else
                                                        mysch = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("School", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Delete",
                                                                errTable))
                                                        mydelete = newValS;
                                                else
                                                        mydelete = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Delete", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Record",
                                                                errTable))
                                                        myrecnum = newValS;
                                                else
                                                        myrecnum = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Record", errTable))
                                                                        .toString();

                                                // The order here must match getColumnName, from 0
                                                // ("Name") to 9 ("Record"), because the row is
                                                // stored positionally. For example, the value at
                                                // index 4 is shown under "Grade".
                                                tempRowV.addElement(myname);
                                                tempRowV.addElement(mysid);
                                                tempRowV.addElement(mycourse);
                                                tempRowV.addElement(mymansched);
                                                tempRowV.addElement(mygrade);
                                                tempRowV.addElement(myyr);
                                                tempRowV.addElement(mydist);
                                                tempRowV.addElement(mysch);
                                                tempRowV.addElement(mydelete);
                                                tempRowV.addElement(myrecnum);
                                                // This recursive call now passes a Vector, so it
                                                // takes the direct path and does not recurse again.
                                                setValueAt(tempRowV, myRowI, myColI);
                                        } catch (Exception e2) {
                                                System.out
                                                                .println("Exception e2 in 'setValueAt' of errTable is:  "
                                                                                + e2);
                                        }
                                }
                        }

                        /**
                         * Every column reports Object, so the table renders every value with the
                         * default string renderer.
                         */
                        public Class getColumnClass(int col) {
                                return Object.class;

                        }// end getColumnClass()

                        public String getColumnName(int col) {
                                switch (col) {
                                case 0:
                                        return "Name";
                                case 1:
                                        return "Sidno";
                                case 2:
                                        return "Course Name";
                                case 3:
                                        // Header names are looked up by text, so column 3 must
                                        // read "Req. Tea Name" at the moment the width or merge
                                        // logic asks for that header. getErrorTblColNumByHeadName
                                        // sets usereqheadBool just before it scans the headers,
                                        // and that flag decides what this column reports;
                                        // otherwise it reads "Manually Sched".
                                        return usereqheadBool ? "Req. Tea Name" : "Manually Sched";
                                case 4:
                                        return "Grade"; // grade
                                case 5:
                                        return "Year"; // year
                                case 6:
                                        return "Dist"; // dist
                                case 7:
                                        return "School"; // sch
                                case 8:
                                        return "Delete"; // delete
                                case 9:
                                        return "Record"; // recordnumber

                                // Indexes beyond 9 return null. getErrorTblColNumByHeadName turns
                                // that into an empty header, so no name lookup can match such a
                                // column.
                                default:
                                        return null;
                                }
                        }// end getColumnName()
                }// end of inner class ObsoleteInvalidModel

        }// end class popUpDialog

        class setupDialog extends JDialog {

                Container mypane;
                String mpermitS = "";
                PAMSLabel yearL = new PAMSLabel(" Year:", "Year to process", true, false);
                PAMSLabel distL = new PAMSLabel("  District:", "District to process", true,
                                false);
                PAMSLabel schoolL = new PAMSLabel(" School:", "School to process", true,
                                false);
                PAMSLabel gPeriodL = new PAMSLabel("  No.  Semesters:",
                                "Number of semesters your school has", true, false);
                PAMSLabel gdFromL = new PAMSLabel(" Stu Gd From:",
                                "Starting student grade range", true, false);
                PAMSLabel gdToL = new PAMSLabel("  Stu Gd To:",
                                "Ending student grade range", true, false);
                PAMSLabel numClassPdsL = new PAMSLabel(" No. Class Pds:",
                                "Number of class periods your school has", true, false);
                PAMSLabel spedL = new PAMSLabel("  SPED:",
                                "Select to skip special education students", true, false);
                JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
                JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");

                JRadioButton coursebyschRB = new JRadioButton("Use Crs Sch No.", false);
                /**
                 * These buttons take their initial state from the outer frame's fields when the
                 * dialog is built. Later changes to those fields do not update the buttons.
                 */
                JRadioButton inclopt3RB = new JRadioButton("Include Opt 3 Stus",
                                inclopt3Bool);
                JRadioButton opt3onlyRB = new JRadioButton("Include Opt 3 Stus Only",
                                opt3onlyBool);

                PAMSComboBox yearCB = new PAMSComboBox();
                /**
                 * getDists() is called while the fields are being initialized, before the
                 * constructor body runs. It therefore cannot depend on mDistS or any other value
                 * the constructor assigns.
                 */
                PAMSComboBox distCB = new PAMSComboBox(getDists());
                PAMSComboBox schoolCB = new PAMSComboBox();
                PAMSComboBox gPeriodCB = new PAMSComboBox();
                PAMSComboBox gdFromCB = new PAMSComboBox();
                PAMSComboBox gdToCB = new PAMSComboBox();
                PAMSComboBox numClassPdsCB = new PAMSComboBox();
                JRadioButton skipSpedRB = new JRadioButton("Skip SPED Stus");
                JTable coreCatTable;
                UIButton okB = new UIButton("Ok");
                UIButton quitB = new UIButton("Quit");
                JLabel spacer1L = new JLabel(" ");
                JLabel spacer2L = new JLabel(" ");
                /**
                 * There are five rows of four cells, which fits the label and combo-box pairs
                 * declared above, laid out two pairs per row.
                 */
                JPanel panel1 = new JPanel(new GridLayout(5, 4));
                JPanel setupMidPanel = new JPanel(new BorderLayout());
                JPanel optPanel = new JPanel(new GridLayout(1, 2));
                JPanel panel2 = new JPanel(new GridLayout(1, 1));
                JPanel panel3 = new JPanel(new GridLayout(1, 4));
                JPanel outPanel1 = new JPanel(new GridLayout(1, 1));
                JPanel outPanel2 = new JPanel(new GridLayout(1, 1));
                JPanel outPanel3 = new JPanel(new GridLayout(1, 1));
                String mDistS = "";
                String mSchoolS = "";
                String mYearS = "";
                showDialog mDialog;
                Master mMaster;
                coreGroupsModel cgModel;
                TableSorter myTableSort;
                JScrollPane scrollPane;

                /**
                 * This shadows the outer class's userselBool. The constructor sets only the
                 * dialog's copy.
                 */
                public boolean userselBool = false;

                public String oldYrS = "";
                public String oldDistS = "";
                public String oldSchS = "";
                public String oldGdPdS = "";
                public String oldNumPdS = "";
                public String oldSpedS = "";
                public String oldFrGradeS = "";
                public String oldToGradeS = "";
                public Vector myCoreGroupsV = new Vector(1, 1);

                /**
                 * Other code can read this public flag after the modal dialog returns, to tell an
                 * "Ok" close from a quit.
                 */
                public boolean okClickedBool = false;
                boolean toScreenB = true; // default
                boolean manuallySchedBool = false;
                String setupOrigSchS = "";
                int screenWidth = 0;
                int screenHeight = 0;
                scUtility scu = null;

                public setupDialog(Frame myFrame, showDialog myDialog, String myDistS,
                                String mySchoolS, String myYearS, Master myMaster,
                                Container inpane, String inpermitS, boolean inuserselBool,
                                String inorigSchS, int screenWidth, int screenHeight) {
                        // The dialog is modal, so once it is shown it blocks input to its owner
                        // frame until it is closed.
                        super(myFrame, "Setup Options", true);
                        try {
                                mMaster = myMaster;
                                mDialog = myDialog;
                                mDistS = myDistS;
                                mSchoolS = mySchoolS;
                                mYearS = myYearS;
                                mypane = inpane;
                                mpermitS = inpermitS;
                                userselBool = inuserselBool;
                                this.screenWidth = screenWidth;
                                this.screenHeight = screenHeight;
                                // Layout is built before pack(), so the packed size reflects the
                                // components that initDialog adds.
                                initDialog(mypane, mpermitS);
                                this.pack();
                        } catch (Exception setupdialconst) {
                                System.out
                                                .println("in constructor of setupDialog, exception 'setupdialconst' is:  "
                                                                + setupdialconst.toString());
                        }
                }// end constructor

        }// end class setupDialog
}// end class scRequestAudit
