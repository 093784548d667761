package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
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
import pams.Master;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scRequestFastLoader extends JFrame
{
    Vector createstuvector()
    {
        Vector returnV = new Vector(1, 1);
        try
        {
            // An empty or missing result set gives an empty vector, never null. first() also
            // rewinds the cursor, so the do/while below starts at row one on every call.
            if (
                stu0001RS == null ||
                !stu0001RS.first()
                )
                return returnV;

            int lnameI = -1;
            int fnameI = -1;
            int mnameI = -1;
            int gdI = -1;
            int hroomI = -1;
            int sidnoI = -1;
            int genderI = -1;
            int ethnicI = -1;
            int schI = -1;

            // The column positions come from the header names, not from fixed numbers. If a header
            // is missing, the index stays -1 and the setElementAt calls below throw. The catch
            // then ends the loop and returns only the rows built so far.
            lnameI = getStuTblColNumByHeadName("LASTNAME");
            fnameI = getStuTblColNumByHeadName("FIRSTNAME");
            mnameI = getStuTblColNumByHeadName("MIDNAME");
            sidnoI = getStuTblColNumByHeadName("SIDNO");
            gdI = getStuTblColNumByHeadName("GD");
            genderI = getStuTblColNumByHeadName("G");
            ethnicI = getStuTblColNumByHeadName("E");
            hroomI = getStuTblColNumByHeadName("HOMEROOM");
            schI = getStuTblColNumByHeadName("SCH");

            do
            {
                String lnameS = "";
                String fnameS = "";
                // Every field starts as "" and is overwritten from the result set, so a null from
                // getString is possible and is handled only after the filter passes.
                String mnameS = "";
                String gdS = "";
                String hroomS = "";
                String sidnoS = "";
                String genderS = "";
                String ethnicS = "";
                String schS = "";

                lnameS = stu0001RS.getString("stlname");
                fnameS = stu0001RS.getString("stfname");
                mnameS = stu0001RS.getString("stmidname");
                gdS = stu0001RS.getString("stgrade");
                hroomS = stu0001RS.getString("sthomeroom");
                sidnoS = stu0001RS.getString("stsidno");
                genderS = stu0001RS.getString("stgender");
                ethnicS = stu0001RS.getString("stethnic");
                schS = stu0001RS.getString("stschool");

                // A student row is kept only if it passes all three checks: clubs, then sports,
                // then custom codes. For clubs, a non-empty clubslistS means the student must be
                // in inClubs. An empty list with includeEmptyClubBool false lets every student
                // through. An empty list with the flag set keeps only students not found in
                // inClubs2. Sports follow the same pattern with inSports and inSports2. The lookup
                // uses the raw sidno, before it is null-checked and trimmed.
                if (
                    // clubs checking
                    (
                        (
                        !clubslistS.equals("") ?
                        inClubs.isInCodeStore(sidnoS) :
                        // if there are no selected clubs, then check the includeEmptyClubBool flag
                        !includeEmptyClubBool ?
                        true :
                        !inClubs2.isInCodeStore(sidnoS) // flag set: include the student only if not in inClubs2
                        )
                        &&
                        // sports checking
                        (
                        !sportslistS.equals("") ?
                        inSports.isInCodeStore(sidnoS) :
                        // if there are no selected sports, then check the includeEmptySportBool flag
                        !includeEmptySportBool ?
                        true :
                        !inSports2.isInCodeStore(sidnoS) // flag set: include the student only if not in inSports2
                        )
                    )

                    // custom codes checking (only if requested)
                    &&
                    (
                    !useSpecCodesBool ?
                    true : // don't need to check codes
                    // have to check codes - called also a custom search
                    inSpec.isInCodeStore(sidnoS)
                    )
                    )
                {
                    if (lnameS == null)
                        lnameS = "";
                    lnameS = lnameS.trim();

                    if (fnameS == null)
                        fnameS = "";
                    fnameS = fnameS.trim();

                    if (mnameS == null)
                        mnameS = "";
                    mnameS = mnameS.trim();

                    if (gdS == null)
                        gdS = "";
                    gdS = gdS.trim();

                    if (hroomS == null)
                        hroomS = "";
                    hroomS = hroomS.trim();

                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();

                    if (genderS == null)
                        genderS = "";
                    genderS = genderS.trim();

                    if (ethnicS == null)
                        ethnicS = "";
                    ethnicS = ethnicS.trim();

                    if (schS == null)
                        schS = "";
                    schS = schS.trim();

                    if (!ethnicS.equals(""))
                    {
                        // see if we can find the long name and reassign 'ethnicS'
                        if (stuethV != null)
                        {
                            if (stuethV.size() > 0)
                            {
                                // The first entry in stuethV that starts with the code wins, so a
                                // short code such as "A" matches the first entry beginning with
                                // "A". This means the order of stuethV decides which long name is
                                // shown.
                                for (int eI = 0; eI < stuethV.size(); eI++)
                                {
                                    String eS = stuethV.elementAt(eI).toString();
                                    if (eS == null)
                                        eS = "";
                                    eS = eS.trim();

                                    // see if the entry in the ethnic code vector ('eS') starts with the student's code
                                    if (eS.startsWith(ethnicS))
                                    {
                                        // replace our code with the code string from the vector stuethV
                                        ethnicS = eS;

                                        if (ethnicS == null)
                                            ethnicS = "";
                                        ethnicS = ethnicS.trim();

                                        break;
                                    }
                                }
                            }
                        } // end testing for ethnic code -> long name
                    }
                    else
                        ethnicS = "UNKNOWN";

                    // Every row gets one slot per model column. Column 0 is filled with Boolean
                    // false for the checkbox and the rest with "". The column count is taken from
                    // the current stusTbl, so that table must already exist before this method
                    // runs.
                    Vector colsV = new Vector(1,1);
                    for (int nhI = 0; nhI < stusTbl.getModel().getColumnCount(); nhI++)
                    {
                        if (nhI != 0)
                            colsV.addElement("");
                        else
                            colsV.addElement(new Boolean(false));
                    }

                    // These positions assume the row has as many slots as there are headers. If
                    // the current table has fewer columns, an index can go out of range.
                    colsV.setElementAt(lnameS, lnameI);
                    colsV.setElementAt(fnameS, fnameI);
                    colsV.setElementAt(mnameS, mnameI);
                    colsV.setElementAt(sidnoS, sidnoI);
                    colsV.setElementAt(gdS, gdI);
                    colsV.setElementAt(ethnicS, ethnicI);
                    colsV.setElementAt(genderS, genderI);
                    colsV.setElementAt(hroomS, hroomI);
                    colsV.setElementAt(schS, schI);

                    returnV.addElement(colsV);

                    // Clearing colsV here does not affect the row, because returnV still holds a
                    // reference to the same vector.
                    colsV = null;
                }
            }
            while (stu0001RS.next());
        }
        catch(Exception crstuverr)
        {
            System.out.println("in method 'createstuvector', exception crstuverr is: " + crstuverr.toString());
        }

        return returnV;
    }

    void createblankstutable()
    {
        try
        {
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);

            colsV = new Vector(1, 1);

            // The SEL column is found by its header name. If "SEL" is missing, indexOf gives -1,
            // so every cell becomes "".
            int selcolI = stuheadersV.indexOf("SEL");

            for (int y = 0; y < stuheadersV.size(); y++)
            {
                if (y != selcolI) // the SEL column holds the checkbox
                    colsV.addElement("");
                else
                    colsV.addElement(new Boolean(false));
            }
            // The table always shows exactly one blank row, so the model never has zero rows.
            blankTableV.addElement(colsV);

            createscreensStuTable(blankTableV);
        }
        catch(Exception clearScnEx)
        {
            System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }

    // receives the table rows (a single blank row for a no student screen)
    void createscreensStuTable(Vector tablesInfoV)
    {
        try
        {
            // The first time this runs there may be no scroll pane to remove, so any failure here
            // is ignored on purpose.
            try
            {
                leftTablePanel.remove(leftTableSP);
            }
            catch (Exception scrollRmEx) {}

            // remove the table
            if (stusTbl != null)
                stusTbl.removeAll();

            leftTablePanel.revalidate();
            leftTablePanel.repaint();

            // The row count is fixed when the model is built. Adding rows to tablesInfoV later is
            // not picked up, so a new model has to be built each time.
            fasthroomloadStutblM = new schsturequestfastloadStuTblModel(tablesInfoV, stuheadersV, tablesInfoV.size(), stuheadersV.size());
            sturequestfastloadStutableSorter = new TableSorter(fasthroomloadStutblM);
            stusTbl = new JTable(sturequestfastloadStutableSorter);

            stusTbl.getTableHeader().setReorderingAllowed(false);

            // A new listener is added to the same checkbox every time the table is rebuilt. Each
            // one writes to the sorter field, so they all act on the newest sorter.
            checkStuBlockChangeTo.addChangeListener
            (
                new ChangeListener()
                {
                    public void stateChanged(ChangeEvent e)
                    {
                        // set the sorter's editing flag when the cb is checked
                        if (checkStuBlockChangeTo.isSelected())
                            sturequestfastloadStutableSorter.editing = true;
                    }
                }
            );

            // The sorter's header listener and the mousePressed listener below both react to
            // header clicks. A header press clears editing so the click can sort.
            sturequestfastloadStutableSorter.addMouseListenerToHeaderInTable(stusTbl, checkStuBlockChangeTo);

            stusTbl.getTableHeader().setReorderingAllowed(false);
            stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            stusTbl.setCellSelectionEnabled(true);

            stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            leftTableSP = new JScrollPane(stusTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            stusTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));

            JTableHeader aHeader = stusTbl.getTableHeader();

            aHeader.setReorderingAllowed(false);

            // This clears the editing flag on every header press. A later state change of the
            // checkbox can set the flag again.
            aHeader.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    // editing = false - let table be sorted
                    sturequestfastloadStutableSorter.editing=false;
                }
            });

            stusTbl.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        // The selected row is a view index, but it is passed straight to the
                        // model. After sorting, this relies on TableSorter's model to map the row
                        // to the right data.
                        int selectedRowI = stusTbl.getSelectedRow();

                        int colClickedI = stusTbl.getSelectedColumn();

                        if (selectedRowI > -1)
                        {
                            // A click on a name column opens that student's schedule. A click on
                            // any other column, including SEL itself, flips the SEL checkbox
                            // instead.
                            if (
                                (colClickedI == getStuTblColNumByHeadName("LASTNAME")) ||
                                (colClickedI == getStuTblColNumByHeadName("FIRSTNAME")) ||
                                (colClickedI == getStuTblColNumByHeadName("MIDNAME"))
                                )
                            {
                                try
                                {
                                    // toString() on a null cell throws before the null check runs.
                                    // The catch below reports that as an error dialog.
                                    String tsidnoS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("SIDNO")).toString();
                                    if (tsidnoS == null)
                                        tsidnoS = "";
                                    tsidnoS = tsidnoS.trim();

                                    String tlnameS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("LASTNAME")).toString();
                                    if (tlnameS == null)
                                        tlnameS = "";
                                    tlnameS = tlnameS.trim();

                                    String tfnameS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("FIRSTNAME")).toString();
                                    if (tfnameS == null)
                                        tfnameS = "";
                                    tfnameS = tfnameS.trim();

                                    String tmnameS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("MIDNAME")).toString();
                                    if (tmnameS == null)
                                        tmnameS = "";
                                    tmnameS = tmnameS.trim();

                                    String tgdS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("GD")).toString();
                                    if (tgdS == null)
                                        tgdS = "";
                                    tgdS = tgdS.trim();

                                    new scStuSchedule(master, scRequestFastLoader.this, tsidnoS, tlnameS + ", " + tfnameS + " " +tmnameS, tgdS, schoolYearS, schoolNumberS, schoolDistrictS, false);
                                }
                                catch(Exception showstuschederr)
                                {
                                    System.out.println("in 'createblankstutable', exception showstuschederr is: " + showstuschederr.toString());
                                    // Inform the user something is wrong
                                    JOptionPane.showMessageDialog(null, "Unable to show the student schedule maintenance program\n\nERROR:\n\n"+showstuschederr.toString(), "PROGRAM ERROR", JOptionPane.ERROR_MESSAGE);
                                }
                            }
                            // Need to know what column the user clicked in
                            // so other than the name columns - clicking on other columns
                            // will toggle the SEL column's checkbox - since row is selected
                            else
                            {
                                Object tmpObj = null;

                                // The checkbox is flipped through setValueAt, because
                                // isCellEditable always returns false and the cell cannot be
                                // edited directly.
                                tmpObj = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("SEL"));
                                String tmpS = "";

                                if (tmpObj != null)
                                {
                                    tmpS = tmpObj.toString();

                                    // switch the value
                                    if (tmpS.trim().equals("false"))
                                        stusTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getStuTblColNumByHeadName("SEL"));
                                    else
                                        stusTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getStuTblColNumByHeadName("SEL"));
                                }
                                else
                                    System.out.println("tmpObj was null when selected in stusTbl mouse listener");

                                // clear row selection so it looks right when doing all these clicks instead of just one time
                                stusTbl.getSelectionModel().clearSelection();
                            }
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  " + valChEx);
                    }
                }
            });

            // Column sizes and tooltips are applied after the scroll pane exists but before it is
            // added, so the first layout already uses these widths.
            setstutblColumnSizesAndTips();

            leftTablePanel.add(leftTableSP);
            leftTablePanel.revalidate();
            leftTablePanel.repaint();
        }
        catch(Exception allEx)
        {
            System.out.println("in 'createblankstutable', exception allEx is: " + allEx);
            new showDialog(thisPane, "Unable to show the student selection table.", true);
        }
    }

    /**
     * The model holds a reference to the row vectors passed in, not a copy. A change made through
     * setValueAt also changes the caller's vector.
     */
    class schsturequestfastloadStuTblModel extends AbstractTableModel
    {
        public schsturequestfastloadStuTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable(int row, int col)
        {
            // No cell can be edited in place. All changes go through setValueAt from the mouse
            // listener.
            return false;
        }
        public int getRowCount()
        {
            return numRowsI;
        }
        public int getColumnCount()
        {
            return numColsI;
        }
        public Object getValueAt(int row, int col)
        {
            // The row and column are not checked. An index outside the row vectors throws here.
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }
        public void setValueAt(Object tblObj, int myRowI, int myColI)
        {
            try
            {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null)
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";

                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();

                // In the SEL column only the exact text "true" becomes true. Null, "" and anything
                // else become false. Every other column stores the trimmed text, so a non-String
                // value is turned into a String.
                if (myColI == getStuTblColNumByHeadName("SEL"))
                {
                    if (!tmpS.equals("true"))
                        tmpS = "false";

                    if (tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                }
                else
                    tmpObj = tmpS;

                Vector tmpV = new Vector(1, 1);

                // tmpV is the same vector that is stored in obj, so the setElementAt on obj that
                // follows only puts it back where it already was.
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                // calling the following method puts the new input into the cell immediately!!!
                // 'fireTableCellUpdated' fires an event to cause the table to be redrawn
                try
                {
                    // Without this event the cell would keep showing its old value until the next
                    // repaint.
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e) // unable to change
                {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scRequestFastLoader'. Unable to change table");
                }
            }
            catch (Exception setValueEx)
            {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
            }
        }
        public Class getColumnClass(int col)
        {
            Class returnClass = null;

            returnClass = String.class;

            // take care to return the correct class (the SEL column shows a checkbox)
            if (col == getStuTblColNumByHeadName("SEL"))
                returnClass = Boolean.class;

            return returnClass;
        }
        public String getColumnName(int col)
        {
            String s = "";

            // The header cast assumes every entry in h is a String. Any other type throws
            // ClassCastException.
            s = (String)h.get(col);
            if (s == null)
                s = "";

            return s.trim();
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }

    // for 'setstutblColumnSizesAndTips' invoked from 'createscreensStuTable'
    public void setstutblColumnSizesAndTips()
    {
        try
        {
            // set the width and tooltip of each column
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = stusTbl.getModel().getColumnCount();

            // sizeColumnsToFit(0) runs first, and then the widths below override it for each
            // column. With AUTO_RESIZE_OFF, these widths are the ones that end up shown.
            stusTbl.sizeColumnsToFit(0);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // go through all columns
            for (int ii = 0; ii < numCols; ii++)
            {
                column = stusTbl.getColumnModel().getColumn(ii);

                // Each column gets its own renderer, because the tooltip and background are set on
                // the renderer object itself.
                renderer = new DefaultTableCellRenderer();

                if (column != null)
                {
                    // Columns are matched by model index, so the settings stay with the right data
                    // even if the view order differs.
                    if (column.getModelIndex() == getStuTblColNumByHeadName("SEL"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("LASTNAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Student's last name - click for schedule maintenance program");
                        // The green background marks the name columns as the ones that open the
                        // schedule when clicked.
                        renderer.setBackground(greenColor);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("FIRSTNAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Student's first name - click for schedule maintenance program");
                        renderer.setBackground(greenColor);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("MIDNAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's middle name - click for schedule maintenance program");
                        renderer.setBackground(greenColor);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("SIDNO"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's sidno");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("GD"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student's grade");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("E"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(45);
                        column.setWidth(45);
                        renderer.setToolTipText("Student's ethnicity");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("G"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student's gender");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("HOMEROOM"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(120);
                        column.setWidth(120);
                        renderer.setToolTipText("Student's current homeroom teacher");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("SCH"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Student's school number");
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                }
            }
            return;
        }
        catch(Exception e)
        {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'"+e);
            System.out.println("Table's columns will NOT be sized");
            return;
        }
    }


    boolean useSpecCodesBool;

    String schoolYearS;
    String schoolDistrictS;
    String schoolNumberS;

//    ********************************** components for the student list table **********************************

    // for holding the table
    JTable stusTbl;

    ResultSet stu0001RS;

    Vector stuheadersV;
    Vector stuethV;

    // the custom table's model
    schsturequestfastloadStuTblModel fasthroomloadStutblM;
    // the sorter wrapping the student list model
    TableSorter sturequestfastloadStutableSorter;

    JScrollPane leftTableSP;
    JPanel leftTablePanel;

    JCheckBox checkStuBlockChangeTo;

    Master master;

    Container thisPane;

    // used for the 'look' of the table screen
    Color greenColor;

    String clubslistS;
    String sportslistS;

    boolean includeEmptyClubBool;
    boolean includeEmptySportBool;

    isInCodeStore inSpec;
    isInCodeStore inClubs;
    isInCodeStore inClubs2;
    isInCodeStore inSports;
    isInCodeStore inSports2;

}
