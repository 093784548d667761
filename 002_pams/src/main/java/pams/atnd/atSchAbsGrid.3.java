package pams.atnd;
import java.awt.Font;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.TableSorter;

/**
 * Builds the summary and student-detail JTables, each wrapped in a TableSorter so rows can be
 * sorted by clicking a header.
 */
public class atSchAbsGrid  {


	/**
	 * Totals for the summary table's last row. tCounter..tCounter27 and tCounterOTH follow the
	 * same order as the codes 01..27 and OTH in staticCodeVector.
	 */
	private int tTotalCounter = 0;
    
    private int tCounter = 0;

    private int tCounter2 = 0;

    private int tCounter3 = 0;

    private int tCounter4 = 0;

    private int tCounter5 = 0;

    private int tCounter6 = 0;

    private int tCounter7 = 0;

    private int tCounter8 = 0;

    private int tCounter9 = 0;

    private int tCounter10 = 0;

    private int tCounter11 = 0;

    private int tCounter12 = 0;
    
    private int tCounter13 = 0;

    private int tCounter14 = 0;

    private int tCounter15 = 0;

    private int tCounter16 = 0;

    private int tCounter17 = 0;
    
    private int tCounter18 = 0;

    private int tCounter19 = 0;

    private int tCounter20 = 0;

    private int tCounter21 = 0;

    private int tCounter22 = 0;
    
    private int tCounter23 = 0;

    private int tCounter24 = 0;

    private int tCounter25 = 0;

    private int tCounter26 = 0;

    private int tCounter27 = 0;
    
    private int tCounterOTH = 0;
    
	/**
	 * Shared by every instance and filled only on the first makeTable call, so the code order is
	 * the same for all tables in the JVM.
	 */
	private static Vector staticCodeVector = new Vector();

    /**
     * Static and read by makeTable outside "pre" mode, so both checkboxes must be assigned before
     * that call.
     */
    private static JCheckBox teacherHRCB;
   
    private static JCheckBox  schoolCB;
    
