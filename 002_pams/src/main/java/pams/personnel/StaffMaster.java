/*
 * Shows staff records in a full-screen frame as a sortable 22-column table, with one row for each
 * record number in the given vector, each row loaded by its own query on personalinfo.
 * makeStaffTable fetches and decodes the rows, using getValue for null-safe trimmed reads and
 * getCodeItem and getHQArea to turn stored codes into display text, and then wraps the model in a
 * TableSorter. A click on a Cert Area or Highly Qualified Area cell looks each code up in a
 * manualReader list and shows the matches in a modal ShowList. The column numbers the click
 * listener checks must stay in step with the row layout built in makeStaffTable.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;

public class StaffMaster extends JFrame {

    private JTable myTable = null;
    private JScrollPane tbScroll = null;
    JMenuBar mb;
    JMenuItem printItem, exportItem;
    /**
     * These fields are static, so every StaffMaster shares the last measured screen size; each
     * constructor measures the screen again before sizing the frame.
     */
    private static int screenHeight, screenWidth;
    private java.awt.Color SectionC = new java.awt.Color(133, 177, 152),
            RecordC = new java.awt.Color(221, 160, 173),
            DataC = new java.awt.Color(232, 240, 235),
            DataFieldC = new java.awt.Color(255, 255, 240),
            LabelC = new java.awt.Color(208, 225, 215),
            FuncC = new java.awt.Color(153, 145, 135),
            GoldC = new java.awt.Color(250, 251, 206),
            WhiteC = java.awt.Color.white,
            lightGreenColor = new java.awt.Color(204, 255, 204),
            greenColor = new java.awt.Color(102, 153, 153),
            purple = new java.awt.Color(149, 181, 234);

    public StaffMaster(String title, Vector recV) {
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // The frame fills the full screen width and all but 30 pixels of the screen height.
        setSize(screenWidth, screenHeight - 30);
        Container container = getContentPane();
        container.setBackground(SectionC);
        container.setLayout(new BorderLayout(5, 7));
        // The table and all its queries are built before the frame is shown; on failure an empty
        // table comes back, and the listener below is attached to it all the same.
        myTable = makeStaffTable(recV);
        // mouse click event
        myTable.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent me) {
                // Row and column are view indices from the current selection; values are read back
                // through the JTable, whose model is the TableSorter, and column 0 supplies the
                // name used in the dialog title.
                int row = myTable.getSelectedRow();
                int col = myTable.getSelectedColumn();
                String temp = "";
                // for certArea
                if (col == 5) {
                    temp = myTable.getValueAt(row, col).toString().trim();
                    if (!temp.equals("")) {
                        String name = myTable.getValueAt(row, 0).toString().trim();
                        showCertArea(temp, name);
                    }
                } else if (col == 6) {
                    // for hqArea
                    temp = myTable.getValueAt(row, col).toString().trim();
                    if (!temp.equals("")) {
                        String name = myTable.getValueAt(row, 0).toString().trim();
                        showHQ(temp, name);
                    }
                } else if (col == 1) {
                    // highest education
                    temp = myTable.getValueAt(row, col).toString().trim();
                    if (!temp.equals("")) {
                        String name = myTable.getValueAt(row, 0).toString().trim();
                        // Column 21 is SSN, the last column built in makeStaffTable.
                        String ssn = myTable.getValueAt(row, 21).toString().trim();
                        showEdu(temp, name, ssn);
                    }
                } // end of if
            } // end of mouseClicked
        } // end of inner class
        ); // end of addMouseListener
        tbScroll = new JScrollPane(myTable,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        tbScroll.setBackground(purple);
        container.add(tbScroll, BorderLayout.CENTER);
        container.setBackground(SectionC);
        setTitle(title + " " + "  Version:" + version() + "   MS");
        setJMenuBar(makeMenuBar());
        setVisible(true);
    }

    // only toggles the wait cursor
    private void showEdu(String highestEdu, String name, String ssn) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * The cell holds the two-character prefixes that getHQArea joined with ", " (for example "03,
     * 05"), and the tokenizer splits them on commas and spaces. Each code keeps only the first
     * per_HQArea entry that starts with it, and codes with no match are dropped. The result is
     * shown in a modal ShowList, so this call returns only when that dialog closes.
     */
    private void showHQ(String temp, String name) {
        String title = "Highly Qualified Area of " + name;
        manualReader loader = new manualReader();
        Vector menuV = loader.getVector("per_HQArea");
        int size = menuV.size();
        StringTokenizer st = new StringTokenizer(temp, ", ");
        Vector v = new Vector(1, 1);
        String code = "", item = "";
        while (st.hasMoreElements()) {
            code = st.nextToken().trim();
            for (int i = 0; i < size; i++) {
                item = menuV.get(i).toString().trim();
                if (item.startsWith(code)) {
                    v.addElement(item);
                    break;
                }
            } // enf of for
        } // end of while
        JList list = new JList(v);
        new ShowList(title, list);
    }

    /**
     * Does the same lookup as showHQ, but against the per_certArea list and on the raw pecertarea
     * text, so stored codes must be separated by commas or spaces to be matched one by one.
     */
    private void showCertArea(String temp, String name) {
        String title = "Cert Area of " + name;
        manualReader loader = new manualReader();
        Vector menuV = loader.getVector("per_certArea");
        int size = menuV.size();
        StringTokenizer st = new StringTokenizer(temp, ", ");
        Vector v = new Vector(1, 1);
        String code = "", item = "";
        while (st.hasMoreElements()) {
            code = st.nextToken().trim();
            for (int i = 0; i < size; i++) {
                item = menuV.get(i).toString().trim();
                if (item.startsWith(code)) {
                    v.addElement(item);
                    break;
                }
            } // enf of for
        } // end of while
        JList list = new JList(v);
        new ShowList(title, list);
    }

    /**
     * Builds two menus, Print and Export, each holding one item of the same name; the items are
     * kept in printItem and exportItem and the bar in mb.
     */
    private JMenuBar makeMenuBar() {

        mb = new JMenuBar();
        mb.setBackground(SectionC.darker());
        mb.setForeground(Color.white);

        JMenu printM = new JMenu("Print");
        printM.setBackground(SectionC.darker());
        printM.setForeground(GoldC);
        printM.setFont(new Font("Arial", Font.BOLD, 14));

        JMenu exportM = new JMenu("Export");
        exportM.setBackground(SectionC.darker());
        exportM.setForeground(GoldC);
        exportM.setFont(new Font("Arial", Font.BOLD, 14));

        printItem = new JMenuItem("Print");
        exportItem = new JMenuItem("Export");

        printM.add(printItem);
        exportM.add(exportItem);
        mb.add(printM);
        mb.add(exportM);
        return mb;
    }

    // the main table
    private JTable makeStaffTable(Vector recV) {
        Connection conn = null;
        // main vector for table: header and the data
        Vector dataV = new Vector(1, 1), headerV = new Vector(1, 1);
        String[] headerS = new String[]{"Name(Last, First Mid)", "Highest Education",
            "Cert Type", "Cert No", "Cert Suffix", "Cert Area", "Highly Qualified Area",
            "Birth Date", "SEX",
            "Phone No Type", "Phone No", "Email Type", "Email",
            "Address Type", "Street No", "Apt/Rm No", "City",
            "State Code", "State Name", "Country", "SID", "SSN"};

        int col = headerS.length;
        String str, SQL = "";
        for (int j = 0; j < col; j++) {
            str = headerS[j];
            headerV.addElement(str);
        } // end of for
        // create rows

        int row = recV.size();
        try {
            conn = PAMSFrame.getConnection();
            Vector rowV;
            String temp = "";
            for (int i = 0; i < row; i++) {
                // construct SQL
                SQL = "select pelastname, pefirstname, pemiddlename, pehighestedu, pecerttype, pecertno, pecertsuffix, pecertarea, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5,  ";
                SQL += " pecommunicationnotype1, pecommunicationno1, peemailtype1, peemail1, peaddresstype1, pestreet1, peaptrmno1, pecity1, pestatecode1, pestatename1, pecountryname1, pebirthdate, pesex, pesid, pessn ";
                SQL += "  from personalinfo where recnum = ?";
                //  order by
                SQL += " order by pelastname, pefirstname, pemiddlename";

                PreparedStatement pstmt = conn.prepareStatement(SQL);
                try {
                pstmt.setString(1, String.valueOf(recV.get(i)));
                ResultSet rs = pstmt.executeQuery();

                if (rs.first()) {
                    rowV = new Vector(1, 1);
                    // 0
                    temp = getValue(rs, "pelastname") + ", " + getValue(rs, "pefirstname") + " " + getValue(rs, "pemiddlename");
                    rowV.addElement(temp);
                    // 1
                    temp = getValue(rs, "pehighestedu"); // highest education
                    // Stored codes for highest education, phone type, email type and address type
                    // are replaced with their list text by getCodeItem; an unknown code shows as
                    // an empty cell.
                    temp = getCodeItem(temp, "per_highestedu");
                    rowV.addElement(temp);
                    // 2
                    rowV.addElement(getValue(rs, "pecerttype"));
                    // 3
                    rowV.addElement(getValue(rs, "pecertno"));
                    // 4
                    rowV.addElement(getValue(rs, "pecertsuffix"));
                    // 5
                    rowV.addElement(getValue(rs, "pecertarea"));
                    // 6
                    temp = getHQArea(rs);
                    rowV.addElement(temp);
                    // 7 birth date
                    rowV.addElement(getValue(rs, "pebirthdate"));
                    // 8 sex
                    temp = getValue(rs, "pesex");
                    // Only the first character of the stored sex value is shown; an empty value
                    // stays empty instead of failing in substring.
                    rowV.addElement(temp.length() > 0 ? temp.substring(0, 1) : "");
                    // 9
                    temp = getValue(rs, "pecommunicationnotype1");
                    temp = getCodeItem(temp, "percommunicationtype");
                    rowV.addElement(temp);
                    // 10 Phone numbe
                    rowV.addElement(getValue(rs, "pecommunicationno1"));
                    // 11
                    temp = getValue(rs, "peemailtype1");
                    temp = getCodeItem(temp, "per_email");
                    rowV.addElement(temp);
                    // 12 email
                    rowV.addElement(getValue(rs, "peemail1"));
                    // 13
                    temp = getValue(rs, "peaddresstype1");
                    temp = getCodeItem(temp, "per_addresstype");
                    rowV.addElement(temp);
                    // 14
                    rowV.addElement(getValue(rs, "pestreet1"));
                    // 15
                    rowV.addElement(getValue(rs, "peaptrmno1"));
                    // 16
                    rowV.addElement(getValue(rs, "pecity1"));
                    // 17
                    rowV.addElement(getValue(rs, "pestatecode1"));
                    // 18
                    rowV.addElement(getValue(rs, "pestatename1"));
                    // 19
                    rowV.addElement(getValue(rs, "pecountryname1"));
                    // 20
                    rowV.addElement(getValue(rs, "pesid"));
                    // 21
                    rowV.addElement(getValue(rs, "pessn"));
                    // add rowV to dataV
                    dataV.addElement(rowV);
                } // end if
                } finally {
                    // The statement is closed in finally, so each pass of the loop releases it
                    // even when the query or the row building throws.
                    pstmt.close();
                }
            } // end of for (rows)
            // make a DefaultTableModel
            DefaultTableModel dm = new DefaultTableModel(dataV, headerV);
            // The JTable's model is the TableSorter wrapping dm, and the sorter's header hook is
            // registered on the table further down.
            TableSorter sorter = new TableSorter(dm);
            JTable tb = new JTable(sorter);
            // resize table
            tb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // set multicolor rows
            JTableHeader header = tb.getTableHeader();
            header.setBackground(SectionC); //set header background color
            header.setForeground(WhiteC); // fore color
            header.setFont(new Font("Arial", Font.BOLD, 12)); // font
            header.setBorder(new BevelBorder(BevelBorder.RAISED));
            // Set the column size, renderer, background color
            TableColumn tbc = null;
            int tableCol = headerV.size();
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[tableCol];
            // There is one width per header entry; a new column needs a width here too, or the
            // loop indexes past the end of this array.
            int[] widthS = new int[]{200, 80, 50, 50, 30, 80, 80, 80, 40, 80, 80, 50, 80, 80, 100, 80, 100, 50, 80, 80, 50, 80};
            for (int i = 0; i < tableCol; i++) {
                //width
                render[i] = new DefaultTableCellRenderer();
                tbc = tb.getColumnModel().getColumn(i);
                tbc.setPreferredWidth(widthS[i]);
                // background color
                if (i % 3 == 0) {
                    render[i].setBackground(DataC);
                } else if (i % 3 == 1) {
                    render[i].setBackground(GoldC);
                } else if (i % 3 == 2) {
                    render[i].setBackground(WhiteC);
                }
                // renderer
                tbc.setCellRenderer(render[i]);
            }
            sorter.addMouseListenerToHeaderInTable(tb);

            return tb;

        } catch (Exception ex) {
            ex.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            System.out.println("SQL: " + SQL);
            return new JTable();
        }
    }

    /**
     * Formats the current date as yyyy-MM-dd by applying that pattern to a default
     * SimpleDateFormat.
     */
    private String getLDate() {
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /**
     * Returns fixed text that the constructor places after "Version:" in the frame title.
     */
    private String version() {
        String ver = " 01.22.2004";
        return ver;
    }

    // join the first two characters of each non-empty hqarea column, e.g.: 03, 05, 08

    private String getHQArea(ResultSet rs) {
        String temp = "", sum = "";
        int total = 5;
        for (int i = 1; i <= total; i++) {
            temp = getValue(rs, "pehqarea" + i);
            if (!temp.equals("")) {
                // Each non-empty value needs at least two characters, because substring(0, 2)
                // throws on shorter text. The five columns are read in order, so the result lists
                // pehqarea1 through pehqarea5.
                temp = temp.substring(0, 2);
                if (sum.equals("")) {
                    sum = temp;
                } else {
                    sum += (", " + temp);
                }
            }
        } // end of for
        return sum;
    }

    // this method will get the code (pre-fix) and return the restored value
    private String getCodeItem(String code, String searchIndex) {
        // An empty code returns "" before the list is loaded; for any other code the manualReader
        // list is read again on every call.
        if (code.equals(""))
            return "";
        manualReader loader = new manualReader();
        Vector v = loader.getVector(searchIndex);
        int len = v.size();
        String temp = "";
        for (int i = 0; i < len; i++) {
            temp = v.get(i).toString().trim();
            // The first entry that starts with the code wins: the code's length is cut off the
            // front and the rest is trimmed, so code "B" with entry "B Bachelor" gives "Bachelor".
            // No match gives "".
            if (temp.startsWith(code)) {
                // separate the code and item
                int s = temp.indexOf(" ");
                temp = temp.substring(code.length()).trim();
                return temp;
            } // end of if
        } // end for
        return "";
    } // end of method

    /**
     * Returns the column's text trimmed, with null turned into "". A read error is printed, shown
     * in a dialog and also yields "", so callers never get null.
     */
    private String getValue(ResultSet rs, String fieldname) {
        String temp = new String();
        try {
            temp = rs.getString(fieldname);

        } catch (Exception ex) {
            System.out.println("Error in getValue() method: ");
            System.out.println(fieldname);
            System.out.println("Exception: " + ex);
            javax.swing.JOptionPane.showMessageDialog(this, "Error in getValue: " + ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        if (temp == null) {
            temp = "";
        }
        temp = temp.trim();
        return temp;
    }
}
