package pams.sched;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.misc.stButton;

public class scSimSched extends JFrame
{
    PCLDataLink dlink;

    private GridBagLayout gridBagLayout1;
    private JPanel patPanel;
    private JPanel butPanel;
    private JPanel infoPanel;

    private GridBagLayout gridBagLayout2;
    private PAMSLabel stuLabel;
    private PAMSLabel corLabel;
    private PAMSLabel patLabel;
    private JPanel gridPanel;

    private JScrollPane corScroll;
    private JScrollPane stuScroll;

    private JScrollPane[] patScrolls;
    private JTable[] patTables;

    private String[][] requestArray;

    private String[][][] patStringArray;

    private DefaultTableCellRenderer[][][] renderer;

    private String[][] corStringArray;

    private String[][] stuStringArray;

    private defTableModel[] patDtm;
    private defTableModel corDtm;
    private defTableModel stuDtm;

    private JTable corTable;
    private JTable stuTable;

    private Master master;

    private PAMSButton confirmChangesButton;

    private String sidno;
    private String stuLname;
    private String stuFname;
    private String stuMname;
    private String stuGrade;
    private String sthomeroom;
    protected String schoolNumber;
    protected String currentYear;
    protected String schoolDistrict;
    private String version;
    private int semCount;
    private int prdCount;

    private String Permit;

    private Vector requestV;
    private stButton setupButton;
    private stButton quitButton;
    private stButton transcriptButton;
    private stButton helpButton;
    private stButton clearButton;
    private stButton unschedButton;
    private stButton applyButton;
    private stButton undoButton;
    private stButton previewButton;
    private stButton selfcontButton;
    private stButton printButton;

    private TableSorter sorter;
    private TableSorter sorter1;

    private DavTimer dt;

    private JPanel AlphaClick1;
    private JPanel AlphaClick2;

    private int TableCorrect;
    private int index;
    private int numRequests;
    private int lastTop;

    private String FindValueS;

    private Vector patternV;

    private Vector scschedprdVector;
    private Vector courseVector;
    private Vector resourceVector;
    private Vector undoResourceVector;
    private Vector backupUndoVector;

    private int numberRequests;

    private String gradeFrom;
    private String gradeTo;

    private secadd thisAdd;

    /**
        The teacher dialog.  It holds the grade, teacher and load of the row
        selected when OK is pressed.  'performAction' is true if the user pressed
        OK with a teacher selected, false if they pressed CANCEL.
    */
    class TeachersDialog extends JDialog
    {
        private PAMSLabel topLabel = new PAMSLabel("Double-click to select a teacher.");
        private JTable teachTable = null;
        private defTableModel teachModel = null;
        private TableSorter teachSorter = null;
        private JScrollPane teachScroll = null;
        private Master master = null;
        private stButton okButton = new stButton("OK");
        private stButton cancelButton = new stButton("CANCEL");

        public String reteacher = "";
        public String regrade = "";
        public int regp1 = 0;
        public boolean performAction = false;

