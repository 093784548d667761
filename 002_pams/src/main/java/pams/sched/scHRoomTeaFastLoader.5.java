package pams.sched;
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
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Frame that lists homeroom teachers and assigns the selected students to a clicked teacher. After
 * each assignment it reloads the student and teacher tables.
 */
public class scHRoomTeaFastLoader extends JFrame
{

    private JTable rosterTbl;

    private ResultSet stu0001RS;
    private ResultSet resourceRS;

    private boolean stu0001readBool;
    private boolean resourcereadBool;
    private boolean empsubreadBool;
    private String schoolYearS;
    private String schoolDistrictS;
    private String schoolNumberS;

    private Vector teaheadersV;
    private schroomteafastloadTeaTblModel fasthroomloadTeatblM;
    private TableSorter hroomfastloadTeatableSorter;
    private JScrollPane rightTableSP;
    private JPanel rightTablePanel;
    JTable stusTbl;
    private JTable teasTbl;
    private JCheckBox checkTeaBlockChangeTo;

    Container thisPane;

    private Color greenColor;

    /**
     * Shows a teacher table that has a single row of empty strings, one per header. It passes
     * false so that no load row is added on top. The header count must already be known: with 7
     * headers the row holds 7 "" values.
     */
    final void createblankteatable()
    {
        try
        {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            colsV = new Vector(1, 1);

            for (int y = 0; y < teaheadersV.size(); y++)
                colsV.addElement("");

            blankTableV.addElement(colsV);

            createscreensTeaTable(blankTableV, false); // perform table layout changes
        }
        catch (Exception clearScnEx)
        {
            System.out.println("in 'createblankteatable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }

    /**
     * Rebuilds the teacher table from scratch: a new model, sorter, JTable and scroll pane each
     * time. When createblankrowBool is true, an input row is added at the top first. Any failure
     * is logged and shown in a dialog, so the panel may be left without a table.
     */
    private void createscreensTeaTable(Vector tablesInfoV, boolean createblankrowBool)
    {
        try
        {
            if (createblankrowBool) // create a blank row for input
            {
                // The load count is turned into text by concatenation. If readloadcount returns
                // 12, loadS is "12". An empty result falls back to "0".
                int loadI = readloadcount("", false);
                String loadS = "";
                loadS = loadS + loadI;

                if (loadS == null)
                    loadS = "";
                loadS = loadS.trim();

                if (loadS.equals(""))
                    loadS = "0";

                Vector colsV = new Vector(1, 1);

                // indexOf gives -1 when a header is absent. Then no column matches, and that cell
                // stays "" like the others.
                int schcolI = teaheadersV.indexOf("SCH");
                int ldcolI = teaheadersV.indexOf("LD");

                for (int y = 0; y < teaheadersV.size(); y++)
                {
                    if (y == schcolI)
                        colsV.addElement(schoolNumberS);
                    else if (y == ldcolI)
                        colsV.addElement(loadS);
                    else
                        colsV.addElement("");
                }
                // The row goes in at index 0, so it shows first. This changes the caller's vector,
                // which is also the one handed to the model below.
                tablesInfoV.insertElementAt(colsV, 0);
            }

            try
            {
                // On the first build the scroll pane may not be on the panel yet. A failed removal
                // is ignored so the rebuild can carry on.
                rightTablePanel.remove(rightTableSP);
            }
            catch (Exception scrollRmEx)
            {
            }

            teasTbl.removeAll();
            rightTablePanel.revalidate();
            rightTablePanel.repaint();

            // The row and column counts are fixed here from the vector sizes. Rows added to
            // tablesInfoV later are not counted by the model until the table is built again.
            fasthroomloadTeatblM = new schroomteafastloadTeaTblModel(tablesInfoV, teaheadersV, tablesInfoV.size(), teaheadersV.size()); // send off vector and headers
            hroomfastloadTeatableSorter = new TableSorter(fasthroomloadTeatblM);
            // teasTbl is replaced with a new table. From here on, every listener and column lookup
            // uses the new table.
            teasTbl = new JTable(hroomfastloadTeatableSorter);

            teasTbl.getTableHeader().setReorderingAllowed(false);

            checkTeaBlockChangeTo.addChangeListener(new ChangeListener()
            {

                public void stateChanged(ChangeEvent e)
                {
                    if (checkTeaBlockChangeTo.isSelected())
                        hroomfastloadTeatableSorter.editing = true;
                }
            });

            // The header listener gets both the table and the checkbox, so sorting can take the
            // checkbox state into account.
            hroomfastloadTeatableSorter.addMouseListenerToHeaderInTable(teasTbl, checkTeaBlockChangeTo);

            teasTbl.getTableHeader().setReorderingAllowed(false);
            // Only one contiguous block of rows can be selected at a time.
            teasTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            // Auto-resize is off, so the widths set in setteatblColumnSizesAndTips are kept, and a
            // horizontal scrollbar appears when the columns are wider than the view.
            teasTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            rightTableSP = new JScrollPane(teasTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            teasTbl.setPreferredScrollableViewportSize(new Dimension(250, 375));

            JTableHeader aHeader = teasTbl.getTableHeader();

            aHeader.setReorderingAllowed(false);

            aHeader.addMouseListener(new MouseAdapter()
            {

                // Any press on the header ends editing mode, whatever the checkbox shows.
                public void mousePressed(MouseEvent me)
                {
                    hroomfastloadTeatableSorter.editing = false;
                }
            });

            // A click on a teacher row does one of two things. A click in the LD column opens that
            // teacher's roster. A click anywhere else asks to assign the selected students to that
            // teacher.
            teasTbl.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        // These are view indexes. Values are read through teasTbl.getModel(),
                        // which is the sorter wrapping the data model.
                        int selectedRowI = teasTbl.getSelectedRow();
                        int colClickedI = teasTbl.getSelectedColumn();

                        // getSelectedRow returns -1 when nothing is selected, so the click is
                        // ignored.
                        if (selectedRowI <= -1)
                            return;

                        // A click in the load column only shows the roster. The return below makes
                        // sure it never starts an assignment.
                        if (colClickedI == getTeaTblColNumByHeadName("LD"))
                        {
                            try
                            {
                                // A null cell value would throw here. That is caught and reported
                                // in the message dialog.
                                String selteanameS = teasTbl.getModel().getValueAt(selectedRowI, getTeaTblColNumByHeadName("TEACHER")).toString();

                                if (selteanameS == null)
                                    selteanameS = "";
                                selteanameS = selteanameS.trim();

                                showhtearoster(selteanameS, thisPane);
                            }
                            catch (Exception showsturostererr)
                            {
                                JOptionPane.showMessageDialog(null, "Problem found while attempting to display student roster.\n\nERROR:\n\n" + showsturostererr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
                            }

                            return;
                        }

                        // The teacher name and ID come from the clicked row. The blank input row
                        // at the top gives "" for both.
                        String hteaS = teasTbl.getModel().getValueAt(selectedRowI, getTeaTblColNumByHeadName("TEACHER")).toString();

                        if (hteaS == null)
                            hteaS = "";
                        hteaS = hteaS.trim();

                        String hteaidS = teasTbl.getModel().getValueAt(selectedRowI, getTeaTblColNumByHeadName("ID")).toString();

                        if (hteaidS == null)
                            hteaidS = "";
                        hteaidS = hteaidS.trim();

                        String contmsgS = "Are you sure you want to assign all\nselected students to homeroom:\n\n";

                        if (!hteaS.equals(""))
                            contmsgS = contmsgS + "Teacher:  " + hteaS + "  ID:  " + hteaidS + "\n";
                        else
                            contmsgS = contmsgS + "Teacher:  NO TEACHER\n\n(WARNING: THIS WILL CLEAR THE CURRENT HOMEROOM TEACHER) \n";

                        contmsgS = contmsgS + "\nUsing:\n\nYear:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n\nSelect 'YES' to continue:\n\n";

                        // Nothing is written unless the user picks YES. Closing the dialog or
                        // picking NO leaves the data untouched.
                        int n = JOptionPane.showConfirmDialog(scHRoomTeaFastLoader.this, contmsgS, "UPDATE VERIFICATION Verification", JOptionPane.YES_NO_OPTION);

                        if (n == JOptionPane.YES_OPTION)
                        {
                            assignstustoteacher(hteaS, hteaidS);

                            // force the databases to be read again
                            stu0001readBool = false;
                            resourcereadBool = false;
                            empsubreadBool = false;

                            boolean readokBool = readdatabases(thisPane);

                            if (readokBool) // read databases correctly - continue with operation
                            {
                                try
                                {
                                    // first() both checks that the result set has a row and moves
                                    // the cursor to it before the vector is built. An empty or
                                    // null result set gives a blank table instead.
                                    boolean can_advance_bool = false;

                                    if (stu0001RS != null)
                                    {
                                        if (stu0001RS.first())
                                        {
                                            can_advance_bool = true;
                                        }
                                    }

                                    if (can_advance_bool)
                                    {
                                        try
                                        {
                                            Vector stusV = new Vector(1, 1);

                                            stusV = createstuvector();
                                            if (stusV == null)
                                                stusV = new Vector(1, 1);

                                            if (stusV.size() > 0)
                                                createscreensStuTable(stusV);
                                            else
                                                createblankstutable();
                                        }
                                        catch (Exception firstEx)
                                        {
                                            System.out.println("in assign action, exception firstEx is:  " + firstEx);
                                            createblankstutable();
                                            new showDialog(thisPane, "Unable to go to first student", true);
                                        }
                                    }
                                    else
                                        createblankstutable();
                                }
                                catch (Exception getstuinfo)
                                {
                                    System.out.println("in assign action exception getstuinfo is:  " + getstuinfo);
                                    System.out.println("unable to populate the stu table");
                                }

                                try
                                {
                                    boolean can_advance_bool = false;

                                    if (resourceRS != null)
                                    {
                                        if (resourceRS.first())
                                        {
                                            can_advance_bool = true;
                                        }
                                    }

                                    if (can_advance_bool)
                                    {
                                        try
                                        {
                                            Vector teasV = new Vector(1, 1);

                                            teasV = createteavector();
                                            if (teasV == null)
                                                teasV = new Vector(1, 1);

                                            // The teacher table is rebuilt with the input row on
                                            // top, as on the first load.
                                            if (teasV.size() > 0)
                                                createscreensTeaTable(teasV, true);
                                            else
                                                createblankteatable();
                                        }
                                        catch (Exception firstresoEx)
                                        {
                                            System.out.println("in assign action, exception firstresoEx is:  " + firstresoEx.toString());
                                            createblankteatable();
                                            new showDialog(thisPane, "Unable to go to first teacher", true);
                                        }
                                    }
                                    else
                                        createblankteatable();
                                }
                                catch (Exception getteainfo)
                                {
                                    System.out.println("in assign action exception getteainfo is:  " + getteainfo);
                                    System.out.println("unable to populate the tea table");
                                }
                            }
                            // Clearing the selection means the same row has to be clicked again to
                            // start another assignment.
                            teasTbl.getSelectionModel().clearSelection();
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("in 'mouseListener' for teasTbl, Exception valChEx is:  " + valChEx);
                    }
                }
            });

            // This must run after the new table exists, because the column lookups go by the new
            // table's header names.
            setteatblColumnSizesAndTips(); // also sets for tips

            rightTablePanel.add(rightTableSP);
            rightTablePanel.revalidate();
            rightTablePanel.repaint();
        }
        catch (Exception allEx)
        {
            System.out.println("in 'createscreensTeaTable', exception allEx is: " + allEx);
            new showDialog(getContentPane(), "Unable to show the object function table.", true);
        }
    }


    /**
     * Read-only model over a vector of row vectors. Each row must hold at least numColsI entries,
     * or getValueAt throws.
     */
    class schroomteafastloadTeaTblModel extends AbstractTableModel
    {
        // NOTE: This cell is not editable, but the underlying data *is* changeable
        public schroomteafastloadTeaTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        public boolean isCellEditable(int row, int col)
        {
            // Cells never enter edit mode from the table. Values change only through setValueAt
            // calls made in code.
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
            // The row index is a model index. A row shorter than the column count throws
            // ArrayIndexOutOfBoundsException.
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Stores the value as a trimmed string: null becomes "" and a value of 5 becomes "5". An
         * out-of-range row or column is logged, not thrown.
         */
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

                tmpObj = tmpS;

                Vector tmpV = new Vector(1, 1);

                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try
                {
                    // Only the one changed cell is repainted.
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e)
                {
                    System.out.println(e);
                    System.out.println("TEA TABLE:  Exception in 'setValueAt' of 'scHRoomTeaFastLoader'. Unable to change table");
                }
            }
            catch (Exception setValueEx)
            {
                System.out.println("TEA TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
            }
        }

        public Class getColumnClass(int col)
        {
            // Every column is reported as String, so sorting and rendering treat numbers such as
            // load as text.
            Class returnClass = String.class;

            return returnClass;
        }

        public String getColumnName(int col)
        {
            String s = "";

            s = (String) h.get(col);
            // A null or empty header is shown as "".
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";

            return s;
        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    }

    /**
     * Sets width limits, preferred widths and tooltips by header name. Each column gets its own
     * renderer, so a tooltip or colour set on one column never spreads to another.
     */
    public void setteatblColumnSizesAndTips()
    {
        try
        {
            TableColumn column = null;
            Component comp = null;

            int headerWidth = 0;
            int cellWidth = 0;

            int numCols = teasTbl.getModel().getColumnCount();

            // This leaves the column sizes to the explicit settings below.
            teasTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            for (int ii = 0; ii < numCols; ii++)
            {
                column = teasTbl.getColumnModel().getColumn(ii);

                renderer = new DefaultTableCellRenderer();

                if (column != null)
                {
                    // A header that is missing gives -1, which never equals ii. That column then
                    // falls through to the default 30-pixel width.
                    if (ii == getTeaTblColNumByHeadName("TEACHER")) // teachername
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(130);
                        column.setWidth(130);

                        renderer.setToolTipText("Teacher's name from master schedule");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("ID")) // teacherid
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);

                        renderer.setToolTipText("Teacher's staff number from master schedule");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("E")) // teacher ethnic
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);

                        renderer.setToolTipText("Teacher's ethnicity");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("G")) // teacher gender
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);

                        renderer.setToolTipText("Teacher's gender code");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("SCH")) // teacher school
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);

                        renderer.setToolTipText("Teacher's school number");
                        column.setCellRenderer(renderer);
                    }
                    else if (ii == getTeaTblColNumByHeadName("LD")) // teacher load
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);

                        // The load column is green to mark it as the clickable roster column.
                        renderer.setBackground(greenColor);

                        String loadtipS = "<html><body>LD - <br><br> Number of students assigned to this<br>homeroom teacher.  The homeroom<br>teacher is stored in the student<br>master record.<br><br>Click for roster of students assigned<br>to this homeroom teacher.<br></body></html>";

                        renderer.setToolTipText(loadtipS);
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        // Columns not named above get the default width and the table's default
                        // renderer, with no tooltip.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("In 'setteatblColumnSizesAndTips' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Returns the index of the first student-table column whose trimmed header equals the trimmed
     * name. It returns -1 for a null or empty name, when there are no columns, when no column
     * matches, or on any exception.
     */
    final int getStuTblColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();

            if (!headerS.equals(""))
            {
                try
                {
                    if (stusTbl.getModel().getColumnCount() > 0) // do they exist
                    {
                        for (int nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++)
                        {
                            String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }

                        System.out.println("No matching column was found in method 'getStuTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:");

                        return -1;
                    }
                    else
                    {
                        return -1;
                    }
                }
                catch (Exception ee1)
                {
                    System.out.println("Unable to process the HeaderTable in method 'getStuTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee1);

                    return -1;
                }
            }
            else
                return -1;
        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getStuTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee);

            return -1;
        }
    }


    /**
     * Same lookup as above, but on the current teacher table, so the result follows the latest
     * rebuild.
     */
    private int getTeaTblColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();

            if (!headerS.equals(""))
            {
                try
                {
                    if (teasTbl.getModel().getColumnCount() > 0) // do they exist
                    {
                        for (int nextCol = 0; nextCol < teasTbl.getModel().getColumnCount(); nextCol++)
                        {
                            String nextHeaderS = teasTbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }

                        System.out.println("No matching column was found in method 'getTeaTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:");

                        return -1;
                    }
                    else
                    {
                        return -1;
                    }
                }
                catch (Exception ee1)
                {
                    System.out.println("Unable to process the HeaderTable in method 'getTeaTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee1);

                    return -1;
                }
            }
            else
                return -1;
        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getTeaTblColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee);

            return -1;
        }
    }

    /**
     * Same lookup as above, but on the roster table. It returns -1 when the table or its model
     * cannot be read.
     */
    private int getRosterColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();

            if (!headerS.equals(""))
            {
                try
                {
                    if (rosterTbl.getModel().getColumnCount() > 0) // do they exist
                    {
                        for (int nextCol = 0; nextCol < rosterTbl.getModel().getColumnCount(); nextCol++)
                        {
                            String nextHeaderS = rosterTbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }

                        System.out.println("No matching column was found in method 'getRosterColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:");

                        return -1;
                    }
                    else
                    {
                        return -1;
                    }
                }
                catch (Exception ee1)
                {
                    System.out.println("Unable to process the HeaderTable in method 'getRosterColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee1);

                    return -1;
                }
            }
            else
                return -1;
        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getRosterColNumByHeadName' of 'scHRoomTeaFastLoader', returning -1:\n" + " exception is: \n" + ee);

            return -1;
        }
    }
}
