/*
 * Shows a modal dialog listing a site's counselors in a sortable table and lets the user enter
 * elementary and secondary class periods per counselor. Rows come from
 * siLeadsAdminLogic.getCounselorVector and are held in counselorVector, which also backs the table
 * model, so the validation and export methods read the edited values from that vector. OK closes
 * the dialog only when no row's elementary plus secondary periods exceed its available periods.
 * saveSetUpRows turns the entered periods into a "*ref,elem,hs" string, and selectSetUpRows reads
 * such a string back into the table.
 */
package pams.sis.leadsAdmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.sched.scUtility;

public class siCounselorSelectionDialog extends JDialog
{
    /**
     * The table sits on a TableSorter, so its row order can differ from counselorVector;
     * selectSetUpRows reads and writes through this view, which keeps each row index paired with
     * its own reference number.
     */
    JTable myTable;
    /**
     * Each element is a row Vector whose indexes follow head: 0 reference number, 3 elementary
     * periods, 4 secondary periods, 5 periods available.
     */
    Vector counselorVector = new Vector(1,1);
    /**
     * colors, widths and toolTips hold one entry per column of head, in the same order, and are
     * handed together to scUtility.applyFormat.
     */
    final Color[] colors = { Color.white, Color.white, Color.white, Color.white, Color.white, Color.white };
    final int[] widths = { 90, 90, 350, 160, 160, 150 };
    final String[] toolTips = { "Counselor Reference Number", "School", "Counselor Name", "Number of elementary class periods.", "Number of secondary class periods.", "Number of class periods available for counseling" };
    final Vector head = new Vector();

    /** Creates a new instance of siCounselorSelectionDialog */
    public siCounselorSelectionDialog(JDialog parent, String mySite, siLeadsAdminFrame myOwner)
    {
        // Passing true makes the dialog modal to its parent dialog.
        super(parent, true);
        head.add("Ref Num");
        head.add("School");
        head.add("Name");
        head.add("Elem Class Pd");
        head.add("Sec Class Pd");
        head.add("Class Pd Avail");
        // init builds the table model from head, so the six column names must be added first.
        init(mySite, myOwner);
    }