        /**
            Constructor.  The default table is loaded here.
            @param  m   The Master object
        */
        public TeachersDialog(Master m, String CurrentYear)
        {
            super();
            this.setTitle("Teacher List");
            topLabel.setHorizontalAlignment(SwingConstants.CENTER);
            master = m;

            ResultSet rs = null;
            int numberTeachers = 0;
            String[][] teachString = null;

            String qry;
            // The query concatenates district, school and year straight into the SQL text, so a
            // quote in any of them changes the statement; these fields are read from the enclosing
            // frame and must be set before the dialog is built.
            qry = "select distinct regrade,reteacher,regp1,reperiod from resource" +
                " where  redistrict='" + schoolDistrict + "'" + " and reschool='" + schoolNumber + "'" +
                " and reyear='"  +   CurrentYear + "'" + " order by regrade,reteacher,reperiod,regp1";

            //the table's headings
            Vector headings = new Vector(1, 1);
            headings.addElement("Grade");
            headings.addElement("Name");
            headings.addElement("Load");

            try
            {
                rs = dlink.executeQuery(qry);  /* all possible teachers for this school */
                //get the number of rows
                rs.last();
                numberTeachers = rs.getRow();
                // On an empty result first() returns false but the do-while still reads one row,
                // so getString fails and lands in the SQLException handler.
                rs.first();
                //get the teachers and create the entry table
                teachString = new String[numberTeachers][3];
                String oldTeach="";
                String newTeach="";
                int i=0;

                // one table row per teacher, taken from the first record of each teacher
                do
                {
                    newTeach=rs.getString("reteacher");
                    // Only the first record of each teacher is kept, which relies on the query
                    // ordering grouping a teacher's records together; the same teacher under two
                    // grades comes out as two rows.
                    if (!oldTeach.equals(newTeach))
                    {
                        teachString[i][0] = rs.getString("regrade");
                        teachString[i][1] = newTeach;
                        // The load shown is regp1 of that first record, since rows are sorted by
                        // reperiod then regp1 within a teacher.
                        teachString[i][2] = new Integer(rs.getInt("regp1")).toString();
                        oldTeach = newTeach;
                        i++;
                    }
                }
                while(rs.next());

                //close the result set
                try
                {
                    rs.close();
                    rs=null;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (SQLException e)
            {
                JOptionPane.showMessageDialog(this, "Unable to get teachers list.  Please contact JPAMS. ", "SQL Error", JOptionPane.ERROR_MESSAGE);
                // dispose() does not stop the constructor; the table is still built below, with
                // teachString possibly null or partly filled.
                dispose();
            }
            catch (NullPointerException e1)
            {
                JOptionPane.showMessageDialog(this, "Unable to get teachers list.  Please contact JPAMS. ", "NP Error", JOptionPane.ERROR_MESSAGE);
                dispose();
            }

            // With a null array the model reports zero rows through the catch in getRowCount.
            teachModel = new defTableModel(teachString, headings);
            teachSorter = new TableSorter(teachModel);
            teachTable = new JTable(teachSorter);
            teachTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            teachScroll = new JScrollPane(teachTable);

            teachSorter.addMouseListenerToHeaderInTable(teachTable);

            /*column models set here to determine size of each column***************************************** */
            TableColumnModel columnModel = teachTable.getColumnModel();
            // Column 0 is given both a fixed width and a preferred width of 20; column 2 keeps the
            // default.
            TableColumn column = columnModel.getColumn(0);
            column.setWidth(20);
            column = columnModel.getColumn(1);
            column.setPreferredWidth(120);
            column = columnModel.getColumn(0);
            column.setPreferredWidth(20);

            /* end column models set ********************************************************************** */

            Container c = this.getContentPane();
            c.setLayout(new BorderLayout());
            JPanel buttonPanel = new JPanel(new FlowLayout());
            buttonPanel.add(okButton);
            buttonPanel.add(cancelButton);

            c.add(topLabel, BorderLayout.NORTH);
            c.add(teachScroll, BorderLayout.CENTER);
            c.add(buttonPanel, BorderLayout.SOUTH);

            okButton.addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    // The selected row is a view index of the sorted table, so values are read
                    // through teachTable rather than the underlying model.
                    int row = teachTable.getSelectedRow();
                    if (row != -1)
                    {
                        regrade = teachTable.getValueAt(row, 0).toString();
                        reteacher = teachTable.getValueAt(row, 1).toString();
                        // Load is parsed back to an int; it was stored as a string built from
                        // getInt, so it is always numeric for rows that came from the query.
                        regp1 = Integer.parseInt(teachTable.getValueAt(row, 2).toString());
                        // Callers should check performAction before reading regrade, reteacher and
                        // regp1, which keep their defaults otherwise.
                        performAction = true;
                        dispose();
                    }
                    else
                    {
                        // The dialog stays open until a row is selected or CANCEL is pressed.
                        JOptionPane.showMessageDialog(null, "Please select a teacher.", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            });

            cancelButton.addMouseListener(new MouseAdapter()
            {
                // Closing the window any other way also leaves performAction false, its initial
                // value.
                public void mouseReleased(MouseEvent e)
                {
                    performAction = false;
                    dispose();
                }
            });

            setLocation(275, 100);
            resize(250, 400);
        }
    }

    //Extend the default table model so we can override some functions
    //and be able to change the values in our table.
    class defTableModel extends AbstractTableModel
    {
        private Object[][] data = null;
        private Vector headers = null;

        public defTableModel(Object[][] obj, Vector head)
        {
            data = obj;
            headers = head;
        }

        /**
         * A null data array is treated as zero rows instead of failing the table.
         */
        public int getRowCount()
        {
            int rowlength = 0;

            try
            {
                rowlength = data.length;
            }
            catch(NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }

            return rowlength;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);

            if (MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }

            return(s);
        }

        public Class getColumnClass(int c)
        {
            // Uses row 0 to pick the column class, so this fails on an empty table or when the
            // first cell is null.
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            return false;
        }

        /**
         * Cells are not editable in the view, so this is only reached by code updating the table
         * directly; the change is announced so the view repaints.
         */
        public void setValueAt(Object value,int row, int col)
        {
            data[row][col] = value;
            fireTableCellUpdated(row,col);
        }
    }

