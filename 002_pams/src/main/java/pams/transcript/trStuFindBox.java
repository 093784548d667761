/*
 * A modal picker that lists the students of one district and year, and of one school unless the
 * school number is "700". It fills a sortable read-only table and returns a record number from the
 * student table. The constructor stores the district, school and year and tries to create an
 * index. getList then runs the list query, builds the table through setTable and setColumns, and
 * shows the dialog. Showing the dialog blocks until a row press in list_mouseClicked hides it.
 * After that, getList runs a second query for recnum. The connection statement, result set and row
 * vector are fields shared by these steps.
 */
package pams.transcript;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DB;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.RDB;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.scKeyboard;

public class trStuFindBox extends JDialog {
    /**
     * SQL text appended as-is after the year condition, so it must be empty or a fragment that
     * continues the WHERE clause with no bind markers of its own.
     */
    private String gradeClause = "";
    /**
     * Prepared on the first getList call and reused afterwards, so later calls on the same dialog
     * run the query text built on that first call.
     */
    PreparedStatement ps = null;
    /**
     * The index attempt runs before the year, school and district are stored; it only needs
     * master's connection.
     */
    public trStuFindBox(Master m ,String title, String year, String school, String district, String gradeClause) {
        setModal(true);
        setTitle(title);
        this.gradeClause = gradeClause;
        master =m;
        createIndex();
        curryear = year;
        schoolnum = school;
        schooldis = district;
    }
    /**Returns the trimmed value of the given column in the current row,
    or an empty string if it is null or cannot be read.
    */
    protected String getValue(String Field){
        // Reads from the rs field, so it only gives data while getList has that cursor on a row; a
        // null column makes trim() throw, which yields "".
        String Value = "";
        try{
            Value = rs.getString(Field).trim();
        }catch(NullPointerException npe){
            Value = "";
        } catch(SQLException sqle){
            Value = "";
        }

        return Value;
    }
    /**
     * Shows the students of the current district, school and year and
     * returns the record number of the student picked.
     */
    public int getList(){
        // Sets stmt first, because the record number lookup at the end of this method takes its
        // connection from stmt.
        getConnection();
        String limit = "WHERE stdistrict = ? ";
        // School "700" drops both the school filter and the stold <> 'Y' filter, so the district's
        // whole year is listed.
        boolean bySchool = !schoolnum.equals("700");
        if(bySchool){
            limit += "and stschool = ? and stold <>'Y'";
        }
        // The gradeClause text is appended after the year marker, so the marker order stays
        // district, school, year.
        limit += " and styear = ? "+gradeClause;
        String stquery = "SELECT stlname, stfname, stmidname, stsidno, stgrade, sthomeroom,  stedate, stecode, stldate, stlcode, stfloat8 FROM stu0001 "+limit+" ORDER BY stlname, stfname";
        try {
            if(ps == null){
                ps = master.getConnection().prepareStatement(stquery);
            }
            // The markers are filled in the order they appear in the query. For example, with
            // school "700" only district and year are bound, as 1 and 2. With any other school,
            // school takes 2 and year moves to 3.
            int idx = 1;
            ps.setString(idx++, schooldis);
            if(bySchool){
                ps.setString(idx++, schoolnum);
            }
            ps.setString(idx++, curryear);
            rs =  ps.executeQuery();
            System.out.println(stquery);
            Vector tempV = new Vector(1,1);
            String sidno = "";
            String lastsidno = "";
            // Positions the cursor on the first row so the loop below reads it before advancing,
            // which makes the loop act like a do-while.
            rs.first();

            // Each pass reads the current row, then breaks when rs.next() reports no further row.
            while(true){
                sidno = getValue("stsidno");
                // Only changes of id are kept, so a run of adjacent rows with the same id yields
                // one table row. Because lastsidno starts as "", a row whose id reads blank is
                // skipped.
                if(!sidno.equals(lastsidno)){
                    lastsidno = sidno;

                    tempV.addElement(getValue("stlname")); // stlname
                    tempV.addElement(getValue("stfname")); // stfname
                    tempV.addElement(getValue("stmidname")); // stmidname
                    tempV.addElement(sidno); // stsidno
                    tempV.addElement(getValue("stgrade")); // stgrade
                    tempV.addElement(getValue("sthomeroom")); // sthomeroom
                    tempV.addElement(getValue("stedate")); // stedate
                    tempV.addElement(getValue("stecode")); // stecode
                    tempV.addElement(getValue("stldate")); // stldate
                    tempV.addElement(getValue("stlcode")); // stlcode
                    // The block column shows the full value only when it is longer than three
                    // characters; "12" or "" becomes "N/A".
                    String block = getValue("stfloat8");
                    if(block.length() > 3){
                        tempV.addElement(block.substring(0,block.length())); // stfloat8  (block number)
                    }
                    else{
                        tempV.addElement("N/A");
                    }
                    // rowV is never cleared, so a second getList call on the same dialog appends
                    // to the rows of the first.
                    this.rowV.addElement(tempV);
                    tempV = new Vector(1,1);
                }
                if(!rs.next())
                    break;

            }
        }catch (SQLException sqle){
            String message = "SQL Error: "+sqle;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }

        // Eleven comma-separated names, one per value added per row above, so every column of the
        // table gets a header.
        setTable(rowV,"LAST NAME, FIRST NAME, MID NAME, SIDNO, GRADE, HOMEROOM, ENTRY, CODE, LEAVE, CODE, BLOCK");

        // Grid of three rows and nine columns handed to the scKeyboard together with the table and
        // its sorter.
        JPanel topPanel = new JPanel(new GridLayout(3,9));
        // Set up the GUI.

        kb = new pams.misc.scKeyboard(topPanel, this.autoTable, this.autosorter, true, true, true);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setRootPane(createRootPane());
        setRootPaneCheckingEnabled (true);

        Container c = getContentPane();
        c.setLayout( new BorderLayout() );
        c.add( topPanel, BorderLayout.NORTH );
        c.add( AutoScroll, BorderLayout.CENTER );

        // Size and position are set before showing, because setVisible on a modal dialog does not
        // return until the dialog is hidden.
        setSize(FRAMESIZE);
        System.out.println("trStuFind "+xpos +" "+ypos);
        setLocation( xpos, ypos );
        // Blocks here until list_mouseClicked hides the dialog; only then does the recnum lookup
        // below run.
        setVisible( true );
        // Rebuilds the same district, school and year filter without gradeClause or the stold
        // test, and adds a student id condition.
        String limit2 = " stdistrict = ? ";
        boolean bySchool2 = !schoolnum.equals("700");
        if(bySchool2){
            limit2 += "and stschool = ?";
        }
        limit2 += " and styear = ? and stsidno = ?";
        // When several rows match, the ordering decides which one comes first, and only that first
        // row's recnum is read.
        String querystr = "select recnum from stu0001 where "+limit2+" order by stlname, stfname, stmidname, stlcode, stldate";
        try{
            System.out.println(querystr);
            // Uses the connection behind stmt, which getConnection took from PAMSFrame, not
            // master's connection used for the list query.
            PreparedStatement recps = stmt.getConnection().prepareStatement(querystr);
            int idx2 = 1;
            recps.setString(idx2++, schooldis);
            if(bySchool2){
                recps.setString(idx2++, schoolnum);
            }
            recps.setString(idx2++, curryear);
            // Binds the local sidno declared in this method, which holds the id read from the last
            // row of the list loop; the field set by a row press is shadowed here.
            recps.setString(idx2++, sidno);
            ResultSet rs = recps.executeQuery();
            rs.first();
            try{
                // If the query returns no row, reading recnum raises an SQLException that the
                // outer handler prints, and rec keeps its earlier value, starting at 0.
                rec=rs.getInt("recnum");
            }catch(NullPointerException e){
            }
        }catch(SQLException e){
            System.out.println(e);
        }
        return rec;
    }