    private void init(String site, siLeadsAdminFrame owner)
    {
        String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
        setLocation(250, 100);
        setSize(600, 400);

        setTitle("Counselor Setup " + getVersion());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().setBackground(scUtility.newLtGreen);

        System.out.println("Site: " + site + ", in init() in siCounselorSelectionDialog!");
        siLeadsAdminLogic logic = owner.logic;
        counselorVector = siLeadsAdminLogic.getCounselorVector(site, owner);

        // DefaultTableModel keeps the given Vector as its data vector, so cell edits are written
        // into the same row Vectors of counselorVector that the check and save methods read.
        TableModel model = new DefaultTableModel(counselorVector, head)
        {
            public boolean isCellEditable(int row, int column)
            {
                // only the elementary and secondary class period columns are editable
                if (column == 3 || column == 4 ){ return true; } else { return false; }
            }
        };
        TableSorter myTableSorter = new TableSorter(model);
        myTable = new JTable(myTableSorter);
        // Commits a half-typed cell when focus leaves the table, for example when OK is pressed,
        // so the check sees the value the user typed.
        myTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        ExcelAdapter test = new ExcelAdapter(myTable);
        scUtility.applyFormat(widths, colors, toolTips, myTable);
        JScrollPane scroll = new JScrollPane(myTable);
        scroll.setBackground(scUtility.newLtGreen);
        scroll.setBackground(Color.white);

        getContentPane().add(scroll, BorderLayout.CENTER);
        JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        temp.setBackground(scUtility.newLtGreen);

        JButton okButton = new JButton("OK");
        okButton.setToolTipText(tf + "Press to accept your selections.");
        okButton.setOpaque(false);

        okButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // On failure the dialog stays open with its edits so the user can correct the
                    // rows.
                    if (checkClassPeriodsEntered())
                    {
                        getContentPane().removeAll();
                        getContentPane().setVisible(false);
                        dispose();
                    }
                    else
                    {
                        System.out.println("The sum of Elementary and High School Class Periods is greater than the number of Class Periods Available, in init() in siCounselorSelectionDialog!");
                        JOptionPane.showMessageDialog(null, "The sum of Elementary and High School Class Periods is greater than the number of Class Periods Available!", "Check Class Periods Entered", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        );
        temp.add(okButton);
        getContentPane().add(temp, BorderLayout.SOUTH);
    }

    private String getVersion()
    {
        return "       Version:  3.06.06  1:34 P.M. AB    siCounselorSelectionDialog.java";
    }


    /**
     * Scans every row and returns false at the first row whose elementary plus secondary periods
     * exceed the available periods, or whose values are not whole numbers; returns true when the
     * vector is empty.
     */
    private boolean checkClassPeriodsEntered()
    {
        Vector rowData = new Vector(1,1);
        for(int i = 0; i < counselorVector.size(); i++)
        {
            rowData = (Vector)counselorVector.get(i);
            // A blank or whitespace-only cell counts as "0", so a row with only elementary periods
            // filled in is still compared.
            String elementaryPds = ((rowData.get(3).toString() != null) && !(rowData.get(3).toString().trim().equals(""))) ? rowData.get(3).toString().trim() : "0";
            String highSchoolPds = ((rowData.get(4).toString() != null) && !(rowData.get(4).toString().trim().equals(""))) ? rowData.get(4).toString().trim() : "0";
            String availablePds = ((rowData.get(5).toString() != null) && !(rowData.get(5).toString().trim().equals(""))) ?  rowData.get(5).toString().trim() : "0";
            try
            {
                // For example, 2 elementary plus 3 secondary against 4 available gives 5 > 4, so
                // the check fails.
                if (Integer.parseInt(elementaryPds)+Integer.parseInt(highSchoolPds) > Integer.parseInt(availablePds))
                {   return false;  }
            }
            catch (Exception ex)
            {   System.out.println("An error occurred while parsing Class Periods Entered and Class Periods Available, in checkClassPeriodsEntered!");
            // A non-numeric entry in any of the three columns fails the whole check, although the
            // message shown to the user speaks only of the sum.
            return false;  }
        }
        return true;
    }


    /**
     * Returns true as soon as any row has a positive elementary or secondary value; the loop
     * condition stops at that row.
     */
    public boolean classPeriodsEntered()
    {
        boolean periodsEntered = false;
        Vector rowData = new Vector(1,1);
        for(int i = 0; !periodsEntered && i < counselorVector.size(); i++)
        {
            rowData = (Vector)counselorVector.get(i);
            // Blank cells are skipped, but a non-numeric value throws NumberFormatException out of
            // this method.
            if (!rowData.get(3).toString().trim().equals("") && Integer.parseInt(rowData.get(3).toString().trim()) > 0)
            {   periodsEntered = true;  }
            if (!rowData.get(4).toString().trim().equals("") && Integer.parseInt(rowData.get(4).toString().trim()) > 0)
            {   periodsEntered = true;  }
        }
        return periodsEntered;
    }

    /**
     * Builds one "*ref,elem,hs" entry per row with a positive period count; a row with reference
     * 12, elementary "3" and blank secondary yields "*12,3, ", and a row with both counts blank or
     * zero is left out.
     */
    public String saveSetUpRows()
    {
        Vector rowData = new Vector(1,1);
        int numElemPeriodsEntered = 0;
        int numHSPeriodsEntered = 0;
        String setUpRows = "";
        for(int i = 0; i < counselorVector.size(); i++)
        {
            rowData = (Vector)counselorVector.get(i);
            String elemPeriods = rowData.get(3).toString().trim();
            if (!elemPeriods.equals(""))
            {  numElemPeriodsEntered = Integer.parseInt(elemPeriods);  }
            else
            { numElemPeriodsEntered = 0; elemPeriods = " "; }
            String hsPeriods = rowData.get(4).toString().trim();
            if (!hsPeriods.equals(""))
            {  numHSPeriodsEntered = Integer.parseInt(hsPeriods);  }
            else
            { numHSPeriodsEntered = 0; hsPeriods = " "; }
            if (numElemPeriodsEntered > 0 || numHSPeriodsEntered > 0)
            {  setUpRows += "*" + rowData.get(0).toString().trim() + "," + elemPeriods + "," + hsPeriods;  }
        }
        return setUpRows;
    }

    /**
     * Parses the saveSetUpRows format into a map from reference number to its two period strings,
     * then writes those strings into columns 3 and 4 of each matching table row; rows without an
     * entry keep their current values.
     */
    public void selectSetUpRows(String setUpRows)
    {
        HashMap counselor_hmp = new HashMap();
        StringTokenizer counselorTokens = new StringTokenizer(setUpRows, "*");
        while (counselorTokens.hasMoreTokens())
        {
            String counselorClassPeriods = counselorTokens.nextToken().trim();
            StringTokenizer classPeriodsTokens = new StringTokenizer(counselorClassPeriods, ",");
            String counselorS = "";
            if (classPeriodsTokens.hasMoreTokens())
            { counselorS = classPeriodsTokens.nextToken().trim(); }
            String elemPeriods = "";
            if (classPeriodsTokens.hasMoreTokens())
            { elemPeriods = classPeriodsTokens.nextToken().trim(); }
            String hsPeriods = "";
            if (classPeriodsTokens.hasMoreTokens())
            { hsPeriods = classPeriodsTokens.nextToken().trim(); }
            // A reference repeated in the string keeps its last periods; a missing field becomes
            // "".
            counselor_hmp.put(counselorS, new String[] {elemPeriods, hsPeriods});
        }
        // Indexes here are view rows of the sorted table, so getValueAt and setValueAt refer to
        // the same row.
        int rowCount = myTable.getRowCount();
        for(int i = 0; i < rowCount; i++)
        {
            String tmpS = myTable.getValueAt(i, 0).toString().trim();
            if (counselor_hmp.containsKey(tmpS))
            {
                myTable.setValueAt(((String[])counselor_hmp.get(tmpS))[0], i, 3);
                myTable.setValueAt(((String[])counselor_hmp.get(tmpS))[1], i, 4);
            }
        }
    }

}