    /**
     * vec must be non-null: it is sized and appended to below. The null check only guards the
     * zero-blanking. The totals row is appended to the caller's vector.
     */
    private JTable makeTable(Vector vec, String whichOne)
    {
        if (vec != null)
        {
               System.out.println("mainvec!=null in make table vectorsize : " + vec.size());
            // blank out zero counts in every row
            for (int i = 0; i < vec.size(); i++)
            {
                Vector anotherVec = new Vector();
                // Each row must itself be a Vector. Its cells are rewritten in place, so the
                // caller's rows keep the blanked values.
                anotherVec = (Vector) vec.elementAt(i);
                for (int x = 0; x < anotherVec.size(); x++)
                {
                    // A null cell throws here, because toString runs before the null test.
                    String tester = anotherVec.elementAt(x).toString();
                    if (tester != null && tester.equals("0"))
                    {
                        // Removing and then inserting at the same index keeps column positions,
                        // e.g. [A, "0", 5] becomes [A, "", 5].
                        anotherVec.removeElementAt(x);
                        anotherVec.add(x, "");
                    }
                }

            }
        }
        JTable aTable = new JTable();

        Vector headers = new Vector();
        // Runs once. Later calls reuse the 28 codes already stored.
        if (staticCodeVector.size() < 1)
        {
            staticCodeVector.addElement("01");
            staticCodeVector.addElement("02");
            staticCodeVector.addElement("03");
            staticCodeVector.addElement("04");
            staticCodeVector.addElement("05");
            staticCodeVector.addElement("06");
            staticCodeVector.addElement("07");
            staticCodeVector.addElement("08");
            staticCodeVector.addElement("09");
            staticCodeVector.addElement("10");
            staticCodeVector.addElement("11");
            staticCodeVector.addElement("12");
            staticCodeVector.addElement("13");
            staticCodeVector.addElement("14");
            staticCodeVector.addElement("15");
            staticCodeVector.addElement("16");
            staticCodeVector.addElement("17");
            staticCodeVector.addElement("18");
            staticCodeVector.addElement("19");
            staticCodeVector.addElement("20");
            staticCodeVector.addElement("21");
            staticCodeVector.addElement("22");
            staticCodeVector.addElement("23");
            staticCodeVector.addElement("24");
            staticCodeVector.addElement("25");
            staticCodeVector.addElement("26");
            staticCodeVector.addElement("27");
            staticCodeVector.addElement("OTH");
        }
        // "pre" gives a fixed layout of 3 + 28 = 31 columns, matching the 31 blanks in vec2.
        if(whichOne.trim().equalsIgnoreCase("pre")){
            System.out.println("Make table in pre");
            Vector vec2 = new Vector();
            headers.addElement("TEACHER");
            headers.addElement("SCH");
            headers.addElement("TOT");
            
            vec2.addElement("");
            vec2.addElement("");
            vec2.addElement("");
            
            for (int i = 0; i < staticCodeVector.size(); i++)
            {
                headers.addElement(staticCodeVector.elementAt(i).toString());
                vec2.addElement("");
            }
            // The same vec2 object is added four times, so any change to one of these rows shows
            // in all four.
            vec.addElement(vec2);
            vec.addElement(vec2);
            vec.addElement(vec2);
            vec.addElement(vec2);
            
        }
        else{    
        // Column count depends on the checkboxes: both selected gives 33, one gives 31, none gives
        // 29.
        if (teacherHRCB.isSelected())
        {
            headers.addElement("TEACHER");
            headers.addElement("SCH");
        }
        if (schoolCB.isSelected())
        {
            headers.addElement("SCHOOL");
            headers.addElement("NO");
        }
        headers.addElement("TOT");
        for (int i = 0; i < staticCodeVector.size(); i++)
        {
            headers.addElement(staticCodeVector.elementAt(i).toString());
        }

        }
        
        // The totals row has 31 cells: a label, a blank, the grand total and 28 code counters. It
        // lines up with the codes only in the 31-column layouts.
        Vector totalV = new Vector(1, 1);
        totalV.addElement("Total");
        totalV.addElement("");
        totalV.addElement(fixInt(tTotalCounter));
        totalV.addElement(fixInt(tCounter));
        totalV.addElement(fixInt(tCounter2));
        totalV.addElement(fixInt(tCounter3));
        totalV.addElement(fixInt(tCounter4));
        totalV.addElement(fixInt(tCounter5));
        totalV.addElement(fixInt(tCounter6));
        totalV.addElement(fixInt(tCounter7));
        totalV.addElement(fixInt(tCounter8));
        totalV.addElement(fixInt(tCounter9));
        totalV.addElement(fixInt(tCounter10));
        totalV.addElement(fixInt(tCounter11));
        totalV.addElement(fixInt(tCounter12));
        totalV.addElement(fixInt(tCounter13));
        totalV.addElement(fixInt(tCounter14));
        totalV.addElement(fixInt(tCounter15));
        totalV.addElement(fixInt(tCounter16));
        totalV.addElement(fixInt(tCounter17));
        totalV.addElement(fixInt(tCounter18));
        totalV.addElement(fixInt(tCounter19));
        totalV.addElement(fixInt(tCounter20));
        totalV.addElement(fixInt(tCounter21));
        totalV.addElement(fixInt(tCounter22));
        totalV.addElement(fixInt(tCounter23));
        totalV.addElement(fixInt(tCounter24));
        totalV.addElement(fixInt(tCounter25));
        totalV.addElement(fixInt(tCounter26));
        totalV.addElement(fixInt(tCounter27));
        totalV.addElement(fixInt(tCounterOTH));
        vec.add(totalV);

        // The row count includes the totals row just added.
        reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers
                        .size());
        TableSorter ts = new TableSorter(tableModel);
        aTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(aTable); // enable sort by
        // header click
        aTable.setFont(new Font("Times", Font.BOLD, 10));
        // With auto-resize off, and min equal to max width, each column keeps the width set below.
        // A table wider than its viewport scrolls instead of shrinking.
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn columnB = null;
        for (int k = 0; k < headers.size(); k++)
        {
            columnB = aTable.getColumnModel().getColumn(k);
            if (k == 0)
            {
                columnB.setMinWidth(190);
                columnB.setMaxWidth(190);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 1)
            {
                columnB.setMinWidth(30);
                columnB.setMaxWidth(30);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 2)
            {
                columnB.setMinWidth(45);
                columnB.setMaxWidth(45);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 7)
            {
                columnB.setMinWidth(40);
                columnB.setMaxWidth(40);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 11)
            {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 16)
            {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 21)
            {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else
            {
                // All other columns are narrow, right-aligned count columns.
                columnB.setMinWidth(27);
                columnB.setMaxWidth(27);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
        // This runs after the width loop and replaces every renderer set there. The widths stay,
        // but the right alignment above does not survive.
        setToolTipsForTable(aTable);
        System.out.println("returning table");
        return aTable;
    }

    /**
     * Turns a count into cell text, with zero shown as blank: 12 gives "12", 0 gives "", -3 gives
     * "-3".
     */
    private String fixInt(int i)
    {
        String str = "";
        str = Integer.toString(i);
        if (str.equals("0")) {
                str = "";
        }    
        return str;
    }

    /**
     * For every cell, builds a CustomCellRenderer for its value and assigns it to that cell's
     * column. Each column ends up with the renderer from the last row's pass. A table with no rows
     * keeps its existing renderers. Every cell value must be non-null, because toString is called
     * on it.
     */
    private void setToolTipsForTable(JTable table)
    {
        int rows = table.getRowCount();
        int cols = table.getColumnCount();
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < cols; j++)
            {

                table.getColumnModel().getColumn(j);
                TableColumnModel colModel = table.getColumnModel();
                TableColumn myFirstColumn = colModel.getColumn(j);
                CustomCellRenderer ccr = new CustomCellRenderer();
                ccr.getTableCellRendererComponent(table, table.getValueAt(i, j).toString(),
                                false, false, i, j);
                myFirstColumn.setCellRenderer(ccr);
            }
        }

    }
    /**
     * Builds the 12-column student detail table. vec must be non-null, and each row should hold 12
     * cells in the header order.
     */
    private JTable makeStudentTable(Vector vec)
    {
        JTable aTable = new JTable();
        Vector headers = new Vector();
        headers.addElement("NAME");
        headers.addElement("SID");
        headers.addElement("GR");
        headers.addElement("HOMEROOM"); 
        headers.addElement("SCH");
        headers.addElement("DATE");
        headers.addElement("COCD");
        headers.addElement("CO REASON");
        headers.addElement("CICD");
        headers.addElement("CI REASON");
        headers.addElement("DRCD");
        headers.addElement("DR REASON");

        reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers
                        .size());
        TableSorter ts = new TableSorter(tableModel);
        aTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(aTable); // enable sort by
        // header click
        aTable.setFont(new Font("Times", Font.BOLD, 10));
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn columnB = null;
        for (int k = 0; k < headers.size(); k++)
        {
            columnB = aTable.getColumnModel().getColumn(k);
            if (k == 0)
            {
                columnB.setMinWidth(200);
                columnB.setMaxWidth(200);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 1)
            {
                columnB.setMinWidth(70);
                columnB.setMaxWidth(70);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 2)
            {
                columnB.setMinWidth(30);
                columnB.setMaxWidth(30);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 3)
            {
                // HOMEROOM, CO REASON and CI REASON get a 150 or 120 to 300 range instead of a
                // fixed width, so the user can drag them wider.
                columnB.setMinWidth(150);
                columnB.setMaxWidth(300);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 4)
            {
                columnB.setMinWidth(50);
                columnB.setMaxWidth(50);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 5)
            {
                columnB.setMinWidth(60);
                columnB.setMaxWidth(60);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 6)
            {
                columnB.setMinWidth(50);
                columnB.setMaxWidth(50);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 7)
            {
                columnB.setMinWidth(120);
                columnB.setMaxWidth(300);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 8)
            {
                columnB.setMinWidth(30);
                columnB.setMaxWidth(30);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 9)
            {
                columnB.setMinWidth(120);
                columnB.setMaxWidth(300);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 10)
            {
                columnB.setMinWidth(50);
                columnB.setMaxWidth(50);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 11)
            {
                // DR REASON is the only column with no width bounds.
                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }

        }
        return aTable;
        

    }

}
