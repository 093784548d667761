package pams.sched;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scAlternateStuScheduler extends JFrame implements Runnable {

    /**
     * When selected, this checkbox turns on the sorter's editing mode for the criteria table.
     */
    JCheckBox stuAltSchedMschedCritTblCBox;
    showDialog myDialog;
    boolean debugBool;
    JTable mschedCritTbl;
    Vector mymschedcrittableheadersV;
    altStuSchedLoaderMSchedCritTblModel altSchedMschedCritTblM;
    JPanel mschedCritTablePanel;
    JScrollPane mschedCritTableSP;
    TableSorter stuAltMschedCritTblSorter;

    /**
     * Builds a one row placeholder table. The first two cells are Boolean false and the rest are
     * empty strings, matching the column classes the model reports.
     */
    void createblankmschedcriteriatable() {
        try {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);



            colsV = new Vector(1, 1);
            for (int y = 0; y < mymschedcrittableheadersV.size(); y++) {
                // Columns 0 and 1 are the checkbox columns, so they start as false instead of "".
                if (y > 1) {
                    colsV.addElement("");
                } // end if
                else {
                    colsV.addElement(new Boolean(false));
                } // end else
            } // end for y = 0

            blankTableV.addElement(colsV);

            showmschedcrittable(blankTableV);

        } // end try
        catch (Exception clearScnEx) {
            clearScnEx.printStackTrace();
            System.out.println("in 'createblankmschedcriteriatable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }
    ////////////////////////////////////

    void showmschedcrittable(Vector tablesInfoV) {

        try {

            // This is empty on the first call, when no scroll pane has been added yet. In that
            // case the removal failure is ignored.
            try {
                mschedCritTablePanel.remove(mschedCritTableSP);
            } // end try
            catch (Exception scrollRmEx) {
            }

            mschedCritTbl.removeAll();

            mschedCritTablePanel.revalidate();
            mschedCritTablePanel.repaint();


            // The row and column counts are taken once, here. Growing the vector later does not
            // change what the model reports.
            altSchedMschedCritTblM = new altStuSchedLoaderMSchedCritTblModel(tablesInfoV,
                    mymschedcrittableheadersV, tablesInfoV.size(), mymschedcrittableheadersV.size());


            stuAltMschedCritTblSorter = new TableSorter(altSchedMschedCritTblM);


            // the table shows the model through the sorter
            mschedCritTbl = new JTable(stuAltMschedCritTblSorter);


            // ADD A CHANGE LISTENER TO THE CHECKBOX FOR EDITING TABLE DATA
            stuAltSchedMschedCritTblCBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    // Editing is switched on only while the checkbox is selected. Clearing the
                    // checkbox does not switch it off here; a header press does.
                    if (stuAltSchedMschedCritTblCBox.isSelected()) {
                        stuAltMschedCritTblSorter.editing = true;
                    } // end if           
                } // end stateChanged
            });


            // This header listener is tied to the checkbox so the sorter can react to header
            // clicks together with the checkbox state.
            stuAltMschedCritTblSorter.addMouseListenerToHeaderInTable(mschedCritTbl, stuAltSchedMschedCritTblCBox);


            // Turn off column reordering
            mschedCritTbl.getTableHeader().setReorderingAllowed(false);


            mschedCritTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);


            // Auto resize is off so the fixed column widths set below hold, and a horizontal
            // scroll bar appears once the columns are wider than the viewport.
            mschedCritTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            mschedCritTableSP = new JScrollPane(mschedCritTbl,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // This preferred viewport size of 490 by 375 pixels sets the visible area before
            // scrolling.
            mschedCritTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));
            JTableHeader aHeader = mschedCritTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    // Any press on the header ends editing mode on the sorter, so clicking to sort
                    // leaves editing off until the checkbox is used again.
                    stuAltMschedCritTblSorter.editing = false;
                }//end mousePressed
            });



            // NOW ADD THE TABLE MOUSE LISTENER
            mschedCritTbl.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {

                        // SELECT THE CLICKED ROW AND TOGGLE THE CHECKBOX COLUMNS
                        int selectedRowI = mschedCritTbl.getSelectedRow();
                        int colClickedI = mschedCritTbl.getSelectedColumn();
                        try {
                            if (selectedRowI > -1) {
                                mschedCritTbl.setRowSelectionInterval(selectedRowI, selectedRowI);
                            } // end if
                        } // end try
                        catch (Exception highlrow) {
                            highlrow.printStackTrace();
                        }

                        // Only a click on a valid row in one of the two checkbox columns flips a
                        // value. Clicks on other columns just select the row.
                        if ((selectedRowI > -1)
                                && (colClickedI == gettablecolnumbyheadname("ACCEPT STUS", mschedCritTbl)
                                || colClickedI == gettablecolnumbyheadname("LOCK STUS", mschedCritTbl))) {


                            String tmpS = mschedCritTbl.getModel().getValueAt(selectedRowI, colClickedI).toString();

                            if (tmpS == null) {
                                tmpS = "";
                            }


                            // This is a toggle: a stored "false" becomes true, and anything else,
                            // including true, becomes false.
                            if (tmpS.trim().equals("false")) {
                                // The model reports no editable cells, so these mouse handlers are
                                // the only way the checkboxes change. setValueAt is called on the
                                // model directly.
                                mschedCritTbl.getModel().setValueAt(new Boolean(true),
                                        selectedRowI, colClickedI);
                            } // end if
                            else {
                                mschedCritTbl.getModel().setValueAt(new Boolean(false),
                                        selectedRowI, colClickedI);
                            } // end else 


                        } // end if valid row and checkbox column
                    } // end try
                    catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'mouseListener' for mschedCritTbl, Exception valChEx is:  " + valChEx.toString());
                    }
                } // end mousePressed
            });



            // now size the table's columns and setup the tooltips:
            setMschedCritTblColumnSizesTips();

            // NOW SET UP "EXCEL-STYLE" KEYBOARD AND PASTE METHODS FOR THE TABLE
            try {
                new ExcelAdapter(mschedCritTbl);
            } // end try
            catch (Exception setexceladapterobj) {
                System.out.println("exception setexceladapterobj is:  " + setexceladapterobj.toString());
                new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\n"
                        + "master schedule selection table.\n\n"
                        + "ERROR:\n\n" + setexceladapterobj.toString(), true);
            } // end catch for excel adapter            



            // The new scroll pane is added back only after every listener and size is in place.
            // Revalidate and repaint make the panel show it.
            mschedCritTablePanel.add(mschedCritTableSP);
            mschedCritTablePanel.revalidate();
            mschedCritTablePanel.repaint();
        } // end try
        catch (Exception allEx) {
            allEx.printStackTrace();
            System.out.println("in 'showmschedcrittable', exception allEx is: " + allEx.toString());
            myDialog = new showDialog(getContentPane(), "Problem creating the master schedule criteria selection table.", true);
        }

    }
    ///////////////////////////////////

    void setMschedCritTblColumnSizesTips() {
        try {
            TableColumn column = null;

            int numCols = mschedCritTbl.getModel().getColumnCount();

            // All columns get minimum width 0 and maximum width 600. Any header not named below
            // falls through to a 30 pixel default with no tooltip.
            mschedCritTbl.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = mschedCritTbl.getColumnModel().getColumn(ii);
                // A fresh renderer is made for each column, because the tooltip is stored on the
                // renderer and sharing one would give every column the last tooltip set.
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                if (column != null) {
                    if (column.getModelIndex() == gettablecolnumbyheadname("ACCEPT STUS", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                    } // end if  == "ACCEPT STUS"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("LOCK STUS", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                    } // end if  == "LOCK STUS"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("SECTION", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Master schedule section number");
                        column.setCellRenderer(renderer);

                    } // end if  = "SECTION NUMBER"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("TEA", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(175);
                        column.setWidth(175);
                        renderer.setToolTipText("Master schedule teacher name");
                        column.setCellRenderer(renderer);
                    } // end if  = "TEACHER NAME"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("COURSE", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(140);
                        column.setWidth(140);
                        renderer.setToolTipText("Master schedule course name");
                        column.setCellRenderer(renderer);
                    } // end if  = "COURSE NAME"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("GD", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Master schedule course grade level");
                        column.setCellRenderer(renderer);
                    }
                    // end if  = "GRADE LEVEL"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("CP", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Master schedule record's class period");
                        column.setCellRenderer(renderer);
                    } // end if  = "CLASS PERIOD"
                    else if ((column.getModelIndex() == gettablecolnumbyheadname("S1", mschedCritTbl))
                            || (column.getModelIndex() == gettablecolnumbyheadname("S2", mschedCritTbl))
                            || (column.getModelIndex() == gettablecolnumbyheadname("S3", mschedCritTbl))
                            || (column.getModelIndex() == gettablecolnumbyheadname("S4", mschedCritTbl))) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Master schedule record's selected semesters");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEMESTERS SELECTOR"
                    // THIS CODE STARTS SETTING UP THE INTEGER CELL COLUMNS' SIZES
                    else if (column.getModelIndex() == gettablecolnumbyheadname("GRP", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Transcript group code for this course and grade level");
                        column.setCellRenderer(renderer);
                    } // end if  = "TRANSCRIPT GROUP"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("MAX", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Maximum number of seats set for this section");
                        column.setCellRenderer(renderer);
                    } // end if  = "MAXIMUM SEATS SETTING"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C1", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester one");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 1 COUNT"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C2", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester two");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 2 COUNT"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C3", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester three");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 3 COUNT"
                    else if (column.getModelIndex() == gettablecolnumbyheadname("C4", mschedCritTbl)) {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("Number of students scheduled to semester four");
                        column.setCellRenderer(renderer);
                    } // end if  = "SEM 4 COUNT"
                    else {
                        column.setMinWidth(0);
                        column.setMaxWidth(600);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    } // end else (no match found)
                    // END SETTING UP THE INTEGER CELL COLUMNS' SIZES
                } // end if  (column isn't null)
            } // end for ii = 0 

        } // end try
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("In 'setMschedCritTblColumnSizesTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
        }
    } // end method: 'setMschedCritTblColumnSizesTips'

    ///////////////////////////////////////
    class altStuSchedLoaderMSchedCritTblModel extends AbstractTableModel {

        Vector dataRows = new Vector(1, 1);
        Vector headerNames = new Vector(1, 1);
        int numRowsI;
        int numColsI;

        public altStuSchedLoaderMSchedCritTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            dataRows = dataSource;
            headerNames = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        } // end constructor

        public boolean isCellEditable(int row, int col) {
            return false;
        } // end isEditable
        ///////////////////////////////////

        public int getRowCount() {
            return numRowsI;
        } // end getRowCount
        ///////////////////////////////////

        public int getColumnCount() {
            return numColsI;
        } // end getColumnCount
        ///////////////////////////////////

        public Object getValueAt(int row, int col) {
            // Each row is a Vector of cells indexed by model column. The row and column must be
            // model indices, not view indices.
            return ((Vector) dataRows.elementAt(row)).elementAt(col);
        } // end getValueAt
        ///////////////////////////////////

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {

                Object tmpObj = null;
                tmpObj = tblObj;

                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } // end if
                else {
                    tmpS = "";
                } // end else


                if (tmpS == null) {
                    tmpS = "";
                } // end if


                tmpS = tmpS.trim();

                // Columns 0 and 1 are the checkbox columns and always hold a Boolean. Any text
                // other than "true" after trimming becomes false: " true " stores TRUE, while
                // "yes", "1" or null store FALSE.
                if ((myColI == 0) || (myColI == 1)) {

                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    } // end if
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } // end if
                    else {
                        tmpObj = new Boolean(true);
                    } // end else 
                } // end if
                else {
                    // Every other column stores the trimmed text, so null becomes "" and "  12 "
                    // becomes "12".
                    tmpObj = tmpS;
                } // end else



                Vector tmpV = new Vector(1, 1);
                // The row vector is changed in place, so the caller's data vector sees the new
                // value as well.
                tmpV = (Vector) dataRows.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                dataRows.setElementAt(tmpV, myRowI);

                try {
                    // This notifies listeners, including the sorter, so the view redraws the
                    // changed cell.
                    fireTableCellUpdated(myRowI, myColI);
                } // end try
                catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("MSCHED CRITERIA SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                }
            } // end try
            catch (Exception setValueEx) {
                setValueEx.printStackTrace();
                System.out.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
            }
        } // end setValueAt
        ///////////////////////////////////

        public Class getColumnClass(int col) {
            // the first two columns hold checkboxes
            Class returnClass = String.class;
            if ((col == 0) || (col == 1)) {
                returnClass = Boolean.class;
            } // end if
            return returnClass;
        } // end getColumnClass
        ///////////////////////////////////

        public String getColumnName(int col) {
            // A null header is shown as "" so that trimming and name lookups never fail on it.
            String s = (String) headerNames.get(col);
            if (s == null) {
                s = "";
            } // end if
            s = s.trim();
            return s;
        } // end getColumnName
    } // end class: altStuSchedLoaderMSchedCritTblModel
    ////////////////////////////////////////

    int gettablecolnumbyheadname(String headerS, JTable intbl) {
        try {


            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();

            if (!headerS.equals("")) {
                // now MAP THE NUMBER OF THE COLUMN BASED ON THE COLUMN HEADER
                try {
                    if (intbl.getModel().getColumnCount() > 0) {
                        for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = intbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();


                            // Matching is exact and case sensitive after trimming, so "gd" does
                            // not find "GD".
                            if (nextHeaderS.equals(headerS)) {
                                // MATCH FOUND, GET THE COLUMN NUMBER AND EXIT THE METHOD
                                return nextCol;
                            }
                        } // end for

                        System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scAlternateStuScheduler', returning -1:");
                        return -1;

                    } // end if > 0
                    else {
                        return -1;
                    } // end else
                } // end try
                catch (Exception getheadparse) {
                    getheadparse.printStackTrace();
                    System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scAlternateStuScheduler', returning -1:\n"
                            + "exception is: \n" + getheadparse.toString());
                    return -1;
                } // end catch                
            } // end if
            else {
                // incorrect column header supplied, return -1 flag
                return -1;
            } // end else


        } // end try
        catch (Exception gtblnameerr) {
            gtblnameerr.printStackTrace();
            System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scAlternateStuScheduler', returning -1:\n"
                    + "exception is:\n" + gtblnameerr.toString());
            return -1;
        } // end catch


    } // end method: 'gettablecolnumbyheadname'
    /////////////////////////
    DataLink dl;

    /**
     * Returns the open result set, and the caller must close it. On any failure it returns null
     * rather than throwing, so callers have to check for null before reading rows.
     */
    ResultSet readStuSchedules(int semI, int cpI, String inyrS, String indistS, String inschnumS) {
        ResultSet sschedRS = null;
        try {
            String gpS = semI + "";
            String cpS = cpI + "";


            if (gpS == null) {
                gpS = "";
            }
            gpS = gpS.trim();

            if (cpS == null) {
                cpS = "";
            }
            cpS = cpS.trim();

            if (gpS.equals("") || cpS.equals("")) {
                return null;
            } // end if            

            // The class period is stored as two characters, so single digits are left padded:
            // period 3 is sent as "03", while period 12 is sent unchanged. The semester value gets
            // no padding.
            if (cpS.length() < 2) {
                cpS = "0" + cpS;
            } // end if


            // Only rows whose section appears in the alternate resource setup with students
            // unlocked are returned. Rows come sorted by student id, then teacher, so one
            // student's records arrive together.
            String ssqlS = "select * from schedprd "
                    + "where  scyear=? and scdistrict=? and scschool=? and scgrdprd=? and scclsprd=? "
                    + "and scsec in (select altresection from altresourcesetup where altredistrict=? and altreschool=? and altrelockstus is false) order by scsidno,sctea";


            PreparedStatement sschedPS = dl.prepareStatement(ssqlS, false);
            ssqlS = null;

            sschedPS.setString(1, inyrS);
            sschedPS.setString(2, indistS);
            sschedPS.setString(3, inschnumS);
            sschedPS.setString(4, gpS);
            sschedPS.setString(5, cpS);
            // District and school are bound a second time, for the subquery; parameters 6 and 7
            // must stay in step with 2 and 3.
            sschedPS.setString(6, indistS);
            sschedPS.setString(7, inschnumS);

            if (debugBool) {
                System.out.println("query to fetch schedprd records is:  " + sschedPS.toString());
            } // end if
            sschedRS = sschedPS.executeQuery();

            return sschedRS;

        } // end try
        catch (Exception selsscheds) {
            selsscheds.printStackTrace();
            System.out.println("exception selsscheds is:  " + selsscheds.toString());
            System.out.println("was trying to read in the student schedule records for a class period and semester");
            try {
                sschedRS.close();
                sschedRS = null;
            } // end try
            catch (Exception closers) {
            } // end catch
            return null;
        } // end catch
    } // end method
    ///////////////////////////////////
} // end class