    /**
     * Runs on every construction; any SQL failure, or a null connection from master, is swallowed
     * so the dialog still opens.
     */
    private void createIndex(){
        Statement stmt = null;
        String sql = "CREATE INDEX stu001_stold_styear ON stu0001 (stold, styear)";
        try{
            stmt = master.getConnection().createStatement();
            stmt.executeUpdate(sql);
            stmt.close();
        }catch(SQLException e){

        }catch(java.lang.NullPointerException sd){

        }
        stmt = null;
    }

    public String currentReferral = "";
    public String currentSidno = "";

    /**
     * Called on mouse press, so it reads the selection as it stands after the press.
     */
    private void list_mouseClicked(MouseEvent e){
        setCursor(waitc);

        int row = autoTable.getSelectedRow();
        int col = autoTable.getSelectedColumn();
        // Column 3 is SIDNO. JTable.getValueAt takes view coordinates and goes through the sorter,
        // so the id matches the row as displayed after sorting.
        this.sidno = this.autoTable.getValueAt(row, 3).toString();
        // Kept in the public currentSidno field for callers, since getList returns only the record
        // number.
        this.currentSidno = this.sidno;
        // Hiding the modal dialog lets the setVisible call in getList return.
        this.setVisible(false);
        setCursor(defc);
    }