    /**
     * Each value is loaded in its own try so a failure in one still lets the others load; a failed
     * field keeps its previous value.
     */
    private void setDefaultVars()
    {
        try
        {
            getCurrYear gy = new getCurrYear(Master.getConnection());
            // The year comes from a new connection lookup rather than from master, unlike district
            // and school.
            currentYear = StringUtil.scrub(gy.getDate());
            gy=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            schoolDistrict = StringUtil.scrub(master.getDistrict());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            schoolNumber = StringUtil.scrub(master.getSchool());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
        closeAll()
        Releases the references held by this window's fields and resets its counters.
    */
    final void closeAll()
    {
        try
        {
            //the layouts
            gridBagLayout1 = null;
            patPanel = null;
            butPanel = null;
            infoPanel = null;
            gridBagLayout2 = null;
            stuLabel = null;
            corLabel = null;
            patLabel = null;
            gridPanel = null;

            //the scroll panes and tables
            corScroll = null;
            stuScroll = null;
            patScrolls = null;
            patTables = null;
            requestArray = null;
            patStringArray = null;
            renderer = null;
            corStringArray = null;
            stuStringArray = null;
            patDtm = null;
            corDtm = null;
            stuDtm = null;
            corTable = null;
            stuTable = null;
            master = null;
            confirmChangesButton = null;
            sidno = null;
            stuLname = null;
            stuFname = null;
            stuMname = null;
            stuGrade = null;
            // The homeroom is reset to an empty string rather than null.
            sthomeroom = "";
            schoolNumber = null;
            currentYear = null;
            schoolDistrict = null;
            version = null;
            semCount = 0;
            prdCount = 0;
            Permit = null;
            requestV = null;
            setupButton = null;
            quitButton = null;
            transcriptButton = null;
            helpButton = null;
            clearButton = null;
            unschedButton = null;
            applyButton = null;
            undoButton = null;
            previewButton = null;
            selfcontButton = null;
            printButton = null;
            sorter = null;
            sorter1 = null;
            dt = null;
            AlphaClick1 = null;
            AlphaClick2 = null;
            TableCorrect = 0;
            index = 0;
            numRequests = 0;
            lastTop = 0;
            FindValueS = null;
            patternV = null;
            scschedprdVector = null;
            courseVector = null;
            resourceVector = null;
            undoResourceVector = null;
            backupUndoVector = null;
            numberRequests = 0;
            gradeFrom = null;
            gradeTo = null;
            thisAdd = null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /** This Method will check the resource vector to see if a record is already in it */

    private boolean recInresourceVec(ResourceRecord resrec, Vector rvec)
    {

        boolean recexistsB=false;

        try
        {
            if (rvec!=null)
            {

                // The fields are joined with no separator, so different splits such as "1"+"23"
                // and "12"+"3" produce the same key and count as a match.
                String rrecordS=
                    StringUtil.scrub(resrec.redistrict)+
                    StringUtil.scrub(resrec.reschool)+
                    StringUtil.scrub(resrec.resection)+
                    StringUtil.scrub(resrec.recourse)+
                    StringUtil.scrub(resrec.reperiod)+
                    StringUtil.scrub(resrec.regrade)+
                    StringUtil.scrub(resrec.resemester)+
                    StringUtil.scrub(resrec.resemester2)+
                    StringUtil.scrub(resrec.resemester3)+
                    StringUtil.scrub(resrec.resemester4);

                for (int v=0 ; v<rvec.size(); v++)
                {

                    ResourceRecord vrec=(ResourceRecord) rvec.elementAt(v);

                    // Null entries in the vector are skipped rather than treated as a match.
                    if (vrec!=null)
                    {

                        String vrecordS=
                            StringUtil.scrub(vrec.redistrict)+
                            StringUtil.scrub(vrec.reschool)+
                            StringUtil.scrub(vrec.resection)+
                            StringUtil.scrub(vrec.recourse)+
                            StringUtil.scrub(vrec.reperiod)+
                            StringUtil.scrub(vrec.regrade)+
                            StringUtil.scrub(vrec.resemester)+
                            StringUtil.scrub(vrec.resemester2)+
                            StringUtil.scrub(vrec.resemester3)+
                            StringUtil.scrub(vrec.resemester4);

                        if (vrecordS.equals(rrecordS))
                        {

                            recexistsB=true;
                            return(recexistsB);

                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return(recexistsB);
    }

    /** This Method checks through scSchedprdRecordUtility whether a schedprd record already exists */

    private boolean recExistsInSchedprd(int gpindexI, ResourceRecord resRec, String sectionS)
    {

        boolean recExistsB=false;

        try
        {

            scSchedprdRecordUtility sutil = new scSchedprdRecordUtility();

            // The check is scoped to the current student, year, district and school held in this
            // window's fields, so those must be loaded first.
            if (sutil.checkexisting(false,
                                StringUtil.scrub(sectionS),
                                StringUtil.scrub(String.valueOf(resRec.firstGp + gpindexI)),
                                StringUtil.scrub(resRec.reperiod),
                                false,
                                false,
                                false,
                                dlink,
                                currentYear,
                                schoolDistrict,
                                schoolNumber,
                                sidno,
                                StringUtil.scrub(resRec.recourse),
                                StringUtil.scrub(resRec.regrade),
                                false))
            {
                recExistsB=true;
            }

            sutil=null;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return(recExistsB);
    }
}
