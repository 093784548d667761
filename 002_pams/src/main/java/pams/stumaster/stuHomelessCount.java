/*
 * Shows a per-site grid of homeless student counts by grade for a chosen year, district and
 * school, and opens a student list for any clicked cell. The constructor settles the access level,
 * and then init builds the window and at once opens the modal setupD dialog. On OK that dialog
 * stores the year, district and school in outer fields, and the count rows come from Homeless. A
 * cell click hands the year, the site text and the column header to drillDown, which queries
 * students, keeps those found in a program code store and shows them in its own dialog.
 * tableVector and setupYear are outer state that the inner classes fill and read.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.stumaster.Homeless;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.RedBoxDialog;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

//stuHomelessCount.java
public class stuHomelessCount extends JFrame implements ActionListener {
    /* Class Variable declaration */
    private Master master;
    /**
     * Runs every SQL query for this frame and its inner dialogs, so it is built in the constructor
     * before anything queries.
     */
    DataLink dlink          = null;
    private boolean hasKP   = false;
    /**
     * Starts as "RW"; security mode overwrites it from secadd, and a value of "NA" stops the
     * window from being built.
     */
    private String Permit   = "RW";
    /**
     * Filled only in security mode; while empty, setupD offers every school and every district.
     */
    private String schoolNumber = "";
    private String districtNumber = "";
    /**
     * The 18 columns of the count grid. Header text doubles as the grade value sent to drillDown,
     * and formatTable assumes exactly this count.
     */
    private String[] colHeaders = { "Site","INF","PK","K","01","02","03","04","05","06","07","08","09","10","11","12","?","Total"};
    /**
     * Placeholder data so the table has its columns before any setup is confirmed;
     * createDefaultRow replaces it with one row of empty strings.
     */
    private Object[][] defaultRow  = new Object[1][1];
    private String PROGRAM  = "stuHomelessCount";
    private String TITLE    = "Homeless Count";
    private String VERSION  = "08.08.2014 BES";
    private JTable jt = null;
    private setupD setupDialog = null;
    /**
     * Set by setupD on OK; ldistrict also feeds the code-store lookups in drillDown.
     */
    private String lyears = "";
    private String ldistrict = "";
    private String lschool = "";
    private JLabel school;
    private JLabel district;
    private JLabel year;
    private static final Color YELLOW = new Color( 250, 251, 206 );
    private static final Color WHITE = new Color( 255, 255, 255 );
    /**
     * Written by drillDown.getData and read by drillDown.init; each drill-down replaces it with a
     * new Vector.
     */
    private Vector tableVector = null;
    /**
     * Year from the last confirmed setup; null until the first OK. drillDown derives its as-of
     * date from it.
     */
    private String setupYear;
    private miscDoTerms showTerms = null;
    private final String rbText =
        "This program displays the Homeless Counts per School. "+
        "Please select the desired school year, district, and school "+
        "from the setup menu to display the number of homeless students.  "+
        "Click on the individual cells for specific information about the "+
        "students that make up the homeless count.";
    private boolean DEBUG = true;
    // Constructor
    public stuHomelessCount(Master m) {
        master=m;
        dlink=new DataLink(master);
        // Security mode applies when pk is "Y": secadd supplies the permission code and the user's
        // school and district.
        if (m.pk.equalsIgnoreCase("Y")) {
            // Security Mode
            if(DEBUG){
                System.out.println("master.DashType: "+master.DashType);
                System.out.println("Security Mode Activated");
            }
            hasKP=true;
            secadd thisAdd = new secadd(m,"Testing","HomelessCount");
            Permit = thisAdd.passType;
            schoolNumber = thisAdd.schoolNumberS;
            districtNumber = thisAdd.schoolDistrictS;
            // With "NA" only a message dialog appears and the constructor returns before init, so
            // no table or buttons exist; closing the message hides this frame.
            if(Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
                JLabel WarningMessage = new JLabel("Permission Denied.\nPlease See Your Administrator If You Feel this is Incorrect.", SwingConstants.CENTER);
                WarningMessage.setForeground(new java.awt.Color(250, 251, 206));
                messWindow.getContentPane().add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        quit_program();
                    }
                });
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;
            }
        }
        else {
            // Single-User Mode
            Permit = "RW";
        }
        init();
    }
    /**
     * Dispatches on the button label, since each button's action command defaults to its text.
     */
    public void actionPerformed(ActionEvent e) {
        String action    = e.getActionCommand();
        if(action.equals("Close")){
            quit_program();
        }else if(action.equals("Print")){
            print_action();
        }else if(action.equals("Setup")){
            show_setup();
        }else if(action.equals("Terms")) {
            showTerms = new miscDoTerms();
        }else if(action.equals("Help")){
            new ApplicationHelpScreen("helpstuHomelessCount");
        }
    }
    private void quit_program(){
        setVisible(false);
    }
    private void print_action() {
        // Prints the current count grid; the remaining arguments are fixed values.
        new miscPrintJasperReport(jt,1,TITLE,"",PROGRAM + " " + VERSION,"","","","","","","",9,9);
    }
    private void init(){
        System.out.println("*** stuHomelessCount - init ***");
        setBounds(0,0,800,600);
        setBackground(PamsColor.PANEL);
        setTitle(TITLE + "          " + PROGRAM + " " + VERSION);
        JPanel setupPanel = new JPanel(new FlowLayout());
        setupPanel.setBackground(PamsColor.PANEL);
        JPanel mainPanel  = new JPanel(new BorderLayout());
        mainPanel.setBackground(PamsColor.PANEL);
        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(PamsColor.PANEL);
        school = new JLabel("School:  ");
        district = new JLabel("District:  ");
        year = new JLabel("Year:  ");
        setupPanel.add(school);
        setupPanel.add(district);
        setupPanel.add(year);
        // Must run before the JTable is built, because defaultRow gives the table its initial 18
        // columns.
        createDefaultRow();
        jt = new JTable(defaultRow, colHeaders);
        jt.setMaximumSize(new Dimension(924,768));
        JScrollPane jscp = new JScrollPane(jt);
        jscp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jt.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jt.setCellSelectionEnabled(true);
        // A click opens the drill-down: the selected row supplies the site text from column 0, and
        // the column index picks the grade header. For example, clicking under "K" on a row whose
        // Site starts "123" asks for that site text with grade "K".
        jt.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = jt.getSelectedRow();
                int col = jt.getSelectedColumn();
                System.out.println(row + "," + col);
                String school = jt.getValueAt(row,0).toString();
                if(school == null) {
                    school = "0";
                }
                String grade = colHeaders[col].toString();
                // setupYear is read at click time, so the year of the most recent OK is used.
                stuCell(setupYear, school, grade);
            }
        });
        // Applies widths and colors to the placeholder columns.
        formatTable();
        JButton setup = new JButton("Setup");
        JButton print = new JButton("Print");
        JButton close = new JButton("Close");
        JButton help  = new JButton("Help");
        JButton terms = new JButton("Terms");
        setup.addActionListener(this);
        print.addActionListener(this);
        close.addActionListener(this);
        help.addActionListener(this);
        terms.addActionListener(this);
        buttonPanel.add(setup);
        buttonPanel.add(print);
        buttonPanel.add(close);
        buttonPanel.add(help);
        buttonPanel.add(terms);
        mainPanel.add(setupPanel,  BorderLayout.NORTH);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        mainPanel.add(jscp,        BorderLayout.CENTER);
        setContentPane(mainPanel);
        setVisible(true);
        // Shows the info box, then opens setup straight away; because setupD is modal, show_setup
        // blocks until it closes.
        RedBoxDialog myRed = new RedBoxDialog(this,rbText,250,300,0,0,300);
        myRed.setVisible(true);
        show_setup();
    }
    private void show_setup(){
        // A new setupD is built on every open, so its combo lists are requeried each time.
        setupDialog = new setupD(districtNumber, schoolNumber, this.master);
        setupDialog.setVisible(true);
        // result is 1 only after OK; on Cancel the previous model and grid stay as they were.
        if(setupDialog.getResult() == 1) {
            jt.setModel(new DefaultTableModel(setupDialog.getHomeless(),colHeaders));
        }
        // Runs even after Cancel. It is needed after setModel because JTable rebuilds its
        // TableColumns from a new model, which drops the widths and renderers set earlier.
        formatTable();
    }
    private void formatTable() {
        // The Site column gets a wide minimum, grade columns 1 to 15 get a narrow one, and Total
        // at index 17 gets a middle width.
        jt.getColumnModel().getColumn(0).setMinWidth(300);
        for(int i = 1; i < 16; i++) {
            jt.getColumnModel().getColumn(i).setMinWidth(20);
        }
        jt.getColumnModel().getColumn(17).setMinWidth(50);
        jt.setOpaque(true);
        TableColumn column = null;
        // Each column gets its own renderer so it can have its own background: yellow for Site and
        // Total, white for the grades. Indexes 0 to 17 must exist or getColumn throws.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[18];
        Color[] color = {YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, YELLOW };
        for(int y = 0; y < 18; y++) {
            column = jt.getColumnModel().getColumn(y);
            render[y] = new DefaultTableCellRenderer();
            render[y].setBackground(color[y]);
            column.setCellRenderer(render[y]);
        }
    }
    public void stuCell(final String YEAR, final String SCHOOL, final String GRADE) {
        // drillDown queries and shows itself inside its constructor, so no reference is kept.
        new drillDown(YEAR, SCHOOL, GRADE, this.master);
    }
    private void createDefaultRow(){
        int a = colHeaders.length;
        defaultRow      = new Object[1][a];
        for(int i=0;i<a;i++){
            defaultRow[0][i]="";
        }
    }
    /**
     * Student list dialog for one cell. getData fills the shared tableVector and init builds the
     * table from it, so the order of those calls in the constructor matters.
     */
    private class drillDown extends JDialog implements ActionListener {
        private JTable stuTable = null;
        private Vector stuHeader = new Vector();
        private Object[][] stuRow = new Object[1][1];
        private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
        public drillDown(final String year, final String school, final String grade, final Master master) {
            System.out.println("*** stuHomelessCount - drillDown ***");
            getData(year, school, grade, master);
            init();
        }
        private ResultSet getData(String year, String school, String grade, Master master) {
            // Takes the as-of date from the outer setupYear, not from the year argument.
            Date _AsOfDate = formatYear(setupYear);
            String lname, fname, midname, sidno, lunch, gender, ethnic, stschool;
            ResultSet rs = null;
            tableVector = new Vector();
            // Maps grade headers to stored grade codes: "K" becomes "00" and "PK" becomes "-1";
            // any other header is used as its text.
            if(grade.equals("K")) {
                grade = "00";
            }
            if(grade.equals("PK")) {
                grade = "-1";
            }
            // DISTINCT ON (a PostgreSQL form) keeps one row per last name, first name and student
            // id, even when a student matches several program rows in the join.
            String sql = "SELECT DISTINCT on (stlname, stfname, stsidno) btrim(stlname) as stlname, btrim(stfname) as stfname, btrim(stmidname) as stmidname,stsidno, stschool, to_number(stgrade,'S99') as stgrade, stgender, stethnic FROM stu0001, programs WHERE stu0001.stsidno = programs.prsidno";
            // Site text "TOTAL" drops the school filter. Otherwise only its first three characters
            // are matched against stschool, with quotes doubled so the text stays inside the SQL
            // literal.
            if(!school.equals("TOTAL")) {
                sql = sql + " AND stschool='"+school.substring(0, 3).replace("'", "''")+"'";
            }
            // The Total column drops the grade filter. Example: clicking "K" on a site starting
            // "123" adds stschool='123' AND stgrade='00'.
            if(!grade.equals("Total")) {
                sql = sql + " AND stgrade='"+grade.replace("'", "''")+"'";
            }
            // The student's year must equal the program year, and both must equal the year
            // argument.
            sql = sql + " AND styear = pryear AND pryear='"+year.replace("'", "''")+"'";
            System.out.println(sql);
            // The query does not filter on these program codes; each returned student is checked
            // against them afterwards through inProg.
            String progList = "'48','49','50','51','52'";
            isInCodeStore inProg = new isInCodeStore(_AsOfDate, Master.getConnection(), ldistrict, "PROGRAMS", progList);
            // Looks up a lunch code per student id for the Lunch column.
            isInCodeStore inLunch = new isInCodeStore(_AsOfDate, Master.getConnection(), ldistrict, "LUNCH", "", true);
            try{
            rs = stuHomelessCount.this.dlink.executeQuery(sql, false);
            // first() tests whether any row exists, and beforeFirst rewinds so the loop also sees
            // the first row; this needs a scrollable result set.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String tsidno = String.valueOf(rs.getString("stsidno"));
                    // Only students found in the program code store are listed; all others are
                    // skipped.
                    if(inProg.isInCodeStore(tsidno)) {
                        // String.valueOf gives the text "null" for a null column, and each such
                        // field is replaced by "0".
                        lname = String.valueOf(rs.getString("stlname"));
                        if(lname.equals("null")) {
                            lname = "0";
                        }
                        fname = String.valueOf(rs.getString("stfname"));
                        if(fname.equals("null")) {
                            fname = "0";
                        }
                        midname = String.valueOf(rs.getString("stmidname"));
                        if(midname.equals("null")) {
                            midname = "0";
                        }
                        sidno = String.valueOf(rs.getString("stsidno"));
                        if(sidno.equals("null")) {
                            sidno = "0";
                        }
                        stschool = String.valueOf(rs.getString("stschool"));
                        if(stschool.equals("null")) {
                            stschool = "0";
                        }
                        lunch = inLunch.getCode(sidno);
                        gender = String.valueOf(rs.getString("stgender"));
                        if(gender.equals("null")) {
                            gender = "0";
                        }
                        ethnic = String.valueOf(rs.getString("stethnic"));
                        if(ethnic.equals("null")) {
                            ethnic = "0";
                        }
                        Vector row = new Vector();
                        row.addElement(lname);
                        row.addElement(fname);
                        row.addElement(midname);
                        // The School column holds the clicked site text, not stschool.
                        row.addElement(school);
                        row.addElement(sidno);
                        row.addElement(lunch);
                        row.addElement(gender);
                        row.addElement(ethnic);
                        System.out.println("row vector: " + row);
                        tableVector.addElement(row);
                        System.out.println("tableVector: " + tableVector);
                    }
                }
            }
            // The constructor ignores the returned set. On SQLException the trace is printed and
            // tableVector keeps the rows added so far.
            return rs;
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }
        /**
         * Builds June 1 of "20" plus characters 2 to 3 of the year: "1415" gives 2015-06-01. If
         * the substring fails, temp stays empty, the parse fails, and null is returned.
         */
        private Date formatYear(final String year) {
            String temp				= "";
            try {
                temp = "20" + year.substring(2,4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Date myDate = null;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                myDate = df.parse(temp+"-"+"06"+"-"+"01");
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            return myDate;
        }
        private void init() {
            System.out.println("*** stuHomelessCount - drillDown - init ***");
            setSize(new Dimension(800,600));
            setTitle(TITLE + "          " + PROGRAM + " " + VERSION);
            // Header order must match the element order of the rows built in getData.
            stuHeader.addElement("Last Name");
            stuHeader.addElement("First Name");
            stuHeader.addElement("Middle Name");
            stuHeader.addElement("School");
            stuHeader.addElement("Sidno");
            stuHeader.addElement("Lunch");
            stuHeader.addElement("Gender");
            stuHeader.addElement("Ethnic");
            JButton sPrint = new JButton("Print");
            JButton sClose = new JButton("Close");
            JPanel butPanel = new JPanel(new FlowLayout());
            JPanel stuPanel = new JPanel(new BorderLayout());
            stuPanel.setBackground(PamsColor.PANEL);
            butPanel.setBackground(PamsColor.PANEL);
            butPanel.add(sPrint);
            butPanel.add(sClose);
            // Sized by the row count and the eight headers before the Vector backs the table.
            VOV2MDObjectArray.fixVector(tableVector, tableVector.size(), stuHeader.size());
            stuTable = new JTable(tableVector, stuHeader);
            JScrollPane stuPane = new JScrollPane(stuTable);
            stuPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            stuPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            stuPanel.add(stuPane,BorderLayout.NORTH);
            stuPanel.add(butPanel,BorderLayout.SOUTH);
            sPrint.addActionListener(this);
            sClose.addActionListener(this);
            setContentPane(stuPanel);
            setVisible(true);
        }
        public void actionPerformed(ActionEvent e) {
            String action    = e.getActionCommand();
            if(action.equals("Close")){
                quitProgram();
            }else if(action.equals("Print")){
                print_action();
            }
        }
        private void quitProgram() {
            setVisible(false);
        }
        private void print_action() {
            JTable myTable = stuTable;
            // Sets widths before printing: 100 for every column, then 250 for School and 60 each
            // for Lunch, Gender and Ethnic.
            for(int i = 0; i < myTable.getColumnCount(); i++) {
                myTable.getColumnModel().getColumn(i).setWidth(100);
            }
            myTable.getColumnModel().getColumn(3).setWidth(250);
            myTable.getColumnModel().getColumn(5).setWidth(60);
            myTable.getColumnModel().getColumn(6).setWidth(60);
            myTable.getColumnModel().getColumn(7).setWidth(60);
            new miscPrintJasperReport(stuTable,1,TITLE,"",PROGRAM + " " + VERSION,"","","","","","","",9,9);
        }
    }
    /**
     * Modal setup dialog. OK copies the choices into outer fields and header labels, and getResult
     * tells show_setup whether to load the counts.
     */
    private class setupD extends JDialog implements ActionListener {
        private Master master;
        private String sch = "";
        private String dis = "";
        private int result = 0;
        JComboBox yearCMB = null;
        JComboBox districtCMB = null;
        JComboBox schoolCMB     = null;
        public setupD(final String District, final String School, final Master m) {
            master = m;
            sch = School;
            dis = District;
            // Places the dialog at a fixed offset from its parent's location.
            double myX = getParent().getLocation().getX() + 400;
            double myY = getParent().getLocation().getY() + 415;
            Point myLocation = new Point();
            myLocation.setLocation(myX,myY);
            setSize(400,175);
            setLocation(myLocation);
            setBackground(PamsColor.PANEL);
            setTitle("Setup");
            setResizable(false);
            // Modal, so setVisible(true) in show_setup blocks until OK or Cancel hides the dialog.
            setModal(true);
            JPanel myPanel = new JPanel(new BorderLayout());
            setContentPane(myPanel);
            myPanel.setBackground(PamsColor.PANEL);
            JPanel buttonPanel = new JPanel(new FlowLayout());
            buttonPanel.setBackground(PamsColor.PANEL);
            JButton cancel = new JButton("Cancel");
            JButton ok     = new JButton("OK");
            ok.addActionListener(this);
            cancel.addActionListener(this);
            buttonPanel.add(ok);buttonPanel.add(cancel);
            JPanel optionsPanel = new JPanel(new GridLayout(0,2,5,5));
            optionsPanel.setBackground(PamsColor.PANEL);
            JLabel lyear = new JLabel("Year");
            JLabel lDistrict = new JLabel("District");
            JLabel lSchool = new JLabel("School");
            lyear.setHorizontalAlignment(JLabel.CENTER);
            lDistrict.setHorizontalAlignment(JLabel.CENTER);
            lSchool.setHorizontalAlignment(JLabel.CENTER);
            yearCMB = new JComboBox(getYears());
            // Selecting index 0 needs at least one item. Years are listed newest first, so the
            // latest is preselected.
            yearCMB.setSelectedIndex(0);
            districtCMB = new JComboBox(getDistricts());
            districtCMB.setSelectedIndex(0);
            schoolCMB = new JComboBox(getSchools());
            schoolCMB.setSelectedIndex(0);
            optionsPanel.add(lyear);
            optionsPanel.add(yearCMB);
            optionsPanel.add(lDistrict);
            optionsPanel.add(districtCMB);
            optionsPanel.add(lSchool);
            optionsPanel.add(schoolCMB);
            myPanel.add(optionsPanel, BorderLayout.CENTER);
            myPanel.add(buttonPanel, BorderLayout.SOUTH);
        }
        public void actionPerformed(ActionEvent e) {
            String action = e.getActionCommand();
            if(action.equals("OK")) {
                result = 1;
                // Stores the choices in outer fields. setupYear is the value that later
                // drill-downs read.
                lyears      = yearCMB.getSelectedItem().toString();
                setupYear = lyears;
                ldistrict   = districtCMB.getSelectedItem().toString();
                lschool    = schoolCMB.getSelectedItem().toString();
                school.setText("School:  " + lschool);
                district.setText("  District:  " + ldistrict);
                year.setText("Year:  " + lyears);
                setVisible(false);
            }else if(action.equals("Cancel")) {
                result = 0;
                setVisible(false);
        } }
        private Vector getYears() {
            Vector items = new Vector();
            ResultSet rs = null;
            // Lists the distinct years from sponsor in descending order.
            String sql = "SELECT DISTINCT spyear FROM sponsor order by spyear desc";
            try {
                rs = stuHomelessCount.this.dlink.executeQuery(sql,false);
            } catch (SQLException e) {
                System.out.println("[ERROR] Could not get Years : " + e.getMessage());
                e.printStackTrace();
            }
            // If the query threw, rs is null, and the resulting exception is caught here, leaving
            // the list empty.
            try {
                rs.beforeFirst();
                while(rs.next()) {
                    items.add(rs.getString("spyear").trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return items;
        }
        private Vector getDistricts() {
            Vector items = new Vector();
            ResultSet rs = null;
            // An empty dis lists every district; otherwise only the user's own district is
            // offered.
            if(dis.equals("")) {
                String sql = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict asc";
                try {
                    rs = stuHomelessCount.this.dlink.executeQuery(sql,false);
                } catch (SQLException e) {
                    System.out.println("[ERROR] Could not get Districts : " + e.getMessage());
                    e.printStackTrace();
                }
                try {
                    rs.beforeFirst();
                    while(rs.next()) {
                        items.add(rs.getString("spdistrict").trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                items.add(dis);
            }
            return items;
        }
        private Vector getSchools() {
            Vector items = new Vector();
            ResultSet rs= null;
            // A school number of "700" or an empty one lists every school; any other number offers
            // only that school.
            if(sch.equals("700") || sch.equals("")) {
                String sql = "SELECT DISTINCT spschool FROM sponsor order by spschool asc";
                try {
                    rs = stuHomelessCount.this.dlink.executeQuery(sql,false);
                } catch (SQLException e) {
                    System.out.println("[ERROR] Could not get Schools : " + e.getMessage());
                    e.printStackTrace();
                }
                try {
                    rs.beforeFirst();
                    while(rs.next()) {
                        items.add(rs.getString("spschool").trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                items.add(sch);
            }
            return items;
        }
        /**
         * Called by show_setup after OK. The combos still hold the OK choices because the dialog
         * is only hidden, and the returned rows must have 18 columns to fit colHeaders and
         * formatTable.
         */
        public Object[][] getHomeless() {
            Homeless hm = new Homeless();
            return hm.getHomelessCount(Master.getConnection(), yearCMB.getSelectedItem().toString(), districtCMB.getSelectedItem().toString(), schoolCMB.getSelectedItem().toString());
        }
        public int getResult() {
            return result;
        }
    }
}