    /**
     * Errors are shown in a message box and leave stmt unchanged.
     */
    void getConnection(){
        try{
            stmt = PAMSFrame.getConnection().createStatement();
        }catch(SQLException e){
            String message = "SQL Error: "+e;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    public void reset(){
    }



    /* ---------------------- Variables ----------------------- */
    public boolean activeOnly = true;
    /**
     * 440 by 210 pixels, shown at xpos and ypos.
     */
    private final Dimension FRAMESIZE = new Dimension (440,210);
    private scKeyboard kb = null;
    private DB db = null;
    private RDB rdb = null;
    private TreeMap map = null;
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private Statement stmt = null;
    private int rec;
    /**
     * Set by a row press; getList's local variable of the same name hides it there.
     */
    private String sidno = "0";
    private Master master = null;
    private ResultSet rs = null;
    /**
     * One inner Vector of eleven strings per listed student, in column order.
     */
    private Vector rowV = new Vector(1,1);
    private String curryear = "";
    private String schoolnum = "";
    private String schooldis = "";
    private Vector autoheaders  = new Vector(1,1);
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private defTableModel automodel = null;
    private TableSorter autosorter = null;
    private JTable autoTable = null;
    private JScrollPane AutoScroll = null;
    private Color lightBlueColor = new Color(204,255,255);
    private Color yellowColor = new Color(250,251,206);
    private Color lightGreenColor = new Color(204,255,204);

    int xpos=360;
    int ypos=360;

    /**Method that reads a string of headers and separates them by a comma for
displaying their properties.

HeaderArrayStr = headers separated by a comma
*/
    public void createAutoHeads(String HeaderArrayStr){
        // Starts a new header vector, so calling this again replaces the headers instead of adding
        // to them. StringTokenizer skips empty tokens between commas, so such gaps give no header.
        autoheaders  = new Vector(1,1);
        StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
        int len = str.countTokens();
        for(int ii = 0; ii < len; ii++){
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            else
                s = s.trim();
            autoheaders.addElement(s);


        }

    }
    /**
     * Builds model, sorter and table together; an empty list returns before any of them are
     * created, leaving autoTable and AutoScroll null.
     */
    private void setTable(Vector listVector, String schedHeadS) {
        int TableStartLeft = 0;
        int TableStartTop = 0;
        int TableWidth = 200;
        int TableHeight = 200;

        try{
            if(listVector.size() < 1)
                return;
            this.createAutoHeads(schedHeadS);
            // Converts the row vectors to a two-dimensional array, given the row count and the
            // header count as the column count.
            Object[][] obj = this.objArray.fixVector(listVector, listVector.size(), autoheaders.size());
            this.automodel = new defTableModel(obj, autoheaders);
            // The table shows the sorter rather than the model, and clicks on the header go to the
            // sorter.
            this.autosorter = new TableSorter( this.automodel);
            this.autoTable = new JTable(this.autosorter);
            this.autosorter.addMouseListenerToHeaderInTable(autoTable);
            this.autoTable.setSelectionBackground(this.lightBlueColor);
            this.autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            this.AutoScroll = new JScrollPane(this.autoTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            this.AutoScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
            this.autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
            // With resizing off, the widths set in setColumns are kept as set, and wide content
            // scrolls sideways instead of being squeezed.
            this.autoTable.setAutoResizeMode(this.autoTable.AUTO_RESIZE_OFF);
            this.autoTable.setFont(new Font("Times", Font.PLAIN, 10));
            this.setColumns(this.autoTable);
            // Uses mousePressed rather than mouseClicked, so a press alone picks the student.
            this.autoTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me){
                    list_mouseClicked(me);
                }
            });

        }
        catch(NullPointerException npe){
        }

    }//end method setTable
    /**
     * Each column gets a width, a read-only editor and its own renderer with a background color
     * and a tooltip. Column widths are 60 for names, id, homeroom and dates and 43 for grade, the
     * codes and the block. Each tooltip is a label plus the datatab description from
     * assignToolTip, one query per column.
     */
    private void setColumns(JTable tempTable){
        TableColumn column = null;
        tempTable.setRowHeight(17);//we'll add some space between rows

        // One non-editable text field is shared by every column's editor.
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        // Cell selection is switched off and row selection on, so a press highlights the whole
        // row.
        tempTable.setCellSelectionEnabled(false);

        tempTable.setRowSelectionAllowed(true);
        int lastSize = tempTable.getColumnCount();
        int thin  = 30;
        int small = 43;
        int normal = 60;
        int wide  = 65;
        int extrawide = 120;
        for(int i=0; i < lastSize; i++){
            column = tempTable.getColumnModel().getColumn(i);
            // A new renderer per column is needed, because a renderer carries a single background
            // and tooltip.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(i){
                case 0:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("LAST NAME:"+this.assignToolTip("stlname"));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 1:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("FIRST NAME:"+this.assignToolTip("stfname"));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("MID NAME:"+this.assignToolTip("stfname"));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENT ID:"+this.assignToolTip("stsidno"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    //Set the width of each column
                    column.setPreferredWidth(small);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENT GRADE:"+this.assignToolTip("stgrade"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Homeroom Teacher:"+this.assignToolTip("sthomeroom"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;

                case 6:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Entry Date:"+this.assignToolTip("stedate"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 7:
                    //Set the width of each column
                    column.setPreferredWidth(small);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("ENTRY CODE:"+this.assignToolTip("stecode"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 8:
                    //Set the width of each column
                    column.setPreferredWidth(normal);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Leave Date:"+this.assignToolTip("stldate"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 9:
                    //Set the width of each column
                    column.setPreferredWidth(small);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("LEAVE CODE:"+this.assignToolTip("stlcode"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;

                case 10:
                    //Set the width of each column
                    column.setPreferredWidth(small);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("BLOCK NUMBER (N/A if not scheduled by block)");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                // Reached only when the header string has more than eleven names.
                default:
                    //Set the width of each column
                    column.setPreferredWidth(small);
                    //Set what kind of editor each column has
                    //This disbles editing of the table cell
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
            }//end switch
        }//end for
    }//end method setColumns
    /**
     * Builds "desc1 desc2 - element" from the first matching datatab row. For example, desc1
     * "Last", desc2 "Name" and element "stlname" give "Last Name - stlname". A null part is left
     * out, and no matching row gives "".
     */
    public String assignToolTip(String dtVarName){
        String tt = "";
        String dtQuery = null;
        // LIMIT 1 caps the result at one row, so at most one description is used.
        dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
        try{
            PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery);
            dtps.setString(1, dtVarName);
            ResultSet dtrs = dtps.executeQuery();
            dtrs.first();
            // getRow is 0 when first() found no row, which is how an unknown element is detected.
            int rows = dtrs.getRow();
            if(rows == 0)
                return tt;
            if(dtrs.getString("desc1") != null)
                tt = dtrs.getString("desc1").trim();
            if(dtrs.getString("desc2") != null)
                tt += " "+dtrs.getString("desc2").trim();
            if(dtrs.getString("element") != null)
                tt += " - "+dtrs.getString("element").trim();
        }catch(SQLException e){
            String message = "SQL Error: "+e;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }

    /**
     * Read-only table model over a fixed array of rows, with headers taken from the header vector.
     */
    class defTableModel extends AbstractTableModel{
        public defTableModel(Object[][] obj, Vector head){
            this.data = obj;
            this.headers = head;
        }

        /**
         * A null data array is reported as zero rows instead of throwing.
         */
        public int getRowCount(){
            int rowlength = 0;

            try{
                rowlength = data.length;
            }
            catch(NullPointerException npe){
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }

        public int getColumnCount(){return this.headers.size();}

        public Object getValueAt(int row, int col){
            return this.data[row][col];
        }

        public String getColumnName(int col){
            String s;
            s = ((String) this.headers.get(col));
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }

        /**
         * Takes the class from the value in row 0, so it needs at least one row; setTable only
         * builds this model for a non-empty list.
         */
        public Class getColumnClass(int c) {
            return getValueAt(0, c).getClass();
        }

        /**
         * Every cell is read-only, so the uneditable editors set in setColumns are never opened.
         */
        public boolean isCellEditable(int row, int col){   return false;}

        /**
         * Stores the value and notifies listeners, such as the sorter, that the cell changed.
         */
        public void setValueAt(Object value, int row, int col) {
            this.data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        private Object[][] data=null;
        private Vector headers = null;
    }

}
